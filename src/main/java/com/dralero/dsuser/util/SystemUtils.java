/*
 * Reads this app's version code and name from the package manager, using the application context.
 */
package com.dralero.dsuser.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dralero.dsuser.MyApplication;

public class SystemUtils {

    public static int getAppVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getAppVersion() {
        return getPackageInfo().versionName;
    }

    private static PackageInfo getPackageInfo() {
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this case is turned into an unchecked
            // exception instead of a checked one.
            throw new IllegalStateException(e);
        }
    }
}
