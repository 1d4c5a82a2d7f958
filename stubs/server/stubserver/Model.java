/*
 * Part of the stand-in for the shop's backend (see ShopServer): the in-memory state and the
 * entities it holds, loaded once from the seed file. Field names follow the JSON keys the app
 * reads, so most entities can be written out as they are.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Everything the server knows. Every list is non-null after {@link #load}. */
final class Model {

    static class Entity {
        int id;
    }

    /** Served as the app's UserInfo, without the password and with the caller's token added. */
    static class User extends Entity {
        String username, password, nickname, tel, email, touxiang, realName, birthday, sex;
        String introduction, province, city, area, hobby, dominant, profession, idcard;
        String registTime, updateTime, atcApplyTime, alipayAccount;
        String company, license, licenseImg, legalPerson, legalPersonIdcard;
        String legalPersonIdcardImg1, legalPersonIdcardImg2, contact, contactTel;
        int type = 1, stateAtc = -2, state = 1, vip;
        double amount, amountFrozen;
    }

    static class VipCard {
        String cardNumber, password;
        int vip, custId;
    }

    /** A money-off rule: at least {@code limit} spent takes {@code money} off. */
    static class Reduction {
        double limit, money;
    }

    static class Store extends Entity {
        int custId;
        String name, touxiang, tel;
        float composite;
        int saleMonthly, saleNum;
        List<Reduction> reduceRules = new ArrayList<>();
    }

    static class GoodsType extends Entity {
        String name, img;
        int level, parentId;
    }

    static class IndexType extends Entity {
        int typeId, level, sortNum, state = 1;
        String typeValue, typeImg;
    }

    static class Banner extends Entity {
        String img, content;
        int goodsId, orderKey;
    }

    static class ExpressTemplate extends Entity {
        String name, goodsAddress, sendTime;
        int express = 1, type = 1;
        double free;
        List<FreightRule> moneyList = new ArrayList<>();
    }

    static class FreightRule extends Entity {
        String provinces;
        int firstNum, nextNum;
        double firstMoney, nextMoney;
    }

    static class Goods extends Entity {
        int storeId, type1Id, type2Id, type3Id, expressTemplateId, inVipDiscount;
        int saleNum, saleMonthly, collectNum, upDownShelf = 1;
        String subject, subjectImg, sendAddressProvince, sendAddressCity, upTime;
        double weight;
        List<String> imgs = new ArrayList<>(), contentImgs = new ArrayList<>();
        List<Property> properties = new ArrayList<>();
        List<SpecGroup> specs = new ArrayList<>();
        List<Sku> skus = new ArrayList<>();
        PinConfig pin;
        BargainConfig bargain;
    }

    static class Property {
        String propertyName, propertyValue;
    }

    /** One spec dimension, served by /app/goodsSpec/findListSimple: key "spec1", name "颜色". */
    static class SpecGroup {
        String key, name;
        List<String> list = new ArrayList<>();
    }

    static class Sku extends Entity {
        int goodsId, num;
        String spec1Value = "", spec2Value = "", spec3Value = "", specImg, updateTime;
        double price, priceInit, pricePin, priceVip1, priceVip2;
    }

    static class PinConfig {
        int pinShopId, pinNum;
    }

    static class BargainConfig {
        int num, freeBargainNum;
    }

    /** A coupon as issued by the platform (allB2c 1) or a store; type 1 goods, 2 shipping. */
    static class Coupon extends Entity {
        String title, desc, startTime, endTime, goodsIds = "";
        double money, limitMoney;
        int type = 1, allB2c, storeId, quantity;
    }

    /** A coupon held by a customer; state 1 unused, 2 used (3, expired, is worked out). */
    static class CouponCust extends Entity {
        int custId, couponId, state = 1;
        String getTime;
    }

    static class RedPacket extends Entity {
        String name, endTime;
        double money, limit;
    }

    static class RedPacketCust extends Entity {
        int custId, redPacketId, state = 1;
        String getTime, updateTime;
    }

    /** Served as the app's AddressModel; isMain 2 marks the default. */
    static class Address extends Entity {
        int custId, isMain = 1;
        String buyer, tel, province, city, area, address, updateTime;
    }

    static class ExpressCompany extends Entity {
        String name, code;
    }

    static class Reason extends Entity {
        String reason;
    }

    static class Filter {
        String name;
        List<String> mlist = new ArrayList<>();
    }

    static class CartLine extends Entity {
        int custId, goodsSpecId, num;
        String updateTime;
    }

    /**
     * An order of one store. type 1 normal, 2 group-buy, 3 bargain. state: 1 unpaid, 2/8 to ship,
     * 3/9 to receive, 4/13 to evaluate, 5/10 done, 7/11 closed.
     */
    static class Order extends Entity {
        String orderNo, createTime, payTime, getTime, sendTime, payNumber, remark, remindTime;
        int custId, storeId, state = 1, type = 1, payWay, pinGroupId, distributeCustId;
        String buyer, buyerTel, province, city, area, address, expressCompany, expressNo;
        double expressMoney, discountMoney, couponMoney, couponExpressMoney, redPacketMoney;
        double storeReduceMoney, crossStoreReduceMoney, actualMoney;
        int couponCustId, couponExpressId, redPacketCustId;
        List<Trace> traces = new ArrayList<>();
        List<OrderGoods> goods = new ArrayList<>();
    }

    /** Served as the app's OrderGoodsBean. state: 1 normal, 2 refunding, 3 refund cancelled, 4 refunded. */
    static class OrderGoods {
        int orderGoodsId, ordersId, goodsId, goodsSpecId, num, state = 1;
        String goodsName, goodsSubject, goodsSpec1, goodsSpec1Value, goodsSpec2, goodsSpec2Value, specImg;
        double price, commonPrice, priceFinal;
        boolean evaluated;
    }

    static class Trace {
        String context, ftime;
    }

    /** A group-buy group: state 1 gathering, 2 complete. */
    static class PinGroup extends Entity {
        int pinShopId, goodsId, leaderId, state = 1;
        String createTime;
        List<Integer> members = new ArrayList<>();
    }

    /** state: 1 waiting for the store, 2 refused, 3 agreed (send back), 4 sent back, 5-6 done, 7 closed. */
    static class Refund extends Entity {
        int ordersId, custId, storeId, reasonId, type, state = 1;
        String content, createTime, appealTime, appealRemark, expressCompany, expressNo;
        double returnMoney;
        List<Integer> orderGoodsIds = new ArrayList<>();
        List<String> imgs = new ArrayList<>(), appealImgs = new ArrayList<>();
    }

    static class Evaluation extends Entity {
        int goodsId, storeId, custId, ordersId, orderGoodsId, starGoods = 5, starExpress = 5, starServer = 5;
        String content, imgs = "", updateTime, spec1, spec1Value, spec2, spec2Value;
        List<Integer> upCustIds = new ArrayList<>();
    }

    static class Collect extends Entity {
        int custId, goodsId;
        String time;
    }

    static class Browse extends Entity {
        int custId, goodsId;
        String time;
    }

    /** A customer's bargain; status "1" not started, "2" going, "3" reached, "4" ordered. */
    static class Bargain extends Entity {
        int custId, goodsId, hasBargainNum;
        double hasBargainAmount;
        String status = "2", createTime;
    }

    /** Served as the app's RecordsMoneyBean. type 1 in, -1 out; state -2 paying, -1 frozen, 1 done, 2 failed. */
    static class WalletRecord extends Entity {
        int custId, type, type2, payWay, state;
        double money, amout, amoutPre;
        String remark, updateTime, threeOutTradeNo;
    }

    static class Config {
        String imgServerUrl = "", alipayAppId = "", ossAccessKeyId = "", ossAccessKeySecret = "", imAppKey = "";
        List<Reduction> crossStoreRules = new ArrayList<>();
    }

    Config config = new Config();
    Map<String, Integer> sessions = new HashMap<>();
    /** The IM token issued for each IM account. */
    Map<String, String> imTokens = new HashMap<>();
    List<User> users;
    List<VipCard> vipCards;
    List<Store> stores;
    List<GoodsType> types;
    List<IndexType> indexTypes;
    List<Banner> banners;
    List<ExpressTemplate> expressTemplates;
    List<Goods> goods;
    List<Coupon> coupons;
    List<CouponCust> couponCusts;
    List<RedPacket> redPackets;
    List<RedPacketCust> redPacketCusts;
    List<Address> addresses;
    JsonArray provinces = new JsonArray();
    List<ExpressCompany> expressCompanies;
    List<Reason> refundReasons;
    List<Filter> filters;
    List<CartLine> cart;
    List<Order> orders;
    List<PinGroup> pinGroups;
    List<Refund> refunds;
    List<Evaluation> evaluations;
    List<Collect> collects;
    List<Browse> browses;
    List<Bargain> bargains;
    List<WalletRecord> walletRecords;

    static Model load(Path seed) throws IOException {
        Model m = new Gson().fromJson(Files.readString(seed, StandardCharsets.UTF_8), Model.class);
        try {
            for (Field f : Model.class.getDeclaredFields()) {
                if (f.getType() == List.class && f.get(m) == null) f.set(m, new ArrayList<>());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (Goods g : m.goods) for (Sku s : g.skus) s.goodsId = g.id;
        for (Order o : m.orders) {
            for (OrderGoods og : o.goods) {
                og.ordersId = o.id;
                if (og.goodsSubject == null) og.goodsSubject = og.goodsName;
            }
        }
        return m;
    }

    /** The next free id of a list of entities. */
    static int nextId(List<? extends Entity> list) {
        int max = 0;
        for (Entity e : list) max = Math.max(max, e.id);
        return max + 1;
    }

    int nextOrderGoodsId() {
        int max = 0;
        for (Order o : orders) for (OrderGoods og : o.goods) max = Math.max(max, og.orderGoodsId);
        return max + 1;
    }

    static <T extends Entity> T byId(List<T> list, int id) {
        for (T e : list) if (e.id == id) return e;
        return null;
    }
}
