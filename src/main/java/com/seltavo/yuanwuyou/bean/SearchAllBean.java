/*
 * Empty subclass of TypeBaseBean that adds no fields or methods of its own.
 */
package com.seltavo.yuanwuyou.bean;

public class SearchAllBean extends TypeBaseBean {
}
