/*
 * Converts between fen strings from the server and yuan strings shown to users, using BigDecimal
 * so no binary rounding enters.
 */
package com.dralero.dsuser.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 金额转换：服务端金额单位为分
 */
public class AmountUtil {

    /**
     * 分转元，两位小数，带千分位，如 "129900" -> "1,299.00"
     */
    public static String changeF2Y(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        // Grouping commas are stripped first, so already formatted input such as "1,299" parses;
        // Locale.US fixes "," and "." as separators. Non-numeric text throws
        // NumberFormatException.
        return String.format(Locale.US, "%,.2f", new BigDecimal(amount.replaceAll(",", "")).movePointLeft(2));
    }

    /**
     * 元转分，如 "10.5" -> "1050"
     */
    public static String changeY2F(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        // Half-up rounding to whole fen, e.g. "10.555" becomes 1055.5, then "1056".
        return new BigDecimal(amount.replaceAll(",", "")).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
