package com.seltavo.yuanwuyou.base.util;

import java.util.List;

public class ListStringUtils {

    /**
     * Joins the items with the separator; null or empty list gives "".
     */
    public static String join(List<String> items, String separator) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (String item : items) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }
}
