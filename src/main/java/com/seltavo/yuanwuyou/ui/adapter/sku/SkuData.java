/*
 * Plain data holder for the dialog. paramGroups lists each choosable parameter with its values,
 * and skus lists every purchasable combination with its price, stock, image and attribute values.
 * The dialog matches a SKU by comparing its attributes with the chosen values, and also looks
 * attributes up by group position, so each SKU's attributes are expected in the same order as
 * paramGroups. The setters store the given lists as they are, with no checks, and the getters
 * return those same references.
 */
package com.seltavo.yuanwuyou.ui.adapter.sku;

import java.util.List;

/**
 * sku 数据
 */
public class SkuData {
    private List<ParamGroup> paramGroups;
    private List<SkuItem> skus;

    public List<SkuItem> getSkus() {
        return skus;
    }
    public void setSkus(List<SkuItem> skus) {
        this.skus = skus;
    }
    public List<ParamGroup> getParamGroups() {
        return paramGroups;
    }
    public void setParamGroups(List<ParamGroup> paramGroups) {
        this.paramGroups = paramGroups;
    }
    /**
     * 参数选择组
     */
    public static class ParamGroup {
        // 副标题，对应某个参数
        private String name;
        // 当前参数可以选中的值
        private List<String> values;
        private String key;

        public void setKey(String key) {
            this.key = key;
        }

        public void notifyName(String title) {
        }
        /**
         * Order matters: the dialog creates option buttons in this order and pairs index i with
         * the selectionMap entry built from the same position.
         */
        public List<String> getValues() {
            return values;
        }
        public void setValues(List<String> values) {
            this.values = values;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * 规格项
     */
    public static class SkuItem {
        private int id;//sku ID
        private String sku;//编码
        private String title;//名称
        /**
         * The dialog passes this to OssClient.getObjectUrl and loads the returned URL with Glide.
         */
        private String imageUrl;//默认图片
        private String type; //SKU类型
        private String code; //商品编码
        private String spec; //规格描述
        private double costPrice;//进价
        /**
         * The dialog shows this value and passes it to onPay as the amount.
         */
        private double price;//售价
        /**
         * In the dialog this is the upper bound for the quantity, and an option counts as
         * available only when a matching SKU has at least minCount in stock.
         */
        private int stock;//库存
        /**
         * The dialog reads this both as a whole, requiring every value to be among the chosen
         * ones, and by group index when checking availability.
         */
        private List<String> attributes;//规格属性值
        private int step;
        private int goodsId;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getId() {
            return id;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setAttributes(List<String> attributes) {
            this.attributes = attributes;
        }

        public int getStep() {
            return step;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getPrice() {
            return price;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public List<String> getAttributes() {
            return attributes;
        }

        public void setTitle(String name) {
            this.title = name;
        }

        public String getSpec() {
            return spec;
        }

        public String getSku() {
            return sku;
        }

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
