/*
 * Declares a Spring Cloud OpenFeign client for the customer-side search service, so the rest of
 * the program can call its search, recommendation, history, pharmacy and promotion endpoints as
 * plain Java methods. Each method turns into one HTTP POST or GET under the client's base path and
 * returns the service's answer wrapped in BaseResponse; list endpoints nest a PageResponse inside
 * it. Request context travels mostly in headers: the ut and channelSearchCode values, the user's
 * coordinates (jk-user-lon and jk-user-lat), current_user_id, uid and jk-app-id. Query criteria
 * travel in the JSON body. The interface holds no state, and its methods do not depend on each
 * other, so they need no call order. The Swagger annotations only describe the endpoints for API
 * documentation and do not change what is sent.
 */
package com.jk.search.mall.api.customersearch.api;

import com.jk.search.mall.api.customersearch.request.CouponGoodsReq;
import com.jk.search.mall.api.customersearch.request.ElectronicPrescriptionReq;
import com.jk.search.mall.api.customersearch.request.EsSearchGoodsQueryReq;
import com.jk.search.mall.api.customersearch.request.HotGoodsReq;
import com.jk.search.mall.api.customersearch.request.ItemDiseaseReq;
import com.jk.search.mall.api.customersearch.request.NotLikeReq;
import com.jk.search.mall.api.customersearch.request.PromotionAggReq;
import com.jk.search.mall.api.customersearch.request.RecommondQueryReq;
import com.jk.search.mall.api.customersearch.request.SearchStoreQueryReq;
import com.jk.search.mall.api.customersearch.response.AssociationWordsResp;
import com.jk.search.mall.api.customersearch.response.ElectronicPrescriptionResp;
import com.jk.search.mall.api.customersearch.response.EsSearchGoodsResp;
import com.jk.search.mall.api.customersearch.response.EsSearchPharmacyResp;
import com.jk.search.mall.api.customersearch.response.OneHourClassResp;
import com.jk.search.mall.api.customersearch.response.PharmacyAndGoodsResp;
import com.jk.search.mall.api.customersearch.response.PharmacyResp;
import com.jk.search.mall.api.customersearch.response.PromotionAggResp;
import com.jk.search.mall.api.customersearch.response.RecommonGoodsResp;
import com.jk.search.mall.api.customersearch.response.SearchCouponResp;
import com.jk.search.mall.api.customersearch.response.SearchSkuResp;
import com.jzt.jk.common.api.BaseResponse;
import com.jzt.jk.common.api.PageResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = {"用户端：搜索操作"})
@FeignClient(name = "ddjk-service-bigdata-searchkeeper", path = "/mall/search/customerSearch")
public interface CustomerSearchApi {

	/**
     * 扫一扫查询药品信息(分页)
     */
    @ApiOperation(value = "扫一扫查询药品信息(分页)", notes = "扫一扫查询药品信息(分页)", httpMethod = "POST")
    @PostMapping(value = {"/scanGoods"})
    public BaseResponse<PageResponse<EsSearchGoodsResp>> scanGoods(
    		@RequestHeader(name = "jk-user-lon", required = false) String userLon,
    		@RequestHeader(name = "jk-user-lat", required = false) String userLat,
    		@RequestHeader(name = "ut" , required = false) String ut,
    		@RequestHeader(name = "channelSearchCode", required = false) String[] channelSearchCode,
            @Valid @RequestBody EsSearchGoodsQueryReq esSearchGoodsQueryReq);
	
	/**
	 * 推荐用药
	 *
	 */
	@ApiOperation(value = "推荐用药", notes = "推荐用药", httpMethod = "POST")
	@PostMapping("recommendDrugs")
	public BaseResponse<RecommonGoodsResp> recommendDrugs(@RequestHeader(name = "jk-app-id",required = false) int appId,
														   @RequestHeader(required = false,name = "uid") String uid,
														   @RequestHeader(name = "ut",required = false) String ut,
														   @RequestHeader(required = false,name = "channelSearchCode") String[] channelSearchCode,
														   @RequestBody RecommondQueryReq recommondQueryReq);
	
	/**
	 * 其他推荐
	 *
	 */
	@ApiOperation(value = "其他推荐", notes = "其他推荐", httpMethod = "POST")
	@PostMapping("recommondList")
	public BaseResponse<RecommonGoodsResp> recommondList(@RequestHeader(name = "jk-app-id",required = false) int appId,
														  @RequestHeader(required = false,name = "uid") String uid,
														  @RequestHeader(required = false,name = "ut") String ut,
														  @RequestHeader(required = false,name = "channelSearchCode") String[] channelSearchCode,
														  @RequestBody RecommondQueryReq recommondQueryReq);
	/**
	 *常购药品
	 *
	 */
	@ApiOperation(value = "常购药品", notes = "常购药品", httpMethod = "POST")
	@PostMapping("oftenToBuyDrugs")
	public BaseResponse<RecommonGoodsResp> oftenToBuyDrugs(@RequestHeader(name = "current_user_id",required = false)Long currentUserId,
														   @RequestHeader(required = false,name = "uid") String uid,
														   @RequestHeader(required = false,name = "ut") String ut,
														   @RequestHeader(required = false,name = "channelSearchCode") String[] channelSearchCode,
														   @RequestBody RecommondQueryReq recommondQueryReq);


	/**
	 * 精选服务查询接口
	 *
	 */
	@ApiOperation(value = "精选服务", notes = "精选服务", httpMethod = "POST")
	@PostMapping("topService")
	public BaseResponse<RecommonGoodsResp> topService(@RequestHeader(name = "jk-app-id",required = false) int appId,
													   @RequestHeader(name= "current_user_id",required = false)Long currentUserId,
													   @RequestHeader(required = false,name = "uid") String uid,
													   @RequestHeader(required = false,name = "ut") String ut,
													   @RequestHeader(required = false,name = "channelSearchCode") String[] channelSearchCode,
													   @RequestBody RecommondQueryReq recommondQueryReq);
	/**
	 *  猜你喜欢或者需求(包含文章)
	 *
	 */
	@ApiOperation(value = "猜你喜欢或需求(包含文章)", notes = "猜你喜欢或需求(包含文章)", httpMethod = "POST")
	@PostMapping("guessYourNeedAll")
	public BaseResponse<RecommonGoodsResp> guessYourNeedAll(@RequestHeader(name = "jk-app-id",required = false)int appId,
			@RequestHeader(required = false, name = "uid") String uid,
			@RequestHeader(required = false, name = "ut") String ut,
			@RequestHeader(required = false, name = "channelSearchCode") String[] channelSearchCode,
			@RequestHeader(name = "current_user_id", required = false) Long  currentUserId ,
			@RequestBody RecommondQueryReq recommondQueryReq);
	
	/**
	 * 猜你需要
	 *
	 */
	@ApiOperation(value = "猜你需要", notes = "猜你需要", httpMethod = "POST")
	@PostMapping("guessYourWant")
	public BaseResponse<RecommonGoodsResp> guessYourWant(@RequestHeader(name = "jk-app-id") int appId,
														  @RequestHeader(name = "ut") String ut,
														  @RequestHeader(name = "channelSearchCode") String[] channelSearchCode,
														  @RequestBody RecommondQueryReq recommondQueryReq);
	/**
	 * 搜索词联想
	 * @param keyWords 输入的搜索词
	 */
	@ApiOperation(value = "搜索词联想", notes = "搜索词联想", httpMethod = "GET")
	@GetMapping(value = {"/associationWords"})
	public BaseResponse<AssociationWordsResp> associationWords(
			@RequestHeader(name = "current_user_id") Long currentUserId,
			@RequestParam("keyWords") String  keyWords);
	
	
	
	/**
     * 首页搜索商品主接口
     * @param channelSearchCode 渠道编码
     */
    @ApiOperation(value = "首页搜索商品主接口 ", notes = "首页搜索商品药店分组接口", httpMethod = "POST")
    @PostMapping(value = {"/keywordSearch"})
    public BaseResponse<SearchSkuResp> keywordSearch(@RequestHeader(name = "current_user_id", required = false) Long currentUserId,
            @RequestHeader(name = "jk-user-lon", required = false) String userLon,
    		@RequestHeader(name = "jk-user-lat", required = false) String userLat,
    		@RequestHeader(name = "ut" , required = false) String ut,
    		@RequestHeader(name = "channelSearchCode", required = false) String[] channelSearchCode,
            @Valid @RequestBody EsSearchGoodsQueryReq esSearchGoodsQueryReq);
   
    /**
     * 搜索历史记录
     */
    @ApiOperation(value = "搜索历史记录", notes = "搜索记录", httpMethod = "GET")
    @GetMapping(value = {"/historyWords"})
    public BaseResponse<List<String>> historyWords(
            @RequestHeader(name = "current_user_id", required = false) Long currentUserId);
   
 
    // Clears the whole search history of the user in the current_user_id header; it does not take
    // a list of words. That header has no required = false, so the service refuses a call without
    // it: a null id sends no header, and the caller gets a 400 (FeignException.BadRequest).
    // No body is sent, so the user id is the only input the service
    // receives. Unlike most methods here, @ApiOperation gives no httpMethod. The verb is still
    // POST, because it comes from @PostMapping, not from the documentation annotation. The Integer
    // in the response is whatever the service returns. Callers should not rely on it beyond what
    // the service defines. Running the call again for a user who has no history still sends the
    // same request.
    @ApiOperation(value = "删除用户所有搜索历史记录 ", notes = "删除用户所有搜索记录")
    @PostMapping(value = "/history/delete")
    public BaseResponse<Integer> delAllHistoryWords(
            @RequestHeader(name = "current_user_id") Long currentUserId);

    // Sends a goods or article dislike. NotLikeReq is the only input, because the method declares
    // no header parameters, so any user or channel context the service needs has to be inside that
    // body. The return type is a raw BaseResponse with no type argument, so callers get no typed
    // payload and have to treat any data in it as untyped.
    @ApiOperation(value = "商品/文章不喜欢", notes = "商品/文章不喜欢", httpMethod = "POST")
    @PostMapping(value = {"/notLike"})
    public BaseResponse notLike(@RequestBody NotLikeReq notLikeReq);
    
    /**
     * 一小时达药店列表
     */
    @ApiOperation(value = "一小时达药店列表", notes = "一小时达药店列表", httpMethod = "POST")
    @PostMapping(value = "searchOneHour")
    public BaseResponse<PageResponse<EsSearchPharmacyResp>> searchOneHour(@RequestHeader(name = "jk-app-version", required = false) String appVersion,
    		@RequestHeader(name = "ut", required = false) String ut,
    		@RequestHeader(name = "channelSearchCode", required = false) String[] channelSearchCode,
    		@RequestBody EsSearchGoodsQueryReq esSearchGoodsQueryReq);

    
    /**
     * 一小时达首页，分类页搜索
     */
    @ApiOperation(value = "一小时达首页，分类页搜索 ", notes = "一小时达首页，分类页搜索接口", httpMethod = "POST")
    @PostMapping(value = {"/search"})
    public BaseResponse<PageResponse<EsSearchGoodsResp>> search(@RequestHeader(name = "jk-app-id", required = false) int appId,
			@RequestHeader(name = "current_user_id", required = false) Long currentUserId,
    		@RequestHeader(name = "jk-user-lon", required = false) String userLon,
    		@RequestHeader(name = "jk-user-lat", required = false) String userLat,
    		@RequestHeader(name = "ut" , required = false) String ut,
    		@RequestHeader(name = "channelSearchCode", required = false) String[] channelSearchCode,
            @Valid @RequestBody EsSearchGoodsQueryReq esSearchGoodsQueryReq);
    
    /**
     * 一小时达药店内分类列表查询，一小时达药店内查询
     */
    @ApiOperation(value = "一小时达药店内分类列表查询，一小时达药店内查询", notes = "一小时达药店分类列表查询，一小时达药店内查询", httpMethod = "POST")
    @PostMapping(value = {"/searchOneHourClass"})
    public BaseResponse<OneHourClassResp> searchOneHourClass(
    		@RequestHeader(name = "jk-user-lon", required = false) String userLon,
    		@RequestHeader(name = "jk-user-lat", required = false) String userLat,
    		@RequestHeader(name = "ut" , required = false) String ut,
    		@RequestHeader(name = "channelSearchCode", required = false) String[] channelSearchCode,
    		@RequestBody EsSearchGoodsQueryReq esSearchGoodsQueryReq);
    
    
    /**
     * 优惠券促销商品聚合页v2
     */
    @ApiOperation(value = "优惠券促销商品聚合页v2", notes = "优惠券促销商品聚合页v2", httpMethod = "POST")
    @PostMapping(value = {"/searchCouponV2"})
    public BaseResponse<SearchCouponResp> searchCouponV2(@RequestHeader(name = "current_user_id", required = false) Long currentUserId,
            @RequestHeader(name = "jk-user-lon", required = false) String userLon,
    		@RequestHeader(name = "jk-user-lat", required = false) String userLat,
    		@RequestHeader(name = "ut" , required = false) String ut,
    		@RequestHeader(name = "channelSearchCode", required = false) String[] channelSearchCode,
            @Valid @RequestBody CouponGoodsReq couponGoodsReq);

    /**
     * 优惠券促销商品聚合页
     */
    @ApiOperation(value = "优惠券促销商品聚合页", notes = "优惠券促销商品聚合页", httpMethod = "POST")
    @PostMapping(value = {"/searchCoupon"})
    public BaseResponse<SearchCouponResp> searchCoupon(@RequestHeader(name = "current_user_id", required = false) Long currentUserId,
            @RequestHeader(name = "jk-user-lon", required = false) String userLon,
    		@RequestHeader(name = "jk-user-lat", required = false) String userLat,
    		@RequestHeader(name = "ut" , required = false) String ut,
    		@RequestHeader(name = "channelSearchCode", required = false) String[] channelSearchCode,
            @Valid @RequestBody EsSearchGoodsQueryReq esSearchGoodsQueryReq);

    
    /**
     * 拼团首页大家都在拼聚合搜索
     */
    @ApiOperation(value = "拼团首页大家都在拼聚合搜索", notes = "拼团首页大家都在拼聚合搜索", httpMethod = "POST")
    @PostMapping("everybodyGroupwork")
    public BaseResponse<RecommonGoodsResp> everybodyGroupwork(@RequestHeader(name = "jk-app-id",required = false) int appId,
															   @RequestHeader(required = false,name = "uid") String uid,
															   @RequestHeader(required = false,name = "ut") String ut,
															   @RequestHeader(name = "channelSearchCode", required = false) String[] channelSearchCode,
															   @RequestBody RecommondQueryReq recommondQueryReq);


    /**
     * 拼团首页二十四小时预告聚合搜索
     */
    @ApiOperation(value = "拼团首页二十四小时预告聚合搜索", notes = "拼团首页二十四小时预告聚合搜索", httpMethod = "POST")
    @PostMapping("noticeGroupwork")
    public BaseResponse<RecommonGoodsResp> noticeGroupwork(@RequestHeader(name = "jk-app-id",required = false) int appId,
															@RequestHeader(required = false,name = "uid") String uid,
														    @RequestHeader(required = false,name = "ut") String ut,
														    @RequestHeader(name = "channelSearchCode", required = false) String[] channelSearchCode,
														    @RequestBody RecommondQueryReq recommondQueryReq);

    /**
     * 附近药店聚合接口
     */
    @ApiOperation(value = "附近药店聚合接口", notes = "附近药店聚合接口")
    @PostMapping("nearBy")
    public BaseResponse<PageResponse<PharmacyResp>> nearBy(@RequestBody EsSearchGoodsQueryReq esSearchGoodsQueryReq,
    		@RequestHeader(name = "jk-app-version", required = false) String appVersion,
    		@RequestHeader(required = false, name = "ut") String ut,
    		@RequestHeader(name = "channelSearchCode", required = false) String[] channelSearchCode);

    /**
     * 根据药店id列表获取药店信息
     */
    @ApiOperation(value = "根据药店id列表获取药店信息", notes = "根据药店id列表获取药店信息")
    @PostMapping("getPharmacyListByIds")
    public BaseResponse<List<EsSearchPharmacyResp>> getPharmacyListByIds(@RequestBody SearchStoreQueryReq searchStoreQueryReq,
    		@RequestHeader(required = false, name = "ut") String ut,
    		@RequestHeader(name = "channelSearchCode", required = false) String[] channelSearchCode);

    
    /**
	 * 蚂蚁项目药品店铺推荐接口
	 */
	@ApiOperation(value = "蚂蚁项目药品店铺推荐接口",notes = "根据候选标品列表 + 用户经纬度     + 配送方式，获取匹配度最高的药店和药店内可售的sku id，价格，库存等",httpMethod = "POST")
	@PostMapping("/item/push/sku-query")
	public BaseResponse<List<PharmacyAndGoodsResp>> recommondPharmacyAndGoodsResp(@RequestParam(name = "cmd") String cmd,
																				   @RequestParam(name = "platform") String platform,
																				   @RequestParam(name = "source") String source,
																				   @RequestParam(name = "operator") String operator,
																				   @RequestParam(name = "timestamp") String timestamp,
																				   @RequestParam(name = "sign") String sign,
																				   @RequestParam(name = "body") String body);

    /*电子处方单去购药搜索结果*/
    @ApiOperation(value = "电子处方单去购药搜索结果",notes = "电子处方单去购药搜索结果",httpMethod = "POST")
    @PostMapping("/searchPrescription")
    BaseResponse<ElectronicPrescriptionResp> searchPrescription(@RequestHeader(name = "current_user_id", required = false) Long currentUserId,
                                                                @RequestHeader(name = "jk-user-lon", required = false) String userLon,
                                                                @RequestHeader(name = "jk-user-lat", required = false) String userLat,
                                                                @RequestHeader(name = "ut", required = false) String ut,
                                                                @RequestHeader(name = "channelSearchCode", required = false) String channelSearchCode[],
                                                                @Valid @RequestBody ElectronicPrescriptionReq electronicPrescriptionReq);

    /**
     * 奔思热销商品查询
     */
    @ApiOperation(value = "奔思热销商品查询",notes = "奔思热销商品查询",httpMethod = "POST")
    @PostMapping(value = "/hotSaleGoods")
    public BaseResponse<PageResponse<EsSearchGoodsResp>> hotSaleGoods(@RequestHeader(name = "jk-app-id", required = false) int appId,
                                                                      @RequestHeader(name = "ut", required = false) String ut,
                                                                      @RequestHeader(name = "channelCode", required = false) String channelCode,
                                                                      @Valid @RequestBody HotGoodsReq hotGoodsReq);

	/**
	 * 营销活动聚合商品列表
	 */
	@ApiOperation(value = "营销活动聚合商品列表",notes = "营销活动聚合商品列表",httpMethod = "POST")
	@PostMapping(value = "/promotionAggList")
	public BaseResponse<PageResponse<PromotionAggResp>> promotionAggList(@RequestHeader(name = "ut",required = false) String ut,
																		  @RequestHeader(name = "current_user_id") Long currentUserId,
																		  @RequestHeader(name = "channelSearchCode", required = false) String[] channelSearchCode,
																		  @RequestBody PromotionAggReq promotionAggReq);

    /**
     * 惠军商品流查询
     */
    @ApiOperation(value = "惠军商品流查询",notes = "惠军商品流查询",httpMethod = "POST")
    @PostMapping(value = "/searchItemByDisease")
    public BaseResponse<PageResponse<EsSearchGoodsResp>> searchItemByDisease(@RequestHeader(name = "jk-app-id", required = false) int appId,
                                                                             @RequestHeader(name = "ut", required = false) String ut,
                                                                             @RequestHeader(name = "channelCode", required = false) String[] channelCode,
                                                                             @Valid @RequestBody ItemDiseaseReq itemDiseaseReq);

}
