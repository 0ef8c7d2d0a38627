/*
 * Connects to Rong Cloud IM with the token from SpUtils and reports the outcome to an optional
 * IMLoginListener as a boolean plus a message. An incorrect token and any error code both report
 * false, and success reports true. A null listener only skips the callback; success and error are
 * still logged.
 */
package com.dralero.dsuser.rongyun;

import android.util.Log;

import com.dralero.dsuser.util.sp.SpUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class RIMClient {
    private static String TAG = RIMClient.class.getSimpleName();
    public interface IMidentification {

        String TYPE_CHAT = "chat";
        String TYPE_CHATGROUP = "chatgroup";
        String TYPE_CHATROOM = "chatroom";
    }

    public interface IMLoginListener {
        /**
         * 登录结果
         *
         * @param result 结果
         */
        void login(boolean result, String info);
    }

    public static void connect(final IMLoginListener listener) {
        RongIM.connect(SpUtils.getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                if (listener != null) {
                    // The message lists two things to check: whether the token has expired and
                    // whether the appKey differs.
                    listener.login(false, "1.Token 是否过期\n2.appKey 不一致");
                }
            }

            @Override
            public void onSuccess(String userId) {
                if (listener != null) {
                    listener.login(true, "连接融云成功");
                }

                Log.e(TAG, "onSuccess: 连接融云成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (listener != null) {
                    listener.login(false, e.getMessage());
                }
                Log.e(TAG, e.getMessage());
            }
        });

    }




}
