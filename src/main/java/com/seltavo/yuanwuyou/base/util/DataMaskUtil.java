/*
 * Masks sensitive strings for display. maskBankCard and maskText replace chosen characters with *
 * through a regex in replaceByRegex, while maskName builds its result from fixed prefix and suffix
 * lengths.
 */
package com.seltavo.yuanwuyou.base.util;

public class DataMaskUtil {



    /**
     * 银行卡号：显示前6位和后4位，其余数字替换为*号
     * 如：62258888********7799
     */
    public static String maskBankCard(String text){
        String maskedBankCard = null;
        if(text == null || text.isEmpty()){
            return null;
        } else {
            // Lookarounds test the original string, so each digit with six digits before it and
            // four after becomes *; e.g. 1234567890123456 becomes 123456******3456. Null or empty
            // input returns null.
            final String REG = "(?<=\\d{6})\\d(?=\\d{4})";
            maskedBankCard = replaceByRegex(text, REG);
        }
        return  maskedBankCard;
    }

    /**
     * 根据正则表达式进行替换
     */
    private static String replaceByRegex(String text, String reg) {
        String maskedText = text.replaceAll(reg, "*");
        return maskedText;
    }

    /**
     * 姓名：保留首尾部分字符，中间以***代替；不足2个字返回空串
     */
    public static String maskName(String name) {
        String maskname = "";

        if (name == null)
            name = "";

        int len = name.length();

        // Length picks what is kept: 2 gives A***B, 3 gives AB***C, 4 gives AB***CD, 5 gives
        // ABC***DE, and 6 or more gives the first three, ***, then the last three; lengths 0 and
        // 1, null included, give the empty string.
        switch (len) {
            case 1:
                break;
            case 2:
                maskname = name.substring(0, 1) + "***" + name.substring(1, 2);
                break;
            case 3:
                maskname = name.substring(0, 2) + "***" + name.substring(2, 3);
                break;
            case 4:
                maskname = name.substring(0, 2) + "***" + name.substring(2, 4);
                break;
            case 5:
                maskname = name.substring(0, 3) + "***" + name.substring(3, 5);
                break;
            default:
                if(len < 6) break;
                maskname = name.substring(0, 3) + "***"
                        + name.substring(len - 3, len);
                break;
        }
        return maskname;
    }

    /**
     * 按照正则表达式替换：保留首字符，其余替换为*号
     */
    public static String maskText(String text) {
        String maskText = "";
        if(text == null){
            text = "";
        }
        int len = text.length();
        // Null becomes empty, and lengths 0 and 1 return the empty string rather than the input.
        if(len <= 1){
            return maskText;
        }else if(len < 2){
            return maskText;
        }
        else {
            // Each word character preceded by a word character is replaced, so every run keeps its
            // first character: "ab cd" becomes "a* c*". Without flags \w matches only ASCII
            // letters, digits and underscore, so other characters stay as they are.
            final String REG = "(?<=\\w{1})\\w(?=\\w{0})";
            maskText = replaceByRegex(text, REG);
        }
        return  maskText;
    }

}
