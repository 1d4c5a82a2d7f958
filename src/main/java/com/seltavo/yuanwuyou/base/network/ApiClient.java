/*
 * Wraps each backend call of a shopping app in a static method. Each method gathers the caller's
 * arguments, passes them to the apiService inherited from RetrofitClient, and routes the resulting
 * Observable through subscribe. The network work then runs off the main thread, and the
 * BaseObserver is called back on the Android main thread. Arguments reach the service in one of
 * four shapes: plain parameters, a string-keyed HashMap, a Gson-serialized JSON RequestBody, or a
 * list of multipart parts. The class keeps no state between calls beyond the TAG constant. Every
 * method returns void, so results reach the caller only through the observer it passes in.
 */
package com.seltavo.yuanwuyou.base.network;

import android.util.Log;

import com.google.gson.Gson;
import com.seltavo.yuanwuyou.QuanOKApplication;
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
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.RequestStoreBean;
import com.seltavo.yuanwuyou.bean.ResponseAliPayBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Extends RetrofitClient so that static methods can reach its apiService; it declares no instance
 * members of its own, so callers use it only through its static methods.
 */
public class ApiClient extends RetrofitClient {

    /**
     * Every Log call below uses this tag, so filtering logcat on it shows the request parameters
     * that most methods log before they subscribe.
     */
    private static final String TAG = "ApiClient";

    //在后台线程请求，在主线程回调
    public static <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        // Every method below goes through here. subscribeOn moves the subscription, and with it
        // the request behind the Observable, onto a background scheduler. In RxJava the
        // subscribeOn nearest the source takes effect, which here is Schedulers.io(). observeOn
        // moves onNext, onError and onComplete to the Android main thread, so the observer may
        // touch views directly. Subscribing starts the request at once. Because nothing is
        // returned, the only way to dispose the request is the Disposable handed to the observer's
        // onSubscribe.
        observable.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    //收货地址列表
    public static void loadAddressList(String token, BaseObserver<ResponseAddress> observer) {
        Log.i(TAG, "onClick: 此时的用户token为： " + token);
        // The token is the only argument to listBuyerAddresses; the address list comes back as a
        // ResponseAddress on the main thread.
        subscribe(apiService.listBuyerAddresses(token), observer);
    }

    public static void deleteAddress(String addressId, String token, BaseObserver<BaseResponse> observer) {
        Log.i(TAG, "onClick: 此时的用户token为： " + token);
        // The service takes addressId first and token second, the same order as this method's
        // parameters. Both are strings, so a numeric id must be turned into text by the caller.
        subscribe(apiService.deleteBuyerAddress(addressId, token), observer);
    }

    //获取系统支持的所有省信息
    public static void loadRegionTree(BaseObserver<ResponseProvinces> observer) {
        // Needs no token and no arguments. It calls listAllCities and yields ResponseProvinces,
        // while loadAllProvinces calls a separate endpoint and yields ResponseProvinceBean.
        subscribe(apiService.listAllCities(), observer);
    }

    //发送验证码（通过手机）： username
    public static void sendVerifyCodeByUsername(String username, BaseObserver<BaseResponse> observer) {
        Log.i(TAG, "onClick: 此时的发送验证码，通过手机发送为："+username);
        // The observer here is typed BaseResponse, while sendVerifyCodeByEmail and
        // sendVerifyCodeByPhone expect ResponseLogin. The observer must match the method it is
        // passed to.
        subscribe(apiService.sendSmsCodeByUsername(username), observer);
    }
    //发送验证码（通过邮箱）： mail
    public static void sendVerifyCodeByEmail(String mail, BaseObserver<ResponseLogin> observer) {
        Log.i(TAG, "onClick: 此时的送验证码（邮箱），通过邮箱发送为："+mail);
        // The mail address is the only argument. The reply is parsed as ResponseLogin, the type
        // most of the account calls in this class share.
        subscribe(apiService.sendMailVerCode(mail), observer);
    }


    //获取首页Banner
    public static void loadHomeBanner(BaseObserver<ResponseBanner> observer) {
        Log.i(TAG, "获取首页Banner ");
        // Takes no arguments and no token, so it can run before the user logs in.
        subscribe(apiService.getIndexAds(), observer);
    }

    //DES解密code：分享码
    public static void decodeShareCode(String code, BaseObserver<ResponseIString> observer) {
        Log.i(TAG, "des解密: 冻结保证金总额："+"code "+code);
        // The decoding is done by the server. The raw code is sent unchanged, and the decoded text
        // returns as a ResponseIString, so nothing in this client holds or applies a key.
        subscribe(apiService.decodeParam(code), observer);
    }

    //首页分类（显示首页分类）
    public static void loadIndexCategories(String ascStr, String orderField, BaseObserver<ResponseIndexType> observer) {
        Log.i(TAG, "首页列表显示首页分类   ascStr    "+ascStr+"orderField   "+orderField);
        // ascStr and orderField pass through unchanged and in that order. No default is filled in
        // when either is null or empty.
        subscribe(apiService.listIndexTypes(ascStr,orderField), observer);
    }

    //单商品下单可用优惠券list
    public static void loadUsableGoodsCoupons(String couponType, String goodsSpecId, String num, String token, BaseObserver<ResponseCoupons> observer) {
        // The parameters go into a HashMap keyed by the server's field names. The key "CouponType"
        // starts with a capital C even though the parameter is couponType; only the key reaches
        // the server. num is a String, so the caller formats a quantity of 2 as "2".
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        strMap.put("CouponType",couponType);
        strMap.put("goodsSpecId",goodsSpecId);
        strMap.put("num",num);
        strMap.put("token",token);
        // A fresh Gson serializes the map only for this log line; the map itself is what the
        // service receives. HashMap keeps no insertion order, so the logged JSON may list the keys
        // in any order.
        Log.d(TAG,"单商品下单可用优惠券list 请求数据: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.getOneGoodsCoupons(strMap), observer);
    }

    //一个商品订单（从商品页面直接下单）可用优惠券list
    public static void loadGoodsPageCoupons(String couponType, String goodsSpecId, String num, String token, BaseObserver<ResponseCoupons> observer) {
        // Builds the same four keys as loadUsableGoodsCoupons but sends them to
        // listCouponsForOneGoods. Renaming a key in one of these two methods does not rename it in
        // the other.
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("CouponType", couponType);
        strMap.put("goodsSpecId", goodsSpecId);
        strMap.put("num", num);
        strMap.put("token", token);
        Log.d(TAG, "一个商品订单（从商品页面直接下单），可用优惠券list 请求数据: strMap=   " + new Gson().toJson(strMap));
        subscribe(apiService.listCouponsForOneGoods(strMap), observer);
    }

    //购物车
    public static void loadCart(String token, BaseObserver<ResponseCart> observer) {
        Log.i(TAG, "onClick: 此时的用户token为： token "+token);
        // The token alone selects the cart; the whole cart comes back as one ResponseCart.
        subscribe(apiService.getCart(token), observer);
    }

    //购物车能使用的优惠券list
    public static void loadCartCoupons(String couponType, String cartIds, String token, BaseObserver<ResponseCoupons> observer) {
        // cartIds is a single String. Several cart ids travel inside it in whatever joined form
        // the caller builds, and nothing here splits or checks them.
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        strMap.put("CouponType",couponType);
        strMap.put("cartIds",cartIds);
        strMap.put("token",token);
        Log.d(TAG,"多个商品订单（从购物车页面直接下单），可用优惠券list 请求数据: json=   "+new Gson().toJson(strMap));
        subscribe(apiService.listCouponsForCart(strMap), observer);
    }

    //购物车下单——获取费用
    public static void fetchCartCost(BigDecimal allMoney, int buyerAddressId, int redPacketId, int couponExpressId, List<RequestStoreBean> storeLists, String token, BaseObserver<ResponseCost> observer) {
        // This cart flow serializes its map to JSON itself because storeLists is a List of
        // RequestStoreBean and allMoney is a BigDecimal. Gson writes the list as a JSON array and
        // the BigDecimal as a JSON number. For example, allMoney 12.50 with two stores becomes
        // "allMoney":12.50 next to a two-element "storeLists" array.
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("allMoney", allMoney);
        strMap.put("buyerAddressId", buyerAddressId);
        strMap.put("redPacketId", redPacketId);
        // All three cart methods spell this key "couponExpressID" with a capital ID. The
        // single-goods methods send "couponExpressId" to their own endpoints, and each spelling
        // must match the endpoint it goes to.
        strMap.put("couponExpressID", couponExpressId);
        strMap.put("storeLists", storeLists);
        strMap.put("token", token);
        String json = new Gson().toJson(strMap);
        // The body is declared application/json with charset utf-8, so text outside ASCII inside
        // the store beans reaches the server as UTF-8. The ids are primitive ints, so a caller
        // always has to pass some number for each one.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Log.d(TAG, "购物车下单——获取费用接口: json=   " + json);
        subscribe(apiService.getCostFromCart(body), observer);
    }

    //购物车能使用的红包list
    public static void loadCartRedPackets(BigDecimal allMoney, int buyerAddressId, int redPacketId, int couponExpressId, List<RequestStoreBean> storeLists, String token, BaseObserver<ResponseRedPacket> observer) {
        // Takes exactly the parameters and JSON keys of fetchCartCost, so one set of values can
        // feed both calls. Only the endpoint, listUsableRedPackets, and the result type,
        // ResponseRedPacket, differ.
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        strMap.put("allMoney",allMoney);
        strMap.put("buyerAddressId",buyerAddressId);
        strMap.put("redPacketId",redPacketId);
        strMap.put("couponExpressID",couponExpressId);
        strMap.put("storeLists",storeLists);
        strMap.put("token",token);
        String json=new Gson().toJson(strMap);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Log.d(TAG,"购物车能使用的红包list: json=   "+json);
        subscribe(apiService.listUsableRedPackets(body), observer);
    }

    //查询所有的省
    public static void loadAllProvinces(BaseObserver<ResponseProvinceBean> observer) {
        Log.i(TAG, "查询所有的省");
        // Takes no arguments; it returns ResponseProvinceBean from listProvinces, not the
        // ResponseProvinces tree that loadRegionTree returns.
        subscribe(apiService.listProvinces(), observer);
    }



    //删除购物车
    public static void removeCartItem(String cartId, String token, BaseObserver<BaseResponse> observer) {
        // Declared as a HashMap rather than a Map, but it is used the same way: the two keys,
        // cartId and token, go to deleteCartItem.
        HashMap<String, Object> strMap = new HashMap<String, Object>();
        strMap.put("cartId",cartId);
        strMap.put("token",token);
        Log.d(TAG,"删除购物车: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.deleteCartItem(strMap), observer);
    }


    //修改购物车商品数量
    public static void updateCartQuantity(String cartId, String num, String token, BaseObserver<BaseResponse> observer) {
        // num is sent exactly as given; this method does not check that it is a number or that it
        // is positive.
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        strMap.put("cartId",cartId);
        strMap.put("num",num);
        strMap.put("token",token);
        Log.d(TAG,"修改购物车商品数量: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.editCartGoodsNum(strMap), observer);
    }

    //购物车列表下单
    public static void submitCartOrder(BigDecimal allMoney, int buyerAddressId, int redPacketId, int couponExpressId, List<RequestStoreBean> storeLists, String token, BaseObserver<ResponseString> observer) {
        // Builds the same JSON body as fetchCartCost and sends it to addOrderFromCart, whose reply
        // arrives as ResponseString. Because both methods send the same fields, the values used to
        // show the cost can be reused here unchanged.
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("allMoney", allMoney);
        strMap.put("buyerAddressId", buyerAddressId);
        strMap.put("redPacketId", redPacketId);
        strMap.put("couponExpressID", couponExpressId);
        strMap.put("storeLists", storeLists);
        strMap.put("token", token);
        String json = new Gson().toJson(strMap);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Log.d(TAG, "购物车列表下单: json=   " + json);
        subscribe(apiService.addOrderFromCart(body), observer);
    }

    //用户填写退单快递
    public static void submitReturnExpress(String expressCompany, String expressNo, String refundId, String token, BaseObserver<BaseResponse> observer) {
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        // All four values are strings placed in one map for fillExpressNo. refundId links the
        // return shipment to an existing refund.
        strMap.put("expressCompany",expressCompany);
        strMap.put("expressNo",expressNo);
        strMap.put("refundId",refundId);
        strMap.put("token",token);
        Log.d(TAG,"用户填写退单快递api: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.fillExpressNo(strMap), observer);
    }

    //用户申请平台介入
    public static void applyRefundArbitration(String refundId, String remark, String imgs, String token, BaseObserver<BaseResponse> observer) {
        // imgs is one String, so several images travel inside it in whatever joined form the
        // caller uses; remark goes as written.
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("refundId", refundId);
        strMap.put("remark", remark);
        strMap.put("imgs", imgs);
        strMap.put("token", token);
        Log.i(TAG, "onClick: 用户申请平台介入api： refundId "+refundId+"remark "+remark+"imgs "+imgs+"token "+token);
        subscribe(apiService.interveneRefund(strMap), observer);
    }

    //退单
    public static void submitRefund(String content, String orderGoodsIds, int ordersId, int reason, String refundImgs, BigDecimal returnMoney, int storeId, int type, String token, BaseObserver<BaseResponse> observer) {
        // The parameters mix Strings, ints and a BigDecimal, so the refund is sent as JSON.
        // ordersId, reason, storeId and type become JSON numbers, and returnMoney keeps its scale,
        // so 9.90 stays 9.90. orderGoodsIds and refundImgs stay strings carrying whatever list
        // form the caller built.
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("content", content);
        strMap.put("orderGoodsIds", orderGoodsIds);
        strMap.put("ordersId", ordersId);
        strMap.put("reason", reason);
        strMap.put("refundImgs", refundImgs);
        strMap.put("returnMoney", returnMoney);
        strMap.put("storeId", storeId);
        strMap.put("type", type);
        strMap.put("token", token);
        String json = new Gson().toJson(strMap);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Log.d(TAG, "退单api: json=   " + json);
        subscribe(apiService.addRefund(body), observer);
    }

    //将商品加入购物车
    public static void addToCart(String goodsSpecId, String num, String token, BaseObserver<BaseResponse> observer) {
        Map<String, Object> strMap = new HashMap<>();
        // The cart row is keyed by goodsSpecId, a chosen specification, not by a goods id. num is
        // a String passed through unchecked.
        strMap.put("goodsSpecId", goodsSpecId);
        strMap.put("num", num);
        strMap.put("token", token);
        Log.d(TAG, "加入购物车: strMap=   " + new Gson().toJson(strMap));
        subscribe(apiService.addCartItem(strMap), observer);
    }

    //修改购物车商品规格
    public static void updateCartSpec(String cartId, String goodsSpecId, String token, BaseObserver<BaseResponse> observer) {
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        // Changes the specification of an existing cart row, found by cartId, to goodsSpecId; the
        // quantity is not part of this request.
        strMap.put("cartId",cartId);
        strMap.put("goodsSpecId",goodsSpecId);
        strMap.put("token",token);
        Log.d(TAG,"修改购物车商品规格: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.editCartGoodsSpec(strMap), observer);
    }

    //账号-注册： tel password smsCode username
    public static void registerAccount(String tel, String password, String smsCode, String username,BaseObserver<ResponseIInt> observer) {
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("tel", tel);
        strMap.put("password", password);
        // registerSource is fixed to "3" for every registration sent from this client rather than
        // taken from a parameter, so a different source value means editing this literal.
        strMap.put("registerSource", "3");
        strMap.put("smsCode", smsCode);
        strMap.put("username", username);
        Log.i(TAG, "onClick: 此时的账号为："+tel+"验证码："+smsCode+"用户名："+username);
        subscribe(apiService.registerCustomer(strMap), observer);
    }

    //手机找回-重置密码
    public static void resetPasswordByPhone(String tel, String verCode, String newPassword, BaseObserver<ResponseLogin> observer) {
        Log.i(TAG, "onClick: 此时的重置密码-手机号找回为："+tel+"验证码："+verCode);
        // The three arguments go to the service by position: tel, then verCode, then newPassword.
        // Swapping parameters at the call site would send the code as the password.
        subscribe(apiService.resetPassword(tel,verCode,newPassword), observer);
    }
    //账号-登录(手机-验证码)
    public static void loginByVerCode(String tel, String verCode, BaseObserver<ResponseLogin> observer) {
        Log.i(TAG, "onClick: 此时的账号为："+tel+"验证码："+verCode);
        // Phone number and SMS code are two positional arguments to loginBySms; the account comes
        // back as ResponseLogin.
        subscribe(apiService.loginBySms(tel,verCode), observer);
    }

    //账号-登录(手机-密码)
    public static void loginWithPassword(String account, String password, BaseObserver<ResponseLogin> observer) {
        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(QuanOKApplication.getInstance());
        sharedPrefsHelper.getString("TOKEN");
        Log.i(TAG, "onClick: 此时的账号为："+account);
        // account and password go to login as two plain arguments. The logged line includes the
        // account but not the password.
        subscribe(apiService.login(account,password), observer);
    }

    //账号-登录(token)
    public static void loadUserByToken(String token, BaseObserver<ResponseLogin> observer) {
        Log.i(TAG, "onClick: 此时的Token为："+token);
        // Takes only a token yet yields the same ResponseLogin type as the password and SMS
        // logins, so one observer type can handle all three paths.
        subscribe(apiService.loginByToken(token), observer);
    }

    //账号-IM账号
    public static void loadMsgUserInfo(String token, BaseObserver<ResponseMsgUserInfo> observer) {
        // Sends only the token and logs nothing; the result is a ResponseMsgUserInfo.
        subscribe(apiService.getMsgUserInfo(token), observer);
    }

    //账号-发送重置密码邮件(邮箱)
    public static void sendResetPasswordMail(String mail, BaseObserver<ResponseLogin> observer) {
        Log.i(TAG, "onClick: 此时的邮箱账号为："+mail);
        // Has the same signature and result type as sendVerifyCodeByEmail but calls
        // requestMailVerCode instead of sendMailVerCode, so the two are not interchangeable.
        subscribe(apiService.requestMailVerCode(mail), observer);
    }

    //查询类目list
    public static void loadCategoryList(String level, String parent, BaseObserver<ResponseGoodsClassification> observer) {
        Log.i(TAG, "查询类目list: 查询类目list： level "+level+"parent "+parent);
        // level and parent are strings passed by position to listGoodsTypes; an empty or null
        // parent is sent as given.
        subscribe(apiService.listGoodsTypes(level,parent), observer);
    }
    //查询类目下的二级三级list
    public static void loadSubCategories(String parentId, BaseObserver<ResponseGoodsClassificationList> observer) {
        Log.i(TAG, "查询类目下的二级三级list parentId " + parentId);
        // Only parentId is sent; the result type ResponseGoodsClassificationList differs from
        // loadCategoryList's ResponseGoodsClassification.
        subscribe(apiService.listSubGoodsTypes(parentId), observer);
    }
    //商品筛选信息
    public static void loadGoodsFilters(BaseObserver<ResponseScreening> observer) {
        Log.i(TAG, "商品筛选信息  商品筛选信息");
        // Takes no arguments; the filter options come back as ResponseScreening.
        subscribe(apiService.getGoodsFilter(), observer);
    }
    //商品查询
    public static void searchGoods(String ascStr, String orderField, String pageNum, String pageSize, String searchKey, String cities, String inVipDiscount, String postageType, String provinces, String reduction, String typeId, String level,BaseObserver<ResponseQueryObject> observer) {
        // Each of the twelve filters is a String placed under its own name. Every key is always
        // present in the map and carries whatever the caller passed, null included, so an unused
        // filter is still sent as a key.
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        strMap.put("ascStr",ascStr);
        strMap.put("orderField",orderField);
        strMap.put("pageNum",pageNum);
        strMap.put("pageSize",pageSize);
        strMap.put("searchKey",searchKey);
        strMap.put("cities",cities);
        strMap.put("inVipDiscount",inVipDiscount);
        strMap.put("postageType",postageType);
        strMap.put("provinces",provinces);
        strMap.put("reduction",reduction);
        strMap.put("typeId",typeId);
        strMap.put("level",level);
        Log.d(TAG,"搜索-分页查询 商品list: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.listGoodsByFilter(strMap), observer);
    }

    //首页底部商品list
    public static void loadHomeGoods(String ascStr, String orderField, String pageNum, String pageSize, String searchKey, String cities, String inVipDiscount, String postageType, String provinces, String reduction, BaseObserver<ResponseQueryStore> observer) {
        // Uses the same keys as searchGoods, except that typeId and level are always empty strings
        // rather than parameters. It calls listGoods, and the result is a ResponseQueryStore
        // rather than a ResponseQueryObject.
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("ascStr", ascStr);
        strMap.put("orderField", orderField);
        strMap.put("pageNum", pageNum);
        strMap.put("pageSize", pageSize);
        strMap.put("searchKey", searchKey);
        strMap.put("cities", cities);
        strMap.put("inVipDiscount", inVipDiscount);
        strMap.put("postageType", postageType);
        strMap.put("provinces", provinces);
        strMap.put("reduction", reduction);
        strMap.put("typeId", "");
        strMap.put("level", "");
        Log.d(TAG, "Home底部 商品 商品list: strMap=   " + new Gson().toJson(strMap));
        subscribe(apiService.listGoods(strMap), observer);
    }

    //商品查询联想词
    public static void loadSearchSuggestions(String searchKey, BaseObserver<ResponseListString> observer) {
        Log.i(TAG, "商品查询联想词： searchKey " + searchKey);
        // searchKey is the only argument; the suggestions come back as a ResponseListString.
        subscribe(apiService.associateGoods(searchKey), observer);
    }


    //分页查询 店铺list
    public static void loadStoreList(String ascStr, String orderField, String pageNum, String pageSize, String searchKey, String typeId, String level, BaseObserver<ResponseStoreList> observer) {
        // Paging values are strings, so the first page of twenty is pageNum "1" and pageSize "20".
        // No token is sent, so this call does not depend on a logged-in user.
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        strMap.put("ascStr",ascStr);
        strMap.put("orderField",orderField);
        strMap.put("pageNum",pageNum);
        strMap.put("pageSize",pageSize);
        strMap.put("searchKey",searchKey);
        strMap.put("typeId",typeId);
        strMap.put("level",level);
        Log.d(TAG, "分页查询 店铺list   " + new Gson().toJson(strMap));
        subscribe(apiService.listStores(strMap), observer);
    }


    //搜索-分页查询 店铺商品list
    public static void searchStoreGoods(String ascStr, String orderField, String pageNum, String pageSize, String searchKey, String storeId, BaseObserver<ResponseQueryStore> observer) {
        // storeId limits the search to one store. The result type is shared with loadHomeGoods, so
        // the same observer class can parse both.
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        strMap.put("ascStr",ascStr);
        strMap.put("orderField",orderField);
        strMap.put("pageNum",pageNum);
        strMap.put("pageSize",pageSize);
        strMap.put("searchKey",searchKey);
        strMap.put("storeId",storeId);
        Log.d(TAG,"搜索-分页查询 商品list: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.listStoreGoods(strMap), observer);
    }

    //钱包记录-分页查询(冻结金额、明细)
    public static void loadWalletRecords(String ascStr, String orderField, String pageNum, String pageSize, String state, String type2, String yearMonth, String token, BaseObserver<ResponseWalletRecord> observer) {
        // yearMonth is sent in whatever format the caller builds, and state and type2 pass through
        // unchanged. The token is added last, like the other user-scoped maps.
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        strMap.put("ascStr",ascStr);
        strMap.put("orderField",orderField);
        strMap.put("pageNum",pageNum);
        strMap.put("pageSize",pageSize);
        strMap.put("state",state);
        strMap.put("type2",type2);
        strMap.put("yearMonth",yearMonth);
        strMap.put("token",token);
        Log.d(TAG,"钱包记录分页查询(冻结金额、明细)---下单支付: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.listWalletRecords(strMap), observer);
    }

    //计算每月收、支情况
    public static void loadMonthlyStatistics(String token, String yearMonth, BaseObserver<ResponseIDoubleData> observer) {
        Log.i(TAG, "计算每月收、支情况   yearMonth    " + yearMonth + "token   " + token);
        // Both this method and the service take token first and yearMonth second; the monthly
        // income and spending totals return in ResponseIDoubleData.
        subscribe(apiService.getMonthlyMoneyTotal(token, yearMonth), observer);
    }

    //冻结保证金总额
    public static void loadFrozenDeposit(String token, BaseObserver<ResponseIDouble> observer) {
        Log.i(TAG, "onClick: 冻结保证金总额： token " + token);
        // Only the token is sent; the total comes back as a ResponseIDouble.
        subscribe(apiService.getDepositTotal(token), observer);
    }

    //提现申请
    public static void applyWithdraw(String alipayAccount, BigDecimal money, String bankName, String bankCode, String payeeWay, String remark, String smsCode, String token, BaseObserver<ResponseLogin> observer) {
        // alipayAccount and the two bank fields all go into the map whatever payeeWay is given;
        // nothing here clears the ones that payeeWay does not use. money stays a BigDecimal inside
        // the map.
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("alipayAccount", alipayAccount);
        strMap.put("money", money);
        strMap.put("bankName", bankName);
        strMap.put("bankCode", bankCode);
        strMap.put("payeeWay", payeeWay);
        strMap.put("remark", remark);
        strMap.put("smsCode", smsCode);
        strMap.put("token", token);
        Log.d(TAG, "提现申请 请求数据: strMap=   " + new Gson().toJson(strMap));
        subscribe(apiService.addWithdrawal(strMap), observer);
    }

    //支付宝充值-app
    public static void rechargeByAlipay(BigDecimal money, String token, BaseObserver<ResponseIString> observer) {
        // The amount and the token are the only keys. The reply to a recharge request arrives as
        // ResponseIString.
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("money", money);
        strMap.put("token", token);
        Log.d(TAG, "支付宝充值-app 请求数据: strMap=   " + new Gson().toJson(strMap));
        subscribe(apiService.rechargeByAlipay(strMap), observer);
    }

    //拼团红包list
    public static void loadGroupRedPackets(String goodsSpecId, String num, String token, BaseObserver<ResponseRedPacket> observer) {
        // Uses the same three keys as loadSingleGoodsRedPackets but calls listRedPacketsForGoods;
        // the two methods differ only in that endpoint.
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        strMap.put("goodsSpecId",goodsSpecId);
        strMap.put("num",num);
        strMap.put("token",token);
        Log.d(TAG,"拼团红包list 请求数据: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.listRedPacketsForGoods(strMap), observer);
    }

    //优惠券查询
    public static void loadStateCoupons(String state, String token, BaseObserver<ResponseCoupons> observer) {
        Log.i(TAG, "onClick: 优惠券 此时的用户token为： "+token+" state: "+state);
        // state and token go by position, state first; the coupons matching that state return as
        // ResponseCoupons.
        subscribe(apiService.listCoupons(state, token), observer);
    }

    //店铺优惠券
    public static void loadShopCoupons(int id, BaseObserver<ResponseShopCoupons> observer) {
        // Takes an int store id with no token and no log line, so it works without a logged-in
        // user.
        subscribe(apiService.getStoreCoupons(id), observer);
    }

    //修改密码（验证码）： tel verCode newPassword token
    public static void updatePasswordWithVerCode(String tel, String verCode, String newPassword, String token,BaseObserver<BaseResponse> observer) {
        // Four keys go to updatePassword: tel, newPassword, token and verCode.
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("tel", tel);
        strMap.put("newPassword", newPassword);
        strMap.put("token", token);
        strMap.put("verCode", verCode);
        // The copy exists so that newPassword can be removed from what gets logged while strMap,
        // which still holds it, is sent to the service.
        Map<String, Object> logMap = new HashMap<>(strMap);
        logMap.remove("newPassword");
        Log.d(TAG, "新增收货地址 请求数据: strMap=   " + new Gson().toJson(logMap));
        Log.i(TAG, "onClick: 此时的账号为：tel   " + tel+"verCode： "+verCode+"token： "+token);
        subscribe(apiService.updatePassword(strMap), observer);
    }

    //修改手机号
    public static void updateTel(String tel, String verCode, String token, BaseObserver<ResponseLogin> observer) {
        Map<String, Object> strMap = new HashMap<>();
        // The new number, its code and the token go in one map to editTel; the refreshed account
        // comes back as ResponseLogin.
        strMap.put("tel", tel);
        strMap.put("verCode", verCode);
        strMap.put("token", token);
        Log.i(TAG, "onClick: 此时App修改手机号为：" + tel + "验证码：" + verCode + "token：" + token);
        subscribe(apiService.editTel(strMap), observer);
    }

    //修改邮箱
    public static void updateMail(String mail, String verCode, String token, BaseObserver<ResponseLogin> observer) {
        Map<String, Object> strMap = new HashMap<>();
        // Same shape as updateTel with mail in place of tel, sent to editMail.
        strMap.put("mail", mail);
        strMap.put("verCode", verCode);
        strMap.put("token", token);
        Log.i(TAG, "onClick: 此时App修改邮箱为：" + mail + "验证码：" + verCode + "token：" + token);
        subscribe(apiService.editMail(strMap), observer);
    }

    //修改用户资料
    public static void updateUserInfo(String nickname, String introduction, String sex, String birthday, String province, String city, String area, String hobby, String dominant, String profession, String token, BaseObserver<ResponseLogin> observer) {
        Map<String, Object> strMap = new HashMap<>();
        // Each of the ten profile fields goes into the map on every call, whether or not the user
        // changed it, together with the token.
        strMap.put("nickname", nickname);
        strMap.put("introduction", introduction);
        strMap.put("sex", sex);
        strMap.put("birthday", birthday);
        strMap.put("province", province);
        strMap.put("city", city);
        strMap.put("area", area);
        strMap.put("hobby", hobby);
        strMap.put("dominant", dominant);
        strMap.put("profession", profession);
        strMap.put("token", token);
        Log.i(TAG, "onClick: 此时的昵称为：" + nickname + "简介：" + introduction + "性别：" + sex + "生日：" + birthday + "地区：" + province + city + area + "兴趣爱好：" + hobby + "擅长领域：" + dominant + "职业：" + profession);
        subscribe(apiService.editCustomer(strMap), observer);
    }

    //修改头像：fileName 为已上传的文件名
    public static void uploadAvatar(String fileName, String token, BaseObserver<ResponseLogin> observer) {
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("touxiang", fileName);
        strMap.put("token", token);
        Log.i(TAG, "onClick: 文件名： " + fileName + "token： " + token);
        subscribe(apiService.uploadAvatar(fileName, token), observer);
    }

    //上传企业信息及营业执照、法人身份证照片
    public static void uploadCompanyInfo(String company, String license, String legalPerson, String legalPersonIdcard, String licenseImgPath, String cardFrontImgPath, String cardBackImgPath, String contact, String contactTel, String token, BaseObserver<ResponseLogin> observer) {
        // Sends a multipart form of seven text fields and three image files. The paths become File
        // objects without checks, and OkHttp reads each file only when the body is written during
        // the request, so a missing or unreadable path is not noticed here.
        Log.e(TAG, "uploadImages: 开始上传...");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        File licenseFile = new File(licenseImgPath);
        File cardFrontFile = new File(cardFrontImgPath);
        File cardBackFile = new File(cardBackImgPath);
        // Each image part is typed multipart/form-data rather than an image type, and the server
        // sees that content type on all three files.
        RequestBody licenseBody = RequestBody.create(MediaType.parse("multipart/form-data"), licenseFile);
        RequestBody cardFrontBody = RequestBody.create(MediaType.parse("multipart/form-data"), cardFrontFile);
        RequestBody cardBackBody = RequestBody.create(MediaType.parse("multipart/form-data"), cardBackFile);
        builder.addFormDataPart("company", company);
        builder.addFormDataPart("license", license);
        builder.addFormDataPart("legalPerson", legalPerson);
        builder.addFormDataPart("legalPersonIdcard", legalPersonIdcard);
        builder.addFormDataPart("contact", contact);
        builder.addFormDataPart("contactTel", contactTel);
        builder.addFormDataPart("token", token);
        // licenseImg, legalPersonCardIdImg1 and legalPersonCardIdImg2 are the field names the
        // server reads. The file name sent with each part is the last path segment, so
        // "/sdcard/a/lic.jpg" is sent as "lic.jpg".
        builder.addFormDataPart("licenseImg", licenseFile.getName(), licenseBody);
        builder.addFormDataPart("legalPersonCardIdImg1", cardFrontFile.getName(), cardFrontBody);
        builder.addFormDataPart("legalPersonCardIdImg2", cardBackFile.getName(), cardBackBody);
        Log.i(TAG, "onClick: 此时的企业名称为：" + company + "社会信用代码：" + license + "法人Card" + legalPersonIdcard + "token：" + token + "营业执照：" + licenseImgPath + "法人正面照：" + cardFrontImgPath + "法人反面照：" + cardBackImgPath + "联系人：" + contact + "电话：" + contactTel);
        // The form is built only to take out its parts, which businessAuthentication accepts as a
        // List. build() succeeds because ten parts were added; the FORM type and boundary stay
        // with the built body, and only the parts go on.
        List<MultipartBody.Part> parts = builder.build().parts();
        subscribe(apiService.businessAuthentication(parts), observer);
    }

    //用户绑定会员卡
    public static void bindMemberCard(String cardNumber, String password, String token, BaseObserver<ResponseLogin> observer) {
        Log.i(TAG, "用户绑定会员卡 cardNumber " + cardNumber + "token  " + token);
        // cardNumber, password and token go by position to bindVipCard. The log line leaves out
        // the password.
        subscribe(apiService.bindVipCard(cardNumber, password, token), observer);
    }

    //按id获取账号信息
    public static void loadUserById(String id, BaseObserver<ResponseLogin> observer) {
        Log.i(TAG, "onClick: 此时的id为：" + id);
        // id is a String passed unchanged; the account comes back as ResponseLogin like the login
        // calls.
        subscribe(apiService.getCustomerDetail(id), observer);
    }

    //编辑收货地址
    public static void editAddress(int id, String buyer, String tel, String province, String city, String area, String address, int isMain, String token, BaseObserver<BaseResponse> observer) {
        // The int id picks the address to overwrite. The remaining keys match addAddress, so the
        // full address is sent every time, and isMain is an int.
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("id", id);
        strMap.put("buyer", buyer);
        strMap.put("tel", tel);
        strMap.put("province", province);
        strMap.put("city", city);
        strMap.put("area", area);
        strMap.put("address", address);
        strMap.put("isMain", isMain);
        strMap.put("token", token);
        Log.d(TAG, "编辑收货地址 请求数据: strMap=   " + new Gson().toJson(strMap));
        subscribe(apiService.editBuyerAddress(strMap), observer);
    }

    //新增评价
    public static void submitEvaluation(String content, String evalImgs, String goodsId, String orderGoodsId, String ordersId, String storeId, String starExpress, String starGoods, String starServer, String token, BaseObserver<BaseResponse> observer) {
        Map<String, Object> strMap = new HashMap<>();
        // starExpress, starGoods and starServer are strings, and evalImgs is one string holding
        // all the images in the caller's joined form.
        strMap.put("content", content);
        strMap.put("evalImgs", evalImgs);
        strMap.put("goodsId", goodsId);
        strMap.put("orderGoodsId", orderGoodsId);
        strMap.put("ordersId", ordersId);
        strMap.put("storeId", storeId);
        strMap.put("starExpress", starExpress);
        strMap.put("starGoods", starGoods);
        strMap.put("starServer", starServer);
        strMap.put("token", token);
        Log.d(TAG, "新增评价: strMap=   " + new Gson().toJson(strMap));
        subscribe(apiService.addEvaluation(strMap), observer);
    }

    //评价点赞/去赞
    public static void likeEvaluation(String evalId, String token, BaseObserver<ResponseLikeUp> observer) {
        Log.i(TAG, "onClick: 点赞/去赞： token " + token + "evalId: " + evalId);
        // One endpoint handles both liking and unliking. The caller learns the outcome only from
        // the ResponseLikeUp passed to the observer.
        subscribe(apiService.likeEvaluation(evalId, token), observer);
    }

    //商品详情
    public static void loadGoodsInfo(String goodsId, String token, BaseObserver<ResponseGoodsInfo> observer) {
        Log.i(TAG, "onClick: 此时的商品ID为： "+goodsId);
        // goodsId and token go by position; the token is sent along with the goods lookup.
        subscribe(apiService.getGoodsDetail(goodsId,token), observer);
    }

    //商品规格
    public static void loadGoodsSpec(String goodsId, BaseObserver<ResponseGoodsSpec> observer) {
        Log.i(TAG, "onClick: 此时的商品ID为： "+goodsId);
        // Only goodsId is sent. The specification list comes from getGoodsSpecsSimple, while the
        // spec prices come from the separate call in loadGoodsSpecSku.
        subscribe(apiService.getGoodsSpecsSimple(goodsId), observer);
    }

    //商品运费模板
    public static void loadExpressTemplate(String goodsId, BaseObserver<ResponseExpressTemplate> observer) {
        Log.i(TAG, "onClick: 此时的用户商品Id为： goodsId " + goodsId);
        // Only goodsId is sent, with no token; the shipping template returns as
        // ResponseExpressTemplate.
        subscribe(apiService.getExpressTemplate(goodsId), observer);
    }

    //加入收藏
    public static void addToCollection(String goodsId, String token, BaseObserver<BaseResponse> observer) {
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        // Collections are keyed by goodsId, not by specification. The map matches
        // removeCollection's exactly; only the endpoint differs.
        strMap.put("goodsId",goodsId);
        strMap.put("token",token);
        Log.d(TAG," 加入 收藏: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.addCollectRecord(strMap), observer);
    }

    //删除收藏
    public static void removeCollection(String goodsId, String token, BaseObserver<BaseResponse> observer) {
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        // Same two keys as addToCollection, sent to deleteCollectRecord.
        strMap.put("goodsId",goodsId);
        strMap.put("token",token);
        Log.d(TAG," 删除 收藏: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.deleteCollectRecord(strMap), observer);
    }

    //商品评价分页列表
    public static void loadEvaluations(String ascStr, String goodsId, String orderField, String flag, String pageNum, String pageSize, String token, BaseObserver<ResponseGoodsEvaluation> observer) {
        Map<String ,Object> strMap=new HashMap<String ,Object>();

        // flag passes through unchanged next to the paging and sorting values, and all seven are
        // strings.
        strMap.put("ascStr",ascStr);
        strMap.put("goodsId",goodsId);
        strMap.put("orderField",orderField);
        strMap.put("flag",flag);
        strMap.put("pageNum",pageNum);
        strMap.put("pageSize",pageSize);
        strMap.put("token",token);
        Log.d(TAG,"评价分页列表: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.listEvaluationPage(strMap), observer);
    }
    //商品规格价格
    public static void loadGoodsSpecSku(String goodsId, BaseObserver<ResponseGoodsSpecSku> observer) {
        Log.i(TAG, "onClick: 此时的商品ID为： "+goodsId);
        // Only goodsId is sent; the spec prices come back as ResponseGoodsSpecSku.
        subscribe(apiService.getGoodsSpecSkus(goodsId), observer);
    }
    //单商品获取费用，获取金额
    public static void fetchSingleGoodsCost(String token, int goodsSpecId, int num, BaseObserver<ResponseCostBean> observer) {
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        // goodsSpecId and num are ints here, so they go into the map as Integer values, unlike
        // most methods in this class, which take them as strings.
        strMap.put("goodsSpecId",goodsSpecId);
        strMap.put("num",num);
        strMap.put("token",token);
        Log.d(TAG,"新接口----单商品获取费用，获取金额: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.getOrderFee(strMap), observer);
    }

    //分页查询 收藏 商品
    public static void loadCollectedGoodsPage(String ascStr, String orderField, String pageNum, String pageSize, String token, BaseObserver<ResponseCollectRecordPage> observer) {
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        // Paging and sorting keys plus the token; the page of saved goods returns as
        // ResponseCollectRecordPage.
        strMap.put("ascStr",ascStr);
        strMap.put("orderField",orderField);
        strMap.put("pageNum",pageNum);
        strMap.put("pageSize",pageSize);
        strMap.put("token",token);
        Log.d(TAG,"分页查询 收藏 商品: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.listCollectRecordPage(strMap), observer);
    }

    //分页砍价商品查询
    public static void loadBargainGoodsPage(String ascStr, String orderField, String pageNum, String pageSize, String token, BaseObserver<ResponseCollectRecord> observer) {
        Map<String ,Object> strMap=new HashMap<String ,Object>();

        // Sends the same five keys as loadCollectedGoodsPage to listBargainGoods, and the result
        // is typed ResponseCollectRecord.
        strMap.put("ascStr",ascStr);
        strMap.put("orderField",orderField);
        strMap.put("pageNum",pageNum);
        strMap.put("pageSize",pageSize);
        strMap.put("token",token);
        Log.d(TAG,"分页砍价商品查询: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.listBargainGoods(strMap), observer);
    }

    //发起砍价
    public static void startBargain(String goodsId, String token, BaseObserver<ResponseIString> observer) {
        Map<String, Object> strMap = new HashMap<>();
        // Only goodsId and token are sent; the reply arrives as ResponseIString.
        strMap.put("goodsId", goodsId);
        strMap.put("token", token);
        Log.d(TAG, "发起砍价: strMap=   " + new Gson().toJson(strMap));
        subscribe(apiService.bargainGoods(strMap), observer);
    }

    //一个商品订单（从商品页面直接下单），获取金额
    public static void fetchSingleGoodsOrderCost(String couponCustId, String couponExpressId, String distributeCustId, String activityType, String goodsSpecId, String num, String redPacketId, String flag, String buyerAddressId, String remarks, String token, BaseObserver<ResponseCostBean> observer) {
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        // Eleven string keys are sent. settleSingleGoodsOrder sends the identical keys, so the
        // same values can price the order here and then settle it there.
        strMap.put("couponCustId",couponCustId);
        strMap.put("couponExpressId",couponExpressId);
        strMap.put("distributeCustId",distributeCustId);
        strMap.put("activityType",activityType);
        strMap.put("goodsSpecId",goodsSpecId);
        strMap.put("num",num);
        strMap.put("redPacketId",redPacketId);
        strMap.put("flag",flag);
        strMap.put("buyerAddressId",buyerAddressId);
        strMap.put("remarks",remarks);
        strMap.put("token",token);
        Log.d(TAG,"一个商品订单（从商品页面直接下单），获取金额: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.getOneOrderCost(strMap), observer);
    }

    //一个商品订单（从商品页面直接下单），结算
    public static void settleSingleGoodsOrder(String couponCustId, String couponExpressId, String distributeCustId, String activityType, String goodsSpecId, String num, String redPacketId, String flag, String buyerAddressId, String remarks, String token, BaseObserver<ResponseInt> observer) {
        Map<String, Object> strMap = new HashMap<>();
        // Same keys as fetchSingleGoodsOrderCost, sent to addOneOrder. The result is a ResponseInt
        // rather than a cost bean.
        strMap.put("couponCustId", couponCustId);
        strMap.put("couponExpressId", couponExpressId);
        strMap.put("distributeCustId", distributeCustId);
        strMap.put("activityType", activityType);
        strMap.put("goodsSpecId", goodsSpecId);
        strMap.put("num", num);
        strMap.put("redPacketId", redPacketId);
        strMap.put("flag", flag);
        strMap.put("buyerAddressId", buyerAddressId);
        strMap.put("remarks", remarks);
        strMap.put("token", token);
        Log.d(TAG, "一个商品订单（从商品页面直接下单），结算: strMap=   " + new Gson().toJson(strMap));
        subscribe(apiService.addOneOrder(strMap), observer);
    }

    //拼团（发起、参团）获取金额
    public static void fetchGroupBuyCost(String buyerAddressId, String couponCustId, String couponExpressId, String custIdPin, String flag, String goodsSpecId, String num, String redPacketId, String pinFlag, String pinOrderId, String pinShopId, String remarks, String token, BaseObserver<ResponseCostBean> observer) {
        Map<String, Object> strMap = new HashMap<>();
        // Thirteen string keys are sent, including the group-buy fields custIdPin, pinFlag,
        // pinOrderId and pinShopId, which pass through unchanged. placeGroupBuyOrder sends the
        // same keys.
        strMap.put("buyerAddressId", buyerAddressId);
        strMap.put("couponCustId", couponCustId);
        strMap.put("couponExpressId", couponExpressId);
        strMap.put("custIdPin", custIdPin);
        strMap.put("flag", flag);
        strMap.put("goodsSpecId", goodsSpecId);
        strMap.put("num", num);
        strMap.put("redPacketId", redPacketId);
        strMap.put("pinFlag", pinFlag);
        strMap.put("pinOrderId", pinOrderId);
        strMap.put("pinShopId", pinShopId);
        strMap.put("remarks", remarks);
        strMap.put("token", token);
        Log.d(TAG, "拼团 下单/获取费用接口   获取金额---拼团(发起、参团): strMap=   " + new Gson().toJson(strMap));
        subscribe(apiService.getGroupOrderCost(strMap), observer);
    }

    //拼团下单（发起、参团）结算
    public static void placeGroupBuyOrder(String buyerAddressId, String couponCustId, String couponExpressId, String custIdPin, String flag, String goodsSpecId, String num, String redPacketId, String pinFlag, String pinOrderId, String pinShopId, String remarks, String token, BaseObserver<ResponseInt> observer) {
        Map<String, Object> strMap = new HashMap<>();
        // Same keys as fetchGroupBuyCost, sent to addGroupOrder, with a ResponseInt result.
        strMap.put("buyerAddressId", buyerAddressId);
        strMap.put("couponCustId", couponCustId);
        strMap.put("couponExpressId", couponExpressId);
        strMap.put("custIdPin", custIdPin);
        strMap.put("flag", flag);
        strMap.put("goodsSpecId", goodsSpecId);
        strMap.put("num", num);
        strMap.put("redPacketId", redPacketId);
        strMap.put("pinFlag", pinFlag);
        strMap.put("pinOrderId", pinOrderId);
        strMap.put("pinShopId", pinShopId);
        strMap.put("remarks", remarks);
        strMap.put("token", token);
        Log.d(TAG, "拼团下单(发起、参团)  结算: strMap=   " + new Gson().toJson(strMap));
        subscribe(apiService.addGroupOrder(strMap), observer);
    }
    //足迹-分页查询 收藏 商品
    public static void loadBrowseHistory(String token, BaseObserver<ResponseBrowseRecordList> observer) {
        Log.i(TAG, "足迹-分页查询 收藏 商品");
        // Only the token is sent, with no page number or page size, so any paging is left to the
        // server.
        subscribe(apiService.listBrowseRecords(token), observer);
    }

    //单商品下单（商品页面），结算
    public static void placeSingleGoodsOrder(String token, int buyerAddressId, int goodsSpecId, int num, String remarks, BaseObserver<ResponsePlaceOrderBean> observer) {
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        // Sends five keys with int ids and no coupon, red packet or activity keys, unlike
        // settleSingleGoodsOrder. The reply arrives as ResponsePlaceOrderBean.
        strMap.put("token",token);
        strMap.put("buyerAddressId",buyerAddressId);
        strMap.put("goodsSpecId",goodsSpecId);
        strMap.put("num",num);
        strMap.put("remarks",remarks);

        Log.d(TAG,"新接口----单商品单商品下单，结算: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.createOrder(strMap), observer);
    }

    //新增收货地址
    public static void addAddress(String buyer, String tel, String province, String city, String area, String address, int isMain, String token, BaseObserver<BaseResponse> observer) {
        Map<String, Object> strMap = new HashMap<>();
        // Same keys as editAddress minus id; with no id in the map, the address is added rather
        // than overwritten.
        strMap.put("buyer", buyer);
        strMap.put("tel", tel);
        strMap.put("province", province);
        strMap.put("city", city);
        strMap.put("area", area);
        strMap.put("address", address);
        strMap.put("isMain", isMain);
        strMap.put("token", token);
        Log.d(TAG, "新增收货地址 请求数据: strMap=   " + new Gson().toJson(strMap));
        subscribe(apiService.addBuyerAddress(strMap), observer);
    }

    //获取默认收货地址
    public static void loadDefaultAddress(String token, BaseObserver<ResponseDefaultAddress> observer) {
        Log.i(TAG, "onClick: 此时的用户token为： "+token);
        // Only the token is sent; the default address returns as ResponseDefaultAddress.
        subscribe(apiService.getDefaultAddress(token), observer);
    }

    //快递公司和对应编码
    public static void loadExpressCompanies(BaseObserver<ResponseExpress> observer) {
        Log.i(TAG, "onClick: 快递公司和对应编码对象： ");
        // Takes no arguments; the list of express companies and their codes returns as
        // ResponseExpress.
        subscribe(apiService.listExpressCodes(), observer);
    }

    //快递详情
    public static void loadExpressDetails(String expressCompany, String expressNo, BaseObserver<ResponseExpressDetails> observer) {
        Log.i(TAG, "onClick: 快递公司和对应编码对象： token ");
        // The company and the tracking number go by position, with no token.
        subscribe(apiService.getExpressDetails(expressCompany, expressNo), observer);
    }

    //单商品使用的红包list
    public static void loadSingleGoodsRedPackets(String goodsSpecId, String num, String token, BaseObserver<ResponseRedPacket> observer) {
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        // Uses the same three keys as loadGroupRedPackets but calls listRedPacketsForOneGoods.
        strMap.put("goodsSpecId",goodsSpecId);
        strMap.put("num",num);
        strMap.put("token",token);
        Log.d(TAG,"单商品使用的红包list 请求数据: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.listRedPacketsForOneGoods(strMap), observer);
    }

    //退单原因
    public static void loadRefundReasons(String token, BaseObserver<ResponseExpressBean> observer) {
        Log.i(TAG, "onClick: 退单原因List  token   "+token);
        // Only the token is sent; the reasons are parsed as ResponseExpressBean.
        subscribe(apiService.listRefundReasons(token), observer);
    }
    //店铺主页
    public static void loadStoreMain(String storeId, BaseObserver<ResponseStoreMain> observer) {
        Log.i(TAG, "onClick: 店铺主页：  storeId "+storeId);
        // storeId is a String here, while loadShopCoupons takes the store as an int.
        subscribe(apiService.getStoreMain(storeId), observer);
    }

    //图片服务器地址
    public static void loadImgServerUrl(BaseObserver<ResponseImgServerUrl> observer) {
        // Takes no arguments and logs nothing; the server address returns as ResponseImgServerUrl.
        subscribe(apiService.getImgServerUrl(), observer);
    }

    //获取oss服务临时账号信息
    public static void loadOssParams(BaseObserver<ResponseOSSParms> observer) {
        Log.i(TAG, "onClick: 获取oss服务临时账号信息： ");
        // Takes no arguments; the temporary storage account returns as ResponseOSSParms.
        subscribe(apiService.getOssSts(), observer);
    }

    //取消订单
    public static void cancelOrder(String orderId, String token, BaseObserver<BaseResponse> observer) {
        Log.i(TAG, "onClick: 取消订单接口： orderId "+orderId+"token "+token);
        // The order id and the token go by position, id first, the same pattern deleteOrder,
        // remindDelivery and confirmReceipt follow.
        subscribe(apiService.cancelOrder(orderId, token), observer);
    }

    //商品订单列表
    public static void loadGoodsOrders(String orderState, String pageNum, String token, BaseObserver<ResponseGoodsOrder> observer) {
        // Only orderState, pageNum and token are sent, with no page size key. listGroupOrders
        // takes the same keys.
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        strMap.put("orderState",orderState);
        strMap.put("pageNum",pageNum);
        strMap.put("token",token);
        Log.d(TAG,"商品订单列表接口: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.listOrders(strMap), observer);
    }
    //退单列表
    public static void loadRefundOrders(String refundState, String pageNum, String token, BaseObserver<ResponseGoodsOrder> observer) {
        // Uses the orders list's map shape with refundState in place of orderState, and its result
        // is also a ResponseGoodsOrder.
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("refundState", refundState);
        strMap.put("pageNum", pageNum);
        strMap.put("token", token);
        Log.d(TAG, "退单的列表List: strMap=   " + new Gson().toJson(strMap));
        subscribe(apiService.listRefunds(strMap), observer);
    }
    //用户取消退单
    public static void cancelRefund(String refundId, String token, BaseObserver<BaseResponse> observer) {
        Log.i(TAG, "onClick: 用户取消退单api： refundId " + refundId + "token " + token);
        // refundId and token go by position to cancelRefund; only success or failure comes back,
        // as a BaseResponse.
        subscribe(apiService.cancelRefund(refundId, token), observer);
    }
    //删除订单
    public static void deleteOrder(String orderId, String token, BaseObserver<BaseResponse> observer) {
        Log.i(TAG, "onClick: 删除订单接口： orderId "+orderId+"token "+token);
        // orderId and token go by position to deleteOrder.
        subscribe(apiService.deleteOrder(orderId, token), observer);
    }
    //提醒发货
    public static void remindDelivery(String ordersId, String token, BaseObserver<BaseResponse> observer) {
        Log.i(TAG, "onClick: 提醒发货： ordersId "+ordersId+"token "+token);
        // ordersId and token go by position to remindDelivery.
        subscribe(apiService.remindDelivery(ordersId, token), observer);
    }
    //确认收货
    public static void confirmReceipt(String orderId, String token, BaseObserver<BaseResponse> observer) {
        Log.i(TAG, "onClick: 确认收货： orderId "+orderId+"token "+token);
        // orderId and token go by position to confirmReceipt.
        subscribe(apiService.confirmReceipt(orderId, token), observer);
    }

    //支付宝支付-订单信息
    public static void requestAlipayPayment(List<Integer> ordersIdList, String token, BaseObserver<ResponseAliPayBean> observer) {
        // Several orders can be paid at once. The Integer list becomes a JSON array, so orders 12
        // and 15 send "ordersIdList":[12,15] beside the token, with the keys in HashMap order.
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("ordersIdList", ordersIdList);
        strMap.put("token", token);
        String json=new Gson().toJson(strMap);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Log.d(TAG, "支付宝支付-订单信息: json=   " + json);
        subscribe(apiService.payByAlipay(body), observer);
    }

    //支付宝支付-订单信息
    public static void requestAlipayGroupPayment(List<Integer> ordersIdList, String token, BaseObserver<ResponseAliPayBean> observer) {
        // Builds the same JSON body as requestAlipayPayment but sends it to payByAlipayPin, which
        // is used for group-buy orders.
        Map<String, Object> strMap = new HashMap<>();
        strMap.put("ordersIdList", ordersIdList);
        strMap.put("token", token);
        String json = new Gson().toJson(strMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Log.d(TAG, "支付宝支付-订单信息: json=   " + json);
        subscribe(apiService.payByAlipayPin(body), observer);
    }


    //拼团订单列表
    public static void loadGroupOrders(String orderState, String pageNum, String token, BaseObserver<ResponseGoodsOrder> observer) {
        // Same keys as loadGoodsOrders, sent to listGroupOrders.
        Map<String ,Object> strMap=new HashMap<String ,Object>();
        strMap.put("orderState",orderState);
        strMap.put("pageNum",pageNum);
        strMap.put("token",token);
        Log.d(TAG,"订单列表接口-拼团: strMap=   "+new Gson().toJson(strMap));
        subscribe(apiService.listGroupOrders(strMap), observer);
    }
    //订单详情
    public static void loadOrderDetails(String orderId, String token, BaseObserver<ResponseOrderDetails> observer) {
        Log.i(TAG, "onClick: 订单详情接口： orderId "+orderId+"token "+token);
        // orderId and token go by position; the group-buy variant below uses the same result type.
        subscribe(apiService.getOrderDetails(orderId, token), observer);
    }
    //订单详情(拼团)
    public static void loadGroupOrderDetails(String orderPinId, String token, BaseObserver<ResponseOrderDetails> observer) {
        Log.i(TAG, "onClick: 订单详情接口---拼团： orderPinId "+orderPinId+"token "+token);
        // Takes orderPinId in place of orderId and calls getGroupOrderDetails, with its reply also
        // parsed as ResponseOrderDetails.
        subscribe(apiService.getGroupOrderDetails(orderPinId, token), observer);
    }


    //发送验证码（手机）
    public static void sendVerifyCodeByPhone(String tel, BaseObserver<ResponseLogin> observer) {
        Log.i(TAG, "onClick: 此时的发送验证码，通过手机发送为："+tel);
        // Sends the phone number to sendSmsVerCode and expects ResponseLogin.
        // sendVerifyCodeByUsername calls a different endpoint with a BaseResponse observer.
        subscribe(apiService.sendSmsVerCode(tel), observer);
    }


}
