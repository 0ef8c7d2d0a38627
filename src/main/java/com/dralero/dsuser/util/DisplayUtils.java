/*
 * Reads screen size in pixels for the current orientation, and system bar heights from the
 * platform's own dimension resources.
 */
package com.dralero.dsuser.util;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtils {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    private static int getSystemDimen(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform defines no such dimension, so the bar height
        // falls back to 0 instead of throwing.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
