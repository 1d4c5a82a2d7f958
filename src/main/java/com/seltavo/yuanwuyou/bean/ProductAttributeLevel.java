package com.seltavo.yuanwuyou.bean;

/**
 * Child attribute of a ProductSpecifications group (e.g. one colour), as in its sample JSON.
 */
public class ProductAttributeLevel {

    public int parentId;
    public String attributeName;
    public int id;
}
