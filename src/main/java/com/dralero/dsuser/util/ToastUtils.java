/*
 * Shows a short toast from any thread; null or empty messages are ignored.
 */
package com.dralero.dsuser.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dralero.dsuser.MyApplication;

public class ToastUtils {

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // Off the main thread the call is reposted to the main looper, where the recursive
            // call takes the first branch.
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
        }
    }
}
