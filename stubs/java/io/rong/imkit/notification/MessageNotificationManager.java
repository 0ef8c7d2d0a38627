// Stand-in for the RongCloud IMKit notification manager: no system notification, only a log line.
package io.rong.imkit.notification;

import android.content.Context;
import android.util.Log;

import io.rong.imlib.model.Message;

public class MessageNotificationManager {

    private static final MessageNotificationManager instance = new MessageNotificationManager();

    public static MessageNotificationManager getInstance() {
        return instance;
    }

    public void notifyIfNeed(Context context, Message message, int left) {
        Log.i("MessageNotification", "notify " + message.getTargetId() + " #" + message.getMessageId());
    }
}
