/*
 * Formats a millisecond epoch time with the given pattern in the default locale and time zone; a
 * new formatter is created per call.
 */
package com.dralero.dsuser.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getLongToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
