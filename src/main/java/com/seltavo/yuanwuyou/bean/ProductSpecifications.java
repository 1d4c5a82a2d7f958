/*
 * Models one product attribute group with an int id, an int parentId, a name and a list of
 * ProductAttributeLevel children. The fields are public and also have getters and setters, so code
 * may read or write them directly or through the methods; both paths touch the same field. Nothing
 * here validates ids or the list.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class ProductSpecifications {

    String json = "{\n" +
            "  \"successful\": true,\n" +
            "  \"messageId\": 200,\n" +
            "  \"message\": \"操作成功!\",\n" +
            "  \"timestamp\": \"1590582638885\",\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"parentId\": \"0\",\n" +
            "      \"attributeName\": \"颜色规格\",\n" +
            "      \"productAttributeLevel2\": [\n" +
            "        {\n" +
            "          \"parentId\": \"21\",\n" +
            "          \"attributeName\": \"红色\",\n" +
            "          \"productAttributeLevel2\": null,\n" +
            "          \"id\": \"22\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"parentId\": \"21\",\n" +
            "          \"attributeName\": \"黄色\",\n" +
            "          \"productAttributeLevel2\": null,\n" +
            "          \"id\": \"23\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"parentId\": \"21\",\n" +
            "          \"attributeName\": \"绿色\",\n" +
            "          \"productAttributeLevel2\": null,\n" +
            "          \"id\": \"24\"\n" +
            "        }\n" +
            "      ],\n" +
            "      \"id\": \"21\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"parentId\": \"0\",\n" +
            "      \"attributeName\": \"尺寸规格\",\n" +
            "      \"productAttributeLevel2\": [\n" +
            "        {\n" +
            "          \"parentId\": \"25\",\n" +
            "          \"attributeName\": \"42\",\n" +
            "          \"productAttributeLevel2\": null,\n" +
            "          \"id\": \"26\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"parentId\": \"25\",\n" +
            "          \"attributeName\": \"43\",\n" +
            "          \"productAttributeLevel2\": null,\n" +
            "          \"id\": \"27\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"parentId\": \"25\",\n" +
            "          \"attributeName\": \"36\",\n" +
            "          \"productAttributeLevel2\": null,\n" +
            "          \"id\": \"28\"\n" +
            "        }\n" +
            "      ],\n" +
            "      \"id\": \"25\"\n" +
            "    }\n" +
            "  ]\n" +
            "}";

    /**
     * parentId : 21
     * attributeName : 红色
     * productAttributeLevel2 : null
     * id : 22
     */
    public int parentId;
    /**
     * Public like parentId, id and productAttributeLevel2, so assignments can skip the setters
     * entirely.
     */
    public String attributeName;
    public int id;
    /**
     * The children are ProductAttributeLevel objects, not nested ProductSpecifications. The
     * example above shows the value null, so callers must check for null before iterating.
     */
    public List<ProductAttributeLevel> productAttributeLevel2;

    public String getAttributeName() {
        return attributeName;
    }

    /**
     * Both ids are ints that read 0 when never set.
     */
    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    /**
     * Returns the stored list itself, so edits by the caller show up in this object.
     */
    public List<ProductAttributeLevel> getProductAttributeLevel2() {
        return productAttributeLevel2;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Stores the given reference without copying it; null is accepted.
     */
    public void setProductAttributeLevel2(List<ProductAttributeLevel> productAttributeLevel2) {
        this.productAttributeLevel2 = productAttributeLevel2;
    }

}
