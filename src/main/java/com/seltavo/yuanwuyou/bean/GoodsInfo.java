/*
 * Holds everything the product detail page shows for one item: the core goods record, bargain and
 * group-buy activity data, three image and property lists, and a collect flag. Each field is set
 * and read through plain accessors, and nothing is computed here. The class is Serializable so an
 * instance can travel whole, as inside GoodsInfoPassData. That works only if every non-null object
 * it references is Serializable too. No serialVersionUID is declared, so the default one follows
 * the class structure, and adding or removing members changes it.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;
import java.util.List;

//商品详情页数据列表bean类
public class GoodsInfo implements Serializable{
    /**
     * Main product record. In the sample below it is the object under "goods", with id, subject,
     * four category ids and values, main image path and price.
     */
    private GoodsInfoBean goods;
    /**
     * The sample has no key for this or for activityPinInfoVo, so either can stay null, and code
     * reading them has to allow for that.
     */
    private ActivityBargainSponsorExtended activityBargainSponsorExtendedVo;
    private ActivityPinInfo activityPinInfoVo;
    /**
     * In the sample each entry holds id, goodsId and an img path, with ten entries; the list keeps
     * the order it was given in.
     */
    private List<GoodsContentImgBean> goodsContentImgList;
    /**
     * Name/value rows of product attributes. In the sample the row with id 12 comes first, so id
     * is not a position in the list.
     */
    private List<GoodsPropertyBean> goodsPropertyList;
    /**
     * Sample entries add orderKey and isMain to the content-image shape. Only the first entry has
     * isMain 1; the other four have 2.
     */
    private List<GoodsSubjectImgBean> goodsSubjectImgList;
    /**
     * An int that reads 0 until set; the sample has no such key, so an object filled from it keeps
     * 0.
     */
    private int isCollect;//计算的判断商品是否被用户收藏
    /**
     * Sample response kept as a public instance field. It is an envelope of resCode, resMsg and a
     * data object whose keys goods, goodsSubjectImgList, goodsContentImgList and goodsPropertyList
     * match this class's fields. Built only from literals, it is a compile-time constant, so every
     * instance points at one interned String. Because the field is not transient, it is still
     * written out with each serialized instance.
     */
    public String json = "{\n" +
            "    \"resCode\": \"1\",\n" +
            "    \"resMsg\": \"查询成功\",\n" +
            "    \"data\": {\n" +
            "        \"goods\": {\n" +
            "            \"id\": 1,\n" +
            "            \"subject\": \"富贵鸟牛仔裤男士夏季2020新品韩版潮流薄款修身小脚裤休闲弹力裤子男裤 8913深灰 30\",\n" +
            "            \"type1Id\": 1,\n" +
            "            \"type1Value\": \"服饰内衣\",\n" +
            "            \"type2Id\": 1,\n" +
            "            \"type2Value\": \"男装\",\n" +
            "            \"type3Id\": 1,\n" +
            "            \"type3Value\": \"牛仔裤\",\n" +
            "            \"type4Id\": 1,\n" +
            "            \"type4Value\": \"富贵鸟（FUGUINIAO）\",\n" +
            "            \"subjectImg\": \"/subject/1.jpg\",\n" +
            "            \"custId\": 1,\n" +
            "            \"updateTime\": null,\n" +
            "            \"price\": 59.90\n" +
            "        },\n" +
            "        \"goodsSubjectImgList\": [\n" +
            "            {\n" +
            "                \"id\": 1,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/subject/1.jpg\",\n" +
            "                \"orderKey\": \"1\",\n" +
            "                \"isMain\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 2,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/subject/2.jpg\",\n" +
            "                \"orderKey\": \"2\",\n" +
            "                \"isMain\": 2\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 3,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/subject/3.jpg\",\n" +
            "                \"orderKey\": \"3\",\n" +
            "                \"isMain\": 2\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 4,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/subject/4.jpg\",\n" +
            "                \"orderKey\": \"4\",\n" +
            "                \"isMain\": 2\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 5,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/subject/5.jpg\",\n" +
            "                \"orderKey\": \"5\",\n" +
            "                \"isMain\": 2\n" +
            "            }\n" +
            "        ],\n" +
            "        \"goodsContentImgList\": [\n" +
            "            {\n" +
            "                \"id\": 1,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/content/1.jpg\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 2,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/content/2.jpg\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 3,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/content/3.jpg\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 4,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/content/4.jpg\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 5,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/content/5.jpg\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 6,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/content/6.jpg\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 7,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/content/7.jpg\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 8,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/content/8.jpg\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 9,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/content/9.jpg\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 10,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"img\": \"/content/10.jpg\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"goodsPropertyList\": [\n" +
            "            {\n" +
            "                \"id\": 12,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"propertyId\": 0,\n" +
            "                \"propertyName\": \"风格\",\n" +
            "                \"propertyValue\": \"青春休闲，基础大众\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 1,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"propertyId\": 1,\n" +
            "                \"propertyName\": \"商品名称\",\n" +
            "                \"propertyValue\": \"富贵鸟牛仔裤男2020夏季新款薄款裤子潮流修身男装韩版透气男裤 1989蓝色 27\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 2,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"propertyId\": 2,\n" +
            "                \"propertyName\": \"商品编号\",\n" +
            "                \"propertyValue\": \"70001330512\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 3,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"propertyId\": 3,\n" +
            "                \"propertyName\": \"商品毛重\",\n" +
            "                \"propertyValue\": \"1.0kg\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 4,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"propertyId\": 4,\n" +
            "                \"propertyName\": \"货号\",\n" +
            "                \"propertyValue\": \"X-1073FG1989\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 5,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"propertyId\": 5,\n" +
            "                \"propertyName\": \"材质\",\n" +
            "                \"propertyValue\": \"棉\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 6,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"propertyId\": 6,\n" +
            "                \"propertyName\": \"腰型\",\n" +
            "                \"propertyValue\": \"自然腰\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 7,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"propertyId\": 7,\n" +
            "                \"propertyName\": \"上市时间\",\n" +
            "                \"propertyValue\": \"2020年夏季\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 8,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"propertyId\": 8,\n" +
            "                \"propertyName\": \"厚度\",\n" +
            "                \"propertyValue\": \"\n2020-07-27 12:10:18.882 9717-9837/com.seltavo.yuanwuyou I/CustomGsonResponseBodyConverter: 常规\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 9,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"propertyId\": 9,\n" +
            "                \"propertyName\": \"适用人群\",\n" +
            "                \"propertyValue\": \"青年\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 10,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"propertyId\": 10,\n" +
            "                \"propertyName\": \"流行元素\",\n" +
            "                \"propertyValue\": \"车缝线，多口袋\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 11,\n" +
            "                \"goodsId\": 1,\n" +
            "                \"propertyId\": 11,\n" +
            "                \"propertyName\": \"裤型\",\n" +
            "                \"propertyValue\": \"修身裤\"\n" +
            "            }\n" +
            "        ]\n" +
            "    }\n" +
            "}";

    /**
     * Getters return the stored references themselves, so changing a returned list or record
     * changes this object's data as well.
     */
    public ActivityBargainSponsorExtended getActivityBargainSponsorExtendedVo() {
        return activityBargainSponsorExtendedVo;
    }

    public ActivityPinInfo getActivityPinInfoVo() {
        return activityPinInfoVo;
    }

    public GoodsInfoBean getGoods() {
        return goods;
    }

    public List<GoodsContentImgBean> getGoodsContentImgList() {
        return goodsContentImgList;
    }

    public List<GoodsPropertyBean> getGoodsPropertyList() {
        return goodsPropertyList;
    }

    public List<GoodsSubjectImgBean> getGoodsSubjectImgList() {
        return goodsSubjectImgList;
    }

    public int getIsCollect() {
        return isCollect;
    }

    /**
     * Setters store the given reference with no copy and no null check, and each replaces only its
     * own field.
     */
    public void setActivityBargainSponsorExtendedVo(ActivityBargainSponsorExtended activityBargainSponsorExtendedVo) {
        this.activityBargainSponsorExtendedVo = activityBargainSponsorExtendedVo;
    }

    public void setActivityPinInfoVo(ActivityPinInfo activityPinInfoVo) {
        this.activityPinInfoVo = activityPinInfoVo;
    }

    /**
     * Swapping the goods record leaves the three lists untouched, so they keep describing whatever
     * product they were last set for.
     */
    public void setGoods(GoodsInfoBean goods) {
        this.goods = goods;
    }

    public void setGoodsContentImgList(List<GoodsContentImgBean> goodsContentImgList) {
        this.goodsContentImgList = goodsContentImgList;
    }

    public void setGoodsPropertyList(List<GoodsPropertyBean> goodsPropertyList) {
        this.goodsPropertyList = goodsPropertyList;
    }

    public void setGoodsSubjectImgList(List<GoodsSubjectImgBean> goodsSubjectImgList) {
        this.goodsSubjectImgList = goodsSubjectImgList;
    }

    /**
     * Takes any int; no range is enforced for the collect flag.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
