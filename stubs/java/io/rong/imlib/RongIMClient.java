// Stand-in for the RongCloud IMLib client: there is no cloud; conversations and messages are kept in memory.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    private static final Map<String, Conversation> conversations = new HashMap<>();
    private static final Map<String, List<Message>> messages = new HashMap<>();
    private static int lastMessageId;
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageListener receiveListener;

    /** An app start: nothing is kept from before (this stand-in keeps messages in memory only). */
    public static void init(Context context, String appKey) {
        conversations.clear();
        messages.clear();
        statusListener = null;
        receiveListener = null;
    }

    /** Token "" answers onTokenIncorrect; any other token connects, with the token taken as the user id. */
    public static void connect(String token, ConnectCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(token)) {
            handler.post(callback::onTokenIncorrect);
            return;
        }
        handler.post(() -> {
            reportStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            callback.onSuccess(token);
        });
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** Nothing is recalled here: the sender side is not stood in for. */
    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
    }

    /**
     * What the cloud would do when a message arrives: keeps it as received and hands it to the
     * app's receive listener. left: how many more are still on their way.
     */
    public static void deliver(Message message, int left) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        store(message);
        if (receiveListener != null) {
            receiveListener.onReceived(message, left);
        }
    }

    /** What the cloud would do when the connection changes, e.g. KICKED_OFFLINE_BY_OTHER_CLIENT. */
    public static void reportStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    /** Keeps a sent or received message in its conversation and tells the open conversation screen. */
    public static void store(Message message) {
        message.setMessageId(++lastMessageId);
        message.setSentTime(System.currentTimeMillis());
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
            conversations.put(key, conversation);
        }
        conversation.setLatestMessage(message.getContent());
        conversation.setReceivedTime(message.getSentTime());
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        messagesOf(message.getConversationType(), message.getTargetId()).add(message);
        RongContext.getInstance().getEventBus().post(message);
    }

    /** The kept messages of one conversation, oldest first (the live list). */
    public static List<Message> messagesOf(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        return list;
    }

    /** The kept conversations of the given types, latest first. */
    public static List<Conversation> conversationsOf(Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (Arrays.asList(types).contains(conversation.getConversationType())) {
                list.add(conversation);
            }
        }
        list.sort((a, b) -> Long.compare(b.getReceivedTime(), a.getReceivedTime()));
        return list;
    }

    public static void clearUnread(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    public enum ErrorCode {
        UNKNOWN("未知错误");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, SERVER_INVALID, CONN_USER_BLOCKED
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage notice);
    }
}
