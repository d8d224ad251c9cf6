// Stand-in of the search service ddjk-service-bigdata-searchkeeper, for tries and tests only: the real search
// service is not rebuilt. It serves CustomerSearchApi through the interface's own mappings and answers from a
// small in-memory catalogue, keeping search history and not-liked items per user in memory.
package stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jk.search.mall.api.customersearch.api.CustomerSearchApi;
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

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import lombok.SneakyThrows;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
@RequestMapping("/mall/search/customerSearch")
public class SearchKeeperStub implements CustomerSearchApi {

    private static final Map<Long, String> STORES = new LinkedHashMap<>();
    private static final List<EsSearchGoodsResp> GOODS = Arrays.asList(
            goods(1L, "感冒灵颗粒", "15.80", 1L, "感冒"), goods(2L, "感冒清热颗粒", "12.50", 2L, "感冒"),
            goods(3L, "布洛芬缓释胶囊", "22.00", 1L, "解热镇痛"), goods(4L, "维生素C片", "9.90", 2L, "维生素"),
            goods(5L, "阿莫西林胶囊", "18.60", 1L, "抗生素"));
    static {
        STORES.put(1L, "康安大药房");
        STORES.put(2L, "仁和药店");
    }

    private final Map<Long, List<String>> history = new ConcurrentHashMap<>();
    private final Map<Long, Set<Long>> notLiked = new ConcurrentHashMap<>();

    public static void main(String[] args) {
        SpringApplication.run(SearchKeeperStub.class, args);
    }

    private static <T> T with(T object, Consumer<T> setter) {
        setter.accept(object);
        return object;
    }

    private static EsSearchGoodsResp goods(Long skuId, String goodsName, String price, Long storeId, String categoryName) {
        return with(new EsSearchGoodsResp(), g -> {
            g.setSkuId(skuId); g.setGoodsName(goodsName); g.setPrice(new BigDecimal(price));
            g.setStoreId(storeId); g.setCategoryName(categoryName);
        });
    }

    private static boolean matches(EsSearchGoodsResp goods, String word) {
        return word == null || goods.getGoodsName().contains(word) || goods.getCategoryName().equals(word);
    }

    private static List<EsSearchGoodsResp> goods(String word, Long storeId) {
        return GOODS.stream().filter(g -> matches(g, word) && (storeId == null || storeId.equals(g.getStoreId())))
                .collect(Collectors.toList());
    }

    private static <T> PageResponse<T> page(List<T> list, Integer pageNo, Integer pageSize) {
        int no = pageNo == null ? 1 : pageNo, size = pageSize == null ? 10 : pageSize;
        int from = Math.min((no - 1) * size, list.size());
        return new PageResponse<>((long) list.size(), no, size, list.subList(from, Math.min(from + size, list.size())));
    }

    private static EsSearchPharmacyResp store(Long storeId) {
        return with(new EsSearchPharmacyResp(), s -> { s.setStoreId(storeId); s.setStoreName(STORES.get(storeId)); });
    }

    private static List<PharmacyResp> byStore(List<EsSearchGoodsResp> goods) {
        return goods.stream().collect(Collectors.groupingBy(EsSearchGoodsResp::getStoreId, LinkedHashMap::new, Collectors.toList()))
                .entrySet().stream().map(e -> with(new PharmacyResp(), p -> {
                    p.setStoreId(e.getKey()); p.setStoreName(STORES.get(e.getKey())); p.setGoodsList(e.getValue());
                })).collect(Collectors.toList());
    }

    private static List<EsSearchGoodsResp> anyOf(List<String> names) {
        return GOODS.stream().filter(g -> names.stream().anyMatch(n -> matches(g, n))).collect(Collectors.toList());
    }

    private static PageResponse<EsSearchGoodsResp> search(EsSearchGoodsQueryReq req) {
        String word = req.getKeyword() != null ? req.getKeyword() : req.getCategoryName();
        return page(goods(word, req.getStoreId()), req.getPageNo(), req.getPageSize());
    }

    private static BaseResponse<RecommonGoodsResp> recommend(RecommondQueryReq req) {
        List<EsSearchGoodsResp> goods = page(goods(null, req.getStoreId()), req.getPageNo(), req.getPageSize()).getPageData();
        return BaseResponse.success(with(new RecommonGoodsResp(), r -> r.setGoodsList(goods)));
    }

    private static BaseResponse<SearchCouponResp> coupon(Long couponId, List<EsSearchGoodsResp> goods, Integer pageNo, Integer pageSize) {
        List<EsSearchGoodsResp> pageData = page(goods, pageNo, pageSize).getPageData();
        return BaseResponse.success(with(new SearchCouponResp(), c -> { c.setCouponId(couponId); c.setGoodsList(pageData); }));
    }

    @Override
    public BaseResponse<PageResponse<EsSearchGoodsResp>> scanGoods(String userLon, String userLat, String ut,
            String[] channelSearchCode, EsSearchGoodsQueryReq esSearchGoodsQueryReq) {
        return BaseResponse.success(search(esSearchGoodsQueryReq));
    }

    @Override
    public BaseResponse<RecommonGoodsResp> recommendDrugs(int appId, String uid, String ut, String[] channelSearchCode,
            RecommondQueryReq recommondQueryReq) {
        return recommend(recommondQueryReq);
    }

    @Override
    public BaseResponse<RecommonGoodsResp> recommondList(int appId, String uid, String ut, String[] channelSearchCode,
            RecommondQueryReq recommondQueryReq) {
        return recommend(recommondQueryReq);
    }

    @Override
    public BaseResponse<RecommonGoodsResp> oftenToBuyDrugs(Long currentUserId, String uid, String ut, String[] channelSearchCode,
            RecommondQueryReq recommondQueryReq) {
        return recommend(recommondQueryReq);
    }

    @Override
    public BaseResponse<RecommonGoodsResp> topService(int appId, Long currentUserId, String uid, String ut,
            String[] channelSearchCode, RecommondQueryReq recommondQueryReq) {
        return recommend(recommondQueryReq);
    }

    @Override
    public BaseResponse<RecommonGoodsResp> guessYourNeedAll(int appId, String uid, String ut, String[] channelSearchCode,
            Long currentUserId, RecommondQueryReq recommondQueryReq) {
        return recommend(recommondQueryReq);
    }

    @Override
    public BaseResponse<RecommonGoodsResp> guessYourWant(int appId, String ut, String[] channelSearchCode,
            RecommondQueryReq recommondQueryReq) {
        return recommend(recommondQueryReq);
    }

    @Override
    public BaseResponse<AssociationWordsResp> associationWords(Long currentUserId, String keyWords) {
        List<String> words = goods(keyWords, null).stream().map(EsSearchGoodsResp::getGoodsName).collect(Collectors.toList());
        return BaseResponse.success(with(new AssociationWordsResp(), a -> a.setWords(words)));
    }

    @Override
    public BaseResponse<SearchSkuResp> keywordSearch(Long currentUserId, String userLon, String userLat, String ut,
            String[] channelSearchCode, EsSearchGoodsQueryReq esSearchGoodsQueryReq) {
        if (currentUserId != null) {
            history.computeIfAbsent(currentUserId, id -> new CopyOnWriteArrayList<>()).add(esSearchGoodsQueryReq.getKeyword());
        }
        List<PharmacyResp> pharmacies = byStore(goods(esSearchGoodsQueryReq.getKeyword(), esSearchGoodsQueryReq.getStoreId()));
        return BaseResponse.success(with(new SearchSkuResp(), s -> s.setPharmacyList(pharmacies)));
    }

    @Override
    public BaseResponse<List<String>> historyWords(Long currentUserId) {
        return BaseResponse.success(history.getOrDefault(currentUserId, Collections.emptyList()));
    }

    @Override
    public BaseResponse<Integer> delAllHistoryWords(Long currentUserId) {
        List<String> removed = history.remove(currentUserId);
        return BaseResponse.success(removed == null ? 0 : removed.size());
    }

    @Override
    public BaseResponse notLike(NotLikeReq notLikeReq) {
        Set<Long> items = notLiked.computeIfAbsent(notLikeReq.getUserId(), id -> ConcurrentHashMap.newKeySet());
        items.add(notLikeReq.getItemId());
        return BaseResponse.success(items);
    }

    @Override
    public BaseResponse<PageResponse<EsSearchPharmacyResp>> searchOneHour(String appVersion, String ut, String[] channelSearchCode,
            EsSearchGoodsQueryReq esSearchGoodsQueryReq) {
        List<EsSearchPharmacyResp> stores = goods(esSearchGoodsQueryReq.getKeyword(), esSearchGoodsQueryReq.getStoreId()).stream()
                .map(EsSearchGoodsResp::getStoreId).distinct().map(SearchKeeperStub::store).collect(Collectors.toList());
        return BaseResponse.success(page(stores, esSearchGoodsQueryReq.getPageNo(), esSearchGoodsQueryReq.getPageSize()));
    }

    @Override
    public BaseResponse<PageResponse<EsSearchGoodsResp>> search(int appId, Long currentUserId, String userLon, String userLat,
            String ut, String[] channelSearchCode, EsSearchGoodsQueryReq esSearchGoodsQueryReq) {
        return BaseResponse.success(search(esSearchGoodsQueryReq));
    }

    @Override
    public BaseResponse<OneHourClassResp> searchOneHourClass(String userLon, String userLat, String ut, String[] channelSearchCode,
            EsSearchGoodsQueryReq esSearchGoodsQueryReq) {
        Long storeId = esSearchGoodsQueryReq.getStoreId();
        List<String> categoryNames = goods(null, storeId).stream().map(EsSearchGoodsResp::getCategoryName).distinct()
                .collect(Collectors.toList());
        List<EsSearchGoodsResp> goods = page(goods(esSearchGoodsQueryReq.getKeyword(), storeId), esSearchGoodsQueryReq.getPageNo(),
                esSearchGoodsQueryReq.getPageSize()).getPageData();
        return BaseResponse.success(with(new OneHourClassResp(), o -> { o.setCategoryNames(categoryNames); o.setGoodsList(goods); }));
    }

    @Override
    public BaseResponse<SearchCouponResp> searchCouponV2(Long currentUserId, String userLon, String userLat, String ut,
            String[] channelSearchCode, CouponGoodsReq couponGoodsReq) {
        return coupon(couponGoodsReq.getCouponId(), goods(null, couponGoodsReq.getStoreId()), couponGoodsReq.getPageNo(),
                couponGoodsReq.getPageSize());
    }

    @Override
    public BaseResponse<SearchCouponResp> searchCoupon(Long currentUserId, String userLon, String userLat, String ut,
            String[] channelSearchCode, EsSearchGoodsQueryReq esSearchGoodsQueryReq) {
        return coupon(null, goods(esSearchGoodsQueryReq.getKeyword(), esSearchGoodsQueryReq.getStoreId()),
                esSearchGoodsQueryReq.getPageNo(), esSearchGoodsQueryReq.getPageSize());
    }

    @Override
    public BaseResponse<RecommonGoodsResp> everybodyGroupwork(int appId, String uid, String ut, String[] channelSearchCode,
            RecommondQueryReq recommondQueryReq) {
        return recommend(recommondQueryReq);
    }

    @Override
    public BaseResponse<RecommonGoodsResp> noticeGroupwork(int appId, String uid, String ut, String[] channelSearchCode,
            RecommondQueryReq recommondQueryReq) {
        return recommend(recommondQueryReq);
    }

    @Override
    public BaseResponse<PageResponse<PharmacyResp>> nearBy(EsSearchGoodsQueryReq esSearchGoodsQueryReq, String appVersion,
            String ut, String[] channelSearchCode) {
        List<PharmacyResp> pharmacies = byStore(goods(esSearchGoodsQueryReq.getKeyword(), esSearchGoodsQueryReq.getStoreId()));
        return BaseResponse.success(page(pharmacies, esSearchGoodsQueryReq.getPageNo(), esSearchGoodsQueryReq.getPageSize()));
    }

    @Override
    public BaseResponse<List<EsSearchPharmacyResp>> getPharmacyListByIds(SearchStoreQueryReq searchStoreQueryReq, String ut,
            String[] channelSearchCode) {
        return BaseResponse.success(searchStoreQueryReq.getStoreIds().stream().filter(STORES::containsKey)
                .map(SearchKeeperStub::store).collect(Collectors.toList()));
    }

    @Override
    @SneakyThrows
    public BaseResponse<List<PharmacyAndGoodsResp>> recommondPharmacyAndGoodsResp(String cmd, String platform, String source,
            String operator, String timestamp, String sign, String body) {
        List<PharmacyResp> pharmacies = byStore(anyOf(Arrays.asList(new ObjectMapper().readValue(body, String[].class))));
        pharmacies.sort(Comparator.comparingInt((PharmacyResp p) -> p.getGoodsList().size()).reversed());
        return BaseResponse.success(pharmacies.stream().map(p -> with(new PharmacyAndGoodsResp(), r -> {
            r.setPharmacy(store(p.getStoreId())); r.setGoodsList(p.getGoodsList());
        })).collect(Collectors.toList()));
    }

    @Override
    public BaseResponse<ElectronicPrescriptionResp> searchPrescription(Long currentUserId, String userLon, String userLat,
            String ut, String[] channelSearchCode, ElectronicPrescriptionReq electronicPrescriptionReq) {
        List<PharmacyResp> pharmacies = byStore(anyOf(electronicPrescriptionReq.getGoodsNames()));
        return BaseResponse.success(with(new ElectronicPrescriptionResp(), e -> e.setPharmacyList(pharmacies)));
    }

    @Override
    public BaseResponse<PageResponse<EsSearchGoodsResp>> hotSaleGoods(int appId, String ut, String channelCode,
            HotGoodsReq hotGoodsReq) {
        return BaseResponse.success(page(goods(null, hotGoodsReq.getStoreId()), hotGoodsReq.getPageNo(), hotGoodsReq.getPageSize()));
    }

    @Override
    public BaseResponse<PageResponse<PromotionAggResp>> promotionAggList(String ut, Long currentUserId, String[] channelSearchCode,
            PromotionAggReq promotionAggReq) {
        List<PromotionAggResp> promotions = goods(null, promotionAggReq.getStoreId()).stream().map(g -> with(new PromotionAggResp(),
                p -> { p.setPromotionId(promotionAggReq.getPromotionId()); p.setGoods(g); })).collect(Collectors.toList());
        return BaseResponse.success(page(promotions, promotionAggReq.getPageNo(), promotionAggReq.getPageSize()));
    }

    @Override
    public BaseResponse<PageResponse<EsSearchGoodsResp>> searchItemByDisease(int appId, String ut, String[] channelCode,
            ItemDiseaseReq itemDiseaseReq) {
        return BaseResponse.success(page(goods(itemDiseaseReq.getDiseaseName(), null), itemDiseaseReq.getPageNo(),
                itemDiseaseReq.getPageSize()));
    }
}
