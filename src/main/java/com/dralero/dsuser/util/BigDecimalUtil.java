/*
 * Decimal arithmetic on doubles through their string forms, avoiding binary error, e.g. mul(0.1,
 * 3) gives 0.3 instead of 0.30000000000000004.
 */
package com.dralero.dsuser.util;

import java.math.BigDecimal;

public class BigDecimalUtil {

    public static Double mul(Double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static Double div(Double v1, double v2) {
        // Keeps ten decimal places, rounding half up; a zero divisor throws ArithmeticException,
        // and a null v1 fails on unboxing.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 保留两位小数
     */
    public static String formatDoubleScale(Double v) {
        return new BigDecimal(Double.toString(v)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
