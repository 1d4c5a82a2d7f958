/*
 * Declares an empty class with no fields or methods.
 */
package com.seltavo.yuanwuyou.base.util;

public class EmptyUtil {
}
