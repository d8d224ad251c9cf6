/*
 * Boots SearchKeeperStub as a web server on port 18081 together with CustomerSearchExample, whose
 * @EnableFeignClients registers the CustomerSearchApi client injected here, so each call crosses
 * HTTP and JSON both ways. Each test builds request objects, calls one or more endpoints and
 * checks sku, store or word lists whose values follow from the stub's fixed catalogue of five
 * goods in two stores. The stub's per-user history and not-liked maps live as long as the shared
 * Spring context, so each stateful test uses a user id no other test touches.
 */
package com.jk.search.mall.api.customersearch.api;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jk.search.mall.api.customersearch.request.CouponGoodsReq;
import com.jk.search.mall.api.customersearch.request.ElectronicPrescriptionReq;
import com.jk.search.mall.api.customersearch.request.EsSearchGoodsQueryReq;
import com.jk.search.mall.api.customersearch.request.HotGoodsReq;
import com.jk.search.mall.api.customersearch.request.ItemDiseaseReq;
import com.jk.search.mall.api.customersearch.request.NotLikeReq;
import com.jk.search.mall.api.customersearch.request.PromotionAggReq;
import com.jk.search.mall.api.customersearch.request.RecommondQueryReq;
import com.jk.search.mall.api.customersearch.request.SearchStoreQueryReq;
import com.jk.search.mall.api.customersearch.response.EsSearchGoodsResp;
import com.jk.search.mall.api.customersearch.response.EsSearchPharmacyResp;
import com.jk.search.mall.api.customersearch.response.OneHourClassResp;
import com.jk.search.mall.api.customersearch.response.PharmacyAndGoodsResp;
import com.jk.search.mall.api.customersearch.response.PharmacyResp;
import com.jk.search.mall.api.customersearch.response.PromotionAggResp;
import com.jk.search.mall.api.customersearch.response.SearchCouponResp;
import com.jzt.jk.common.api.PageResponse;

import example.CustomerSearchExample;
import feign.FeignException;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import stubs.SearchKeeperStub;

@SpringBootTest(classes = {SearchKeeperStub.class, CustomerSearchExample.class},
        webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = "server.port=18081")
class CustomerSearchApiTest {

    // Resolves to the Feign client rather than the stub bean that also implements the interface,
    // because OpenFeign registers its clients as primary beans; the BadRequest checks rely on
    // calls going through Feign.
    @Autowired
    private CustomerSearchApi api;

    // Sets only keyword and store id; a null store id lets the stub search every store, and null
    // paging falls back to page 1 of size 10 there.
    private static EsSearchGoodsQueryReq query(String keyword, Long storeId) {
        EsSearchGoodsQueryReq req = new EsSearchGoodsQueryReq();
        req.setKeyword(keyword);
        req.setStoreId(storeId);
        return req;
    }

    // Both helpers keep list order, so assertions check which items came back and in what order.
    private static List<Long> skuIds(List<EsSearchGoodsResp> goods) {
        return goods.stream().map(EsSearchGoodsResp::getSkuId).collect(toList());
    }

    private static List<Long> storeIds(List<PharmacyResp> pharmacies) {
        return pharmacies.stream().map(PharmacyResp::getStoreId).collect(toList());
    }

    @Test
    void scanGoodsAndSearchPageTheGoodsOfAKeywordOrCategory() {
        // The keyword matches skus 1 and 2 by name; page 2 of size 1 starts at offset (2-1)*1 = 1,
        // so the total stays 2 while the page holds only sku 2.
        EsSearchGoodsQueryReq byKeyword = query("感冒", null);
        byKeyword.setPageNo(2);
        byKeyword.setPageSize(1);
        PageResponse<EsSearchGoodsResp> page = api.scanGoods("121.4", "31.2", null, new String[] {"app"}, byKeyword).getData();
        assertEquals(2L, page.getTotal());
        assertEquals(asList(2L), skuIds(page.getPageData()));
        // With no keyword the stub searches by the category name, which equals sku 3's category,
        // and store 1 holds sku 3, giving [3].
        EsSearchGoodsQueryReq byCategory = query(null, 1L);
        byCategory.setCategoryName("解热镇痛");
        assertEquals(asList(3L), skuIds(api.search(1, 7L, null, null, null, null, byCategory).getData().getPageData()));
    }

    @Test
    void recommendationsListTheGoodsOfTheStore() {
        // Store 2 holds skus 2 and 4; all eight recommendation endpoints must return that same
        // list, since the stub sends each to one helper that reads only store id and paging.
        RecommondQueryReq req = new RecommondQueryReq();
        req.setStoreId(2L);
        String[] channels = {"app", "h5"};
        Stream.of(api.recommendDrugs(1, "u", "t", channels, req), api.recommondList(1, "u", "t", channels, req),
                api.oftenToBuyDrugs(7L, "u", "t", channels, req), api.topService(1, 7L, "u", "t", channels, req),
                api.guessYourNeedAll(1, "u", "t", channels, 7L, req), api.guessYourWant(1, "t", channels, req),
                api.everybodyGroupwork(1, "u", "t", channels, req), api.noticeGroupwork(1, "u", "t", channels, req))
                .forEach(resp -> assertEquals(asList(2L, 4L), skuIds(resp.getData().getGoodsList())));
    }

    @Test
    void associationWordsNameTheMatchingGoods() {
        // Words are the full names of the goods matching the keyword, in catalogue order: skus 1
        // and 2.
        assertEquals(asList("感冒灵颗粒", "感冒清热颗粒"), api.associationWords(7L, "感冒").getData().getWords());
    }

    @Test
    void keywordSearchGroupsByStoreAndKeepsTheHistoryUntilItIsDeleted() {
        // Matches are grouped by store in the order stores are first met: sku 1 in store 1, then
        // sku 2 in store 2, so index 1 is store 2.
        List<PharmacyResp> pharmacies = api.keywordSearch(21L, null, null, null, null, query("感冒", null)).getData().getPharmacyList();
        assertEquals(asList(1L, 2L), storeIds(pharmacies));
        assertEquals("仁和药店", pharmacies.get(1).getStoreName());
        // A second search by the same user appends its keyword, so history holds both words in
        // call order; the store id narrows only the results.
        api.keywordSearch(21L, null, null, null, null, query("维生素", 2L));
        assertEquals(asList("感冒", "维生素"), api.historyWords(21L).getData());
        // Delete reports how many words it removed; a second delete finds no entry and reports 0,
        // after which history reads as an empty list.
        assertEquals(2, api.delAllHistoryWords(21L).getData());
        assertEquals(0, api.delAllHistoryWords(21L).getData());
        assertEquals(Collections.emptyList(), api.historyWords(21L).getData());
    }

    @Test
    void missingRequiredHeadersAreRefused() {
        // Null for these arguments is expected to make the server answer HTTP 400, which the Feign
        // client raises as FeignException.BadRequest instead of returning a body.
        assertThrows(FeignException.BadRequest.class, () -> api.guessYourWant(1, "t", null, new RecommondQueryReq()));
        assertThrows(FeignException.BadRequest.class, () -> api.delAllHistoryWords(null));
    }

    @Test
    void notLikeKeepsTheItemsOfTheUser() {
        // User 31 appears only in this test, so the set holds exactly the items added here.
        NotLikeReq req = new NotLikeReq();
        req.setUserId(31L);
        req.setItemId(5L);
        req.setItemType(1);
        api.notLike(req);
        req.setItemId(3L);
        // notLike returns the user's whole set; the raw response's data arrives as a JSON array
        // that Jackson reads into Integers, hence the List cast and the Integer set, and comparing
        // as sets ignores the stub's unordered set.
        assertEquals(new HashSet<>(asList(3, 5)), new HashSet<>((List<?>) api.notLike(req).getData()));
    }

    @Test
    void pharmacyCallsFindTheStoresThatHoldTheGoods() {
        // Skus 1 and 2 match, one in each store; distinct store ids keep first-met order, giving
        // store 1 then store 2.
        PageResponse<EsSearchPharmacyResp> oneHour = api.searchOneHour("1.0", null, null, query("颗粒", null)).getData();
        assertEquals(asList("康安大药房", "仁和药店"), oneHour.getPageData().stream().map(EsSearchPharmacyResp::getStoreName).collect(toList()));
        // Skus 3 and 5 both sit in store 1, so one pharmacy carries both and the total counts
        // pharmacies, not goods.
        PageResponse<PharmacyResp> nearBy = api.nearBy(query("胶囊", null), "1.0", null, null).getData();
        assertEquals(1L, nearBy.getTotal());
        assertEquals(asList(3L, 5L), skuIds(nearBy.getPageData().get(0).getGoodsList()));
        SearchStoreQueryReq req = new SearchStoreQueryReq();
        // Store 9 is unknown and dropped, while the rest keep the requested order, 2 then 1.
        req.setStoreIds(asList(2L, 9L, 1L));
        assertEquals(asList(2L, 1L), api.getPharmacyListByIds(req, null, null).getData().stream()
                .map(EsSearchPharmacyResp::getStoreId).collect(toList()));
    }

    @Test
    void searchOneHourClassListsTheCategoriesOfTheStoreAndTheMatchingGoods() {
        // Categories come from all goods of store 1 in catalogue order (skus 1, 3, 5) whatever the
        // keyword is; the keyword only narrows the goods to sku 3.
        OneHourClassResp resp = api.searchOneHourClass(null, null, null, null, query("布洛芬", 1L)).getData();
        assertEquals(asList("感冒", "解热镇痛", "抗生素"), resp.getCategoryNames());
        assertEquals(asList(3L), skuIds(resp.getGoodsList()));
    }

    @Test
    void couponSearchesListTheGoodsOfTheCoupon() {
        CouponGoodsReq req = new CouponGoodsReq();
        // searchCouponV2 echoes the coupon id and lists every good of store 2; searchCoupon takes
        // a keyword query instead, which matches only sku 4.
        req.setCouponId(11L);
        req.setStoreId(2L);
        SearchCouponResp v2 = api.searchCouponV2(7L, null, null, null, null, req).getData();
        assertEquals(11L, v2.getCouponId());
        assertEquals(asList(2L, 4L), skuIds(v2.getGoodsList()));
        assertEquals(asList(4L), skuIds(api.searchCoupon(7L, null, null, null, null, query("维生素", null)).getData().getGoodsList()));
    }

    @Test
    void goodsNameSearchesGroupTheGoodsByStore() {
        // The last argument is a JSON array of goods names matching skus 2, 3 and 4; store 2 holds
        // two of them and store 1 one, and stores are sorted by goods count descending, so store 2
        // comes first.
        List<PharmacyAndGoodsResp> stores = api.recommondPharmacyAndGoodsResp("query", "app", "mini", "op", "1700000000", "sign",
                "[\"布洛芬缓释胶囊\", \"感冒清热颗粒\", \"维生素C片\"]").getData();
        assertEquals(asList(2L, 1L), stores.stream().map(s -> s.getPharmacy().getStoreId()).collect(toList()));
        assertEquals(asList(2L, 4L), skuIds(stores.get(0).getGoodsList()));
        ElectronicPrescriptionReq req = new ElectronicPrescriptionReq();
        req.setGoodsNames(asList("阿莫西林胶囊", "维生素C片"));
        // No count sort here: sku 4 (store 2) precedes sku 5 (store 1) in the catalogue, so store
        // 2 is first and store 1 holds only sku 5.
        List<PharmacyResp> pharmacies = api.searchPrescription(7L, null, null, null, null, req).getData().getPharmacyList();
        assertEquals(asList(2L, 1L), storeIds(pharmacies));
        assertEquals(asList(5L), skuIds(pharmacies.get(1).getGoodsList()));
    }

    @Test
    void goodsFeedsPageTheGoodsOfAStorePromotionOrDisease() {
        // Store 1 has skus 1, 3 and 5; page size 2 with default page 1 gives the first two, while
        // the total still counts all 3.
        HotGoodsReq hot = new HotGoodsReq();
        hot.setStoreId(1L);
        hot.setPageSize(2);
        PageResponse<EsSearchGoodsResp> hotPage = api.hotSaleGoods(1, null, "app", hot).getData();
        assertEquals(3L, hotPage.getTotal());
        assertEquals(asList(1L, 3L), skuIds(hotPage.getPageData()));
        PromotionAggReq promotion = new PromotionAggReq();
        // Each good of store 2 is wrapped with the requested promotion id, so both entries carry 8
        // and the second holds sku 4.
        promotion.setPromotionId(8L);
        promotion.setStoreId(2L);
        List<PromotionAggResp> promotions = api.promotionAggList(null, 7L, null, promotion).getData().getPageData();
        assertEquals(asList(8L, 8L), promotions.stream().map(PromotionAggResp::getPromotionId).collect(toList()));
        assertEquals(4L, promotions.get(1).getGoods().getSkuId());
        ItemDiseaseReq disease = new ItemDiseaseReq();
        // The disease name is matched like a keyword across all stores and equals sku 5's
        // category.
        disease.setDiseaseName("抗生素");
        assertEquals(asList(5L), skuIds(api.searchItemByDisease(1, null, new String[] {"app"}, disease).getData().getPageData()));
    }
}
