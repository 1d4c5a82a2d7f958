package com.seltavo.yuanwuyou.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleMathUtil {
    // 进行精确的除法运算由于Java在运算时会有误差，所以如果要进行精确的运算，请使用java的大数据处理类
    // 对于double类型的数据，Java封装的类为：java.math.BigDecimal
    // 此类主要方法为：
    // 加法：add(BigDecimal) 减法：subtract(BigDecimal)
    // 乘法：multiply(BigDecimal) 除法：divide(BigDecimal)
    // 创建大数据类对象使用：
    // public BigDecimal(double value) 使用double定义
    // public BigDecimal(String value)使用字符串定义
    // 以上两种定义的时候，第一种有可能有精度的损失，所以很多时候会用第二种
    /**
     * 此方法用来进行double类型数据的除法处理
     *
     * @param d1 被除数
     * @param d2 除数
     * @param scale 小数点的保留范围
     * @return d1/d2的值，小数位根据scale的值设置
     */
    public static Double divide2(Double d1, Double d2, int scale) {
        // A scale of zero is allowed, and a zero divisor makes divide throw ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // toString passes the shortest decimal form, so 0.1 stays 0.1; divide2(10.0, 3.0, 2) gives
        // 3.33.
        BigDecimal b1 = new BigDecimal(d1.toString());
        BigDecimal b2 = new BigDecimal(d2.toString());
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();// 设置小数点后保留位数，四舍五入
    }
}
