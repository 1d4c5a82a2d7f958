/*
 * Declares a Retrofit service interface covering customer, catalog, cart, order, refund, wallet
 * and payment endpoints, plus a lazily created singleton that builds the single Retrofit instance
 * behind it. Callers first get the singleton with getInstance, then must call init, so that
 * buildRetrofit assembles Retrofit over the OkHttp client from HttpClientFactory and the static
 * apiService field receives the generated proxy. apiService stays null until then. Each interface
 * method maps to one GET or POST against a fixed host and returns a cold RxJava 2 Observable.
 * Every endpoint except the store-coupon lookup carries a urlname header valued user or b2c.
 */
package com.seltavo.yuanwuyou.base.network;

import android.content.Context;

import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.network.response.ResponseAddress;
import com.seltavo.yuanwuyou.base.network.response.ResponseBanner;
import com.seltavo.yuanwuyou.base.network.response.ResponseBrowseRecordList;
import com.seltavo.yuanwuyou.base.network.response.ResponseCart;
import com.seltavo.yuanwuyou.base.network.response.ResponseCollectRecord;
import com.seltavo.yuanwuyou.base.network.response.ResponseCollectRecordPage;
import com.seltavo.yuanwuyou.base.network.response.ResponseCost;
import com.seltavo.yuanwuyou.base.network.response.ResponseCostBean;
import com.seltavo.yuanwuyou.base.network.response.ResponseCoupons;
import com.seltavo.yuanwuyou.base.network.response.ResponseDefaultAddress;
import com.seltavo.yuanwuyou.base.network.response.ResponseExpress;
import com.seltavo.yuanwuyou.base.network.response.ResponseExpressBean;
import com.seltavo.yuanwuyou.base.network.response.ResponseExpressDetails;
import com.seltavo.yuanwuyou.base.network.response.ResponseExpressTemplate;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsClassification;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsClassificationList;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsEvaluation;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsInfo;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsOrder;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsSpec;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsSpecSku;
import com.seltavo.yuanwuyou.base.network.response.ResponseIDouble;
import com.seltavo.yuanwuyou.base.network.response.ResponseIDoubleData;
import com.seltavo.yuanwuyou.base.network.response.ResponseIInt;
import com.seltavo.yuanwuyou.base.network.response.ResponseIString;
import com.seltavo.yuanwuyou.base.network.response.ResponseImgServerUrl;
import com.seltavo.yuanwuyou.base.network.response.ResponseIndexType;
import com.seltavo.yuanwuyou.base.network.response.ResponseInt;
import com.seltavo.yuanwuyou.base.network.response.ResponseLikeUp;
import com.seltavo.yuanwuyou.base.network.response.ResponseListString;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.base.network.response.ResponseMsgUserInfo;
import com.seltavo.yuanwuyou.base.network.response.ResponseOSSParms;
import com.seltavo.yuanwuyou.base.network.response.ResponseOrderDetails;
import com.seltavo.yuanwuyou.base.network.response.ResponsePlaceOrderBean;
import com.seltavo.yuanwuyou.base.network.response.ResponseProvinceBean;
import com.seltavo.yuanwuyou.base.network.response.ResponseProvinces;
import com.seltavo.yuanwuyou.base.network.response.ResponseQueryObject;
import com.seltavo.yuanwuyou.base.network.response.ResponseQueryStore;
import com.seltavo.yuanwuyou.base.network.response.ResponseRedPacket;
import com.seltavo.yuanwuyou.base.network.response.ResponseScreening;
import com.seltavo.yuanwuyou.base.network.response.ResponseShopCoupons;
import com.seltavo.yuanwuyou.base.network.response.ResponseStoreList;
import com.seltavo.yuanwuyou.base.network.response.ResponseStoreMain;
import com.seltavo.yuanwuyou.base.network.response.ResponseString;
import com.seltavo.yuanwuyou.base.network.response.ResponseWalletRecord;
import com.seltavo.yuanwuyou.bean.ResponseAliPayBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public class RetrofitClient {
    /**
     * Volatile so that a thread taking the unlocked fast path in getInstance sees either null or a
     * fully constructed client, never a half-published one.
     */
    private volatile static RetrofitClient instance;
    /**
     * Built once by buildRetrofit and then reused, so later init calls get this same Retrofit back
     * rather than a new one.
     */
    private Retrofit retrofit;
    /**
     * Fetched from HttpClientFactory the first time buildRetrofit runs. Whatever that client is
     * configured with applies to every call below, because Retrofit is given no other client.
     */
    private OkHttpClient okHttpClient;
    /**
     * Static and visible to the whole package. It is null until init has run, so any call through
     * it before then throws NullPointerException. Each init call replaces it with a fresh proxy
     * over the same Retrofit.
     */
    static ApiService apiService;

    public interface ApiService {
        @Headers({"urlname:user"})
        @POST("/app/cust/login")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> login(@Field("username") String userName, @Field("password") String password);

        @Headers({"urlname:user"})
        @POST("/app/withdrawal/add")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> addWithdrawal(@FieldMap Map<String, Object> map);

        @Headers({"urlname:user"})
        @POST("/app/cust/businessAuthentication")
        @Multipart
        io.reactivex.Observable<ResponseLogin> businessAuthentication(@Part List<MultipartBody.Part> list);

        @Headers({"urlname:user"})
        @POST("/app/cust/updatePassword")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> updatePassword(@FieldMap Map<String, Object> map);

        /**
         * Belongs to the b2c group, unlike the neighbouring account calls, yet its reply is still
         * parsed as the login response type.
         */
        @Headers({"urlname:b2c"})
        @POST("/app/vipCard/bind")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> bindVipCard(@Field("cardNumber") String cardNumber, @Field("password") String password, @Field("token") String token);

        @GET("/app/ad/indexAdList")
        @Headers({"urlname:b2c"})
        io.reactivex.Observable<ResponseBanner> getIndexAds();

        /**
         * The only method without a urlname header. The int is converted to text and substituted
         * into the path, so storeId 12 requests /products/app_coupons/12.
         */
        @GET("/products/app_coupons/{storeId}")
        io.reactivex.Observable<ResponseShopCoupons> getStoreCoupons(@Path("storeId") int storeId);

        @Headers({"urlname:user"})
        @POST("/app/cust/editPassword")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> resetPassword(@Field("username") String userName, @Field("verCode") String verCode, @Field("newPassword") String newPassword);

        /**
         * Paging and filter keys come entirely from the caller's map; nothing here fixes which
         * keys are sent.
         */
        @Headers({"urlname:b2c"})
        @POST("/app/store/list")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseStoreList> listStores(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/store/main")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseStoreMain> getStoreMain(@Field("storeId") String storeId);

        @Headers({"urlname:b2c"})
        @POST("/app/goods/detail")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseGoodsInfo> getGoodsDetail(@Field("goodsId") String goodsId, @Field("token") String token);

        @Headers({"urlname:b2c", "Content-Type: application/json"})
        @POST("/app/orders/getCostFromCart")
        io.reactivex.Observable<ResponseCost> getCostFromCart(@Body RequestBody body);

        @Headers({"urlname:b2c"})
        @POST("/app/goodsSpec/findListSimple")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseGoodsSpec> getGoodsSpecsSimple(@Field("goodsId") String goodsId);

        @Headers({"urlname:b2c"})
        @POST("/app/goodsSpec/findList")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseGoodsSpecSku> getGoodsSpecSkus(@Field("goodsId") String goodsId);

        /**
         * Same path as sendMailVerCode further down, but the address travels in a field named
         * mailAddress instead of mail. The server receives whichever name the chosen method uses.
         */
        @Headers({"urlname:user"})
        @POST("/app/mail/sendVerCode")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> requestMailVerCode(@Field("mailAddress") String mailAddress);

        @Headers({"urlname:b2c"})
        @POST("/app/indexType/list")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseIndexType> listIndexTypes(@Field("ascStr") String ascStr, @Field("orderField") String orderField);

        @Headers({"urlname:b2c"})
        @POST("/app/readPacketCust/pinGoods")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseRedPacket> listRedPacketsForGoods(@FieldMap Map<String, Object> map);

        /**
         * The cost breakdown depends only on the map entries supplied. The same ResponseCostBean
         * type is also used by getOneOrderCost and getGroupOrderCost.
         */
        @Headers({"urlname:b2c"})
        @POST("/app/orders/fee")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseCostBean> getOrderFee(@FieldMap Map<String, Object> map);

        @Headers({"urlname:user"})
        @POST("/app/sms/sendVerCodeByUsername")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> sendSmsCodeByUsername(@Field("username") String username);

        @Headers({"urlname:user"})
        @POST("/app/cust/editMail")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> editMail(@FieldMap Map<String, Object> map);

        /**
         * Takes a JSON body like getCostFromCart; the header forces the application/json type
         * regardless of how the body was built.
         */
        @Headers({"urlname:b2c", "Content-Type: application/json"})
        @POST("/app/refund/add")
        io.reactivex.Observable<BaseResponse> addRefund(@Body RequestBody body);

        /**
         * Posts to the same addOne path as addOneOrder but parses the reply as a cost bean.
         * Choosing between the two decides how the server's JSON is read.
         */
        @Headers({"urlname:b2c"})
        @POST("/app/orders/addOne")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseCostBean> getOneOrderCost(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/orders/createOrder")
        @FormUrlEncoded
        io.reactivex.Observable<ResponsePlaceOrderBean> createOrder(@FieldMap Map<String, Object> map);

        @Headers({"urlname:user"})
        @POST("/app/cust/register")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseIInt> registerCustomer(@FieldMap Map<String, Object> map);

        /**
         * Uses the mail field name on the sendVerCode path that requestMailVerCode also posts to.
         */
        @Headers({"urlname:user"})
        @POST("/app/mail/sendVerCode")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> sendMailVerCode(@Field("mail") String mail);

        @Headers({"urlname:b2c"})
        @POST("/app/refund/cancel")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> cancelRefund(@Field("refundId") String refundId, @Field("token") String token);

        @Headers({"urlname:b2c"})
        @POST("/app/refund/intervene")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> interveneRefund(@FieldMap Map<String, Object> map);

        /**
         * Only the token is sent, and the reasons come back in the express bean type.
         */
        @Headers({"urlname:b2c"})
        @POST("/app/refund/reason")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseExpressBean> listRefundReasons(@Field("token") String token);

        @Headers({"urlname:b2c"})
        @POST("/app/eval/add")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> addEvaluation(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/eval/listPage")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseGoodsEvaluation> listEvaluationPage(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/evalUp/up")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLikeUp> likeEvaluation(@Field("evalId") String evalId, @Field("token") String token);

        @Headers({"urlname:b2c"})
        @POST("/app/refund/list")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseGoodsOrder> listRefunds(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/refund/fillExpNo")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> fillExpressNo(@FieldMap Map<String, Object> map);

        @Headers({"urlname:user"})
        @POST("/app/cust/detail")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> getCustomerDetail(@Field("id") String id);

        @Headers({"urlname:user"})
        @POST("/app/cust/edit")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> editCustomer(@FieldMap Map<String, Object> map);

        /**
         * The avatar is sent as a plain form string, not as a multipart file, so the caller must
         * already hold that string value.
         */
        @Headers({"urlname:user"})
        @POST("/app/cust/uploadTouxiang")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> uploadAvatar(@Field("touxiang") String touxiang, @Field("token") String token);

        @Headers({"urlname:user"})
        @POST("/app/cust/editTel")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> editTel(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/type/list")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseGoodsClassification> listGoodsTypes(@Field("level") String level, @Field("parent") String parent);

        @Headers({"urlname:b2c"})
        @POST("/app/type/listTypeTwoAndTypeThree")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseGoodsClassificationList> listSubGoodsTypes(@Field("parentId") String parentId);

        /**
         * Shares the goods/list path with listGoods. The two differ only in the response class the
         * converter fills from the reply.
         */
        @Headers({"urlname:b2c"})
        @POST("/app/goods/list")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseQueryObject> listGoodsByFilter(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/goods/list")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseQueryStore> listGoods(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/goods/storeList")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseQueryStore> listStoreGoods(@FieldMap Map<String, Object> map);

        /**
         * yearMonth is forwarded as given; this side does no formatting or validation of it.
         */
        @Headers({"urlname:user"})
        @POST("/app/walletRecord/findMoneyTotalByMonth")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseIDoubleData> getMonthlyMoneyTotal(@Field("token") String token, @Field("yearMonth") String yearMonth);

        @Headers({"urlname:b2c"})
        @POST("/app/goods/associate")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseListString> associateGoods(@Field("searchKey") String searchKey);

        @Headers({"urlname:b2c"})
        @POST("/app/readPacketCust/oneGoods")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseRedPacket> listRedPacketsForOneGoods(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/couponCust/list")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseCoupons> listCoupons(@Field("state") String state, @Field("token") String token);

        @Headers({"urlname:b2c"})
        @POST("/app/couponCust/oneGoodsCoupon")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseCoupons> getOneGoodsCoupons(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/citycode/findAll")
        io.reactivex.Observable<ResponseProvinces> listAllCities();

        @Headers({"urlname:b2c"})
        @POST("/app/citycode/findProvinces")
        io.reactivex.Observable<ResponseProvinceBean> listProvinces();

        @Headers({"urlname:b2c"})
        @POST("/app/couponCust/listForCartOrder")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseCoupons> listCouponsForCart(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/couponCust/listForOneGoods")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseCoupons> listCouponsForOneGoods(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/buyerAddress/findAll")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseAddress> listBuyerAddresses(@Field("token") String token);

        @Headers({"urlname:b2c"})
        @POST("/app/buyerAddress/defaultAddress")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseDefaultAddress> getDefaultAddress(@Field("token") String token);

        @Headers({"urlname:b2c"})
        @POST("/app/buyerAddress/add")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> addBuyerAddress(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/buyerAddress/edit")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> editBuyerAddress(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/buyerAddress/delete")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> deleteBuyerAddress(@Field("buyerAddressId") String buyerAddressId, @Field("token") String token);

        @Headers({"urlname:b2c"})
        @POST("/app/cart/add")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> addCartItem(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/cart/list")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseCart> getCart(@Field("token") String token);

        @Headers({"urlname:b2c"})
        @POST("/app/cart/delete")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> deleteCartItem(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/cart/eidtGoodsSpec")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> editCartGoodsSpec(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/cart/eidtGoodsNum")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> editCartGoodsNum(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c", "Content-Type: application/json"})
        @POST("/app/orders/addFromCart")
        io.reactivex.Observable<ResponseString> addOrderFromCart(@Body RequestBody body);

        /**
         * Same addOne path as getOneOrderCost, but the reply is read as a ResponseInt.
         */
        @Headers({"urlname:b2c"})
        @POST("/app/orders/addOne")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseInt> addOneOrder(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/orders/details")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseOrderDetails> getOrderDetails(@Field("orderId") String orderId, @Field("token") String token);

        @Headers({"urlname:b2c"})
        @POST("/app/orders/list")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseGoodsOrder> listOrders(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/orders/delete")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> deleteOrder(@Field("orderId") String orderId, @Field("token") String token);

        @Headers({"urlname:b2c"})
        @POST("/app/orders/cancel")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> cancelOrder(@Field("orderId") String orderId, @Field("token") String token);

        @Headers({"urlname:b2c"})
        @POST("/app/receivingGoods/add")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> confirmReceipt(@Field("orderId") String orderId, @Field("token") String token);

        /**
         * The field is named ordersId here, whereas the other order calls send orderId.
         */
        @Headers({"urlname:b2c"})
        @POST("/app/orders/remind")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> remindDelivery(@Field("ordersId") String ordersId, @Field("token") String token);

        /**
         * Same ordersPin/add path as getGroupOrderCost. This variant parses the reply as a
         * ResponseInt.
         */
        @Headers({"urlname:b2c"})
        @POST("/app/ordersPin/add")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseInt> addGroupOrder(@FieldMap Map<String, Object> map);

        /**
         * The same request path and map as addGroupOrder, read instead as a cost bean.
         */
        @Headers({"urlname:b2c"})
        @POST("/app/ordersPin/add")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseCostBean> getGroupOrderCost(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/ordersPin/details")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseOrderDetails> getGroupOrderDetails(@Field("orderPinId") String orderPinId, @Field("token") String token);

        @Headers({"urlname:b2c"})
        @POST("/app/ordersPin/list")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseGoodsOrder> listGroupOrders(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/browseRecord/list")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseBrowseRecordList> listBrowseRecords(@Field("token") String token);

        @Headers({"urlname:user"})
        @POST("/app/walletRecord/getDepositTotal")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseIDouble> getDepositTotal(@Field("token") String token);

        @Headers({"urlname:user"})
        @POST("/app/walletRecord/pageList")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseWalletRecord> listWalletRecords(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/collectRecord/listPage")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseCollectRecordPage> listCollectRecordPage(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/collectRecord/add")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> addCollectRecord(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/collectRecord/delete")
        @FormUrlEncoded
        io.reactivex.Observable<BaseResponse> deleteCollectRecord(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/activity/bargain/goods/page")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseCollectRecord> listBargainGoods(@FieldMap Map<String, Object> map);

        @Headers({"urlname:b2c"})
        @POST("/app/activity/bargain/goods/bargain")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseIString> bargainGoods(@FieldMap Map<String, Object> map);

        /**
         * A parameterless POST with an empty body, like listAllCities.
         */
        @Headers({"urlname:b2c"})
        @POST("/app/express/expressCodeList")
        io.reactivex.Observable<ResponseExpress> listExpressCodes();

        /**
         * The expressCompany argument is sent under the short field name com, and num carries the
         * tracking number string.
         */
        @Headers({"urlname:b2c"})
        @POST("/app/express/detail")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseExpressDetails> getExpressDetails(@Field("com") String expressCompany, @Field("num") String num);

        @Headers({"urlname:b2c"})
        @POST("/app/expressTemplate/detail")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseExpressTemplate> getExpressTemplate(@Field("goodsId") String goodsId);

        @Headers({"urlname:b2c"})
        @POST("/app/goods/filtrate")
        io.reactivex.Observable<ResponseScreening> getGoodsFilter();

        /**
         * Fetches the storage STS parameters with an empty-body POST. The path starts with /api,
         * not /app, so it resolves to a different root path on the same host.
         */
        @Headers({"urlname:b2c"})
        @POST("/api/oss/getSts")
        io.reactivex.Observable<ResponseOSSParms> getOssSts();

        @Headers({"urlname:b2c"})
        @POST("/app/sys/imgServerUrl")
        io.reactivex.Observable<ResponseImgServerUrl> getImgServerUrl();

        /**
         * Addresses the code by tel. sendSmsCodeByUsername posts to a separate path keyed by
         * username instead.
         */
        @Headers({"urlname:user"})
        @POST("/app/sms/sendVerCode")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> sendSmsVerCode(@Field("tel") String tel);

        @Headers({"urlname:user"})
        @POST("/app/cust/loginBySms")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> loginBySms(@Field("tel") String tel, @Field("verCode") String verCode);

        /**
         * Sends only a stored token and receives the same login response as the username and SMS
         * logins.
         */
        @Headers({"urlname:user"})
        @POST("/app/cust/loginByToken")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseLogin> loginByToken(@Field("token") String token);

        @Headers({"urlname:user"})
        @POST("/app/cust/msgUserInfo")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseMsgUserInfo> getMsgUserInfo(@Field("token") String token);

        @Headers({"urlname:b2c"})
        @POST("/app/des/decode")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseIString> decodeParam(@Field("code") String code);

        /**
         * A JSON body call; the server's filter criteria for usable packets are whatever the
         * caller serializes.
         */
        @Headers({"urlname:b2c", "Content-Type: application/json"})
        @POST("/app/readPacketCust/listCanUse")
        io.reactivex.Observable<ResponseRedPacket> listUsableRedPackets(@Body RequestBody body);

        /**
         * A JSON body call. The reply type sits in the bean package rather than alongside the
         * other response classes.
         */
        @Headers({"urlname:b2c", "Content-Type: application/json"})
        @POST("/app/pay/aliPay")
        io.reactivex.Observable<ResponseAliPayBean> payByAlipay(@Body RequestBody body);

        @Headers({"urlname:b2c", "Content-Type: application/json"})
        @POST("/app/pay/aliPayPin")
        io.reactivex.Observable<ResponseAliPayBean> payByAlipayPin(@Body RequestBody body);

        /**
         * Form-encoded in the user group, unlike the two JSON-bodied Alipay order payments above.
         */
        @Headers({"urlname:user"})
        @POST("/app/recharge/alipay/rechargeApp")
        @FormUrlEncoded
        io.reactivex.Observable<ResponseIString> rechargeByAlipay(@FieldMap Map<String, Object> map);
    }

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building a client. Creating the
     * instance does not build Retrofit; init must still be called.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * Lazily builds and caches. If retrofit is already set, the existing client and settings are
     * returned unchanged, so a later call never picks up a different OkHttp client.
     */
    private Retrofit buildRetrofit() {
        if (retrofit == null) {
            if (okHttpClient == null) {
                okHttpClient = HttpClientFactory.getClient();
            }
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("http://api.shop.example:8000");
            // Converts reply JSON into the response classes. Retrofit consults its built-in
            // converters first, then factories in the order they were added.
            builder.addConverterFactory(CustomGsonConverterFactory.create());
            // Without this adapter, methods returning Observable fail when first called. create()
            // gives synchronous Observables: each subscription sends a new request on the
            // subscribing thread, so callers need a background scheduler to keep network work off
            // the Android main thread.
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.client(okHttpClient);
            retrofit = builder.build();
        }
        return retrofit;
    }

    /**
     * Must run before apiService is used. Calling it again reuses the cached Retrofit and only
     * swaps in a new proxy.
     */
    public void init(Context context) {
        retrofit = buildRetrofit();
        // create returns a dynamic proxy without contacting the server. Each method is validated
        // and turned into a call only when it is first invoked.
        apiService = retrofit.create(ApiService.class);
    }
}
