/*
 * Declares an empty bean type with no fields or methods of its own.
 */
package com.seltavo.yuanwuyou.bean;

public class CartOrdersBean {
}
