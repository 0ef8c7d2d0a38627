/*
 * Scales layouts so the screen width always equals 360 dp. The density values are rewritten on
 * both the application and the activity metrics, and the user's font scale is kept.
 */
package com.dralero.dsuser.util;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：按360dp宽的设计稿修改density
 */
public class ScreenUtils {

    private static float sDensity;
    private static float sScaledDensity;

    public static void setCustomDensity(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // The original values are captured only once, because after the first call the application
        // metrics already hold the rewritten density.
        if (sDensity == 0) {
            sDensity = appMetrics.density;
            sScaledDensity = appMetrics.scaledDensity;
        }
        // For example, 1080 px wide gives density 3.0 and densityDpi 480.
        float density = appMetrics.widthPixels / 360f;
        // Keeps the original font scale ratio, e.g. original 2.75 and 3.025 (ratio 1.1) with new
        // density 3.0 gives 3.3.
        float scaledDensity = density * (sScaledDensity / sDensity);
        int densityDpi = (int) (160 * density);
        setDensity(appMetrics, density, scaledDensity, densityDpi);
        setDensity(activity.getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
    }

    private static void setDensity(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }

    public static int getStatusBarHeight(Activity activity) {
        return DisplayUtils.getStatusBarHeight(activity);
    }
}
