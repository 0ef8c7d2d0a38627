/*
 * Opens a QQ chat with the given number through a custom URI scheme, and shows a toast when no
 * installed app handles it.
 */
package com.dralero.dsuser.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * 打开QQ聊天
     */
    public static void openQQ(Context context, String qq) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("请先安装QQ");
        }
    }
}
