// Stand-in for the RongCloud IMKit entry point: connect answers at once, sent messages are kept in memory (RongIMClient), providers and listeners are kept.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM instance = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private static UserInfoProvider userInfoProvider;
    private static ConversationClickListener conversationClickListener;

    public static RongIM getInstance() {
        return instance;
    }

    /** An app start: the kit starts empty, with only the default extension module. */
    public static void init(Context context, String appKey) {
        RongContext.init(context);
        RongIMClient.init(context, appKey);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            RongExtensionManager.getInstance().unregisterExtensionModule(module);
        }
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /** Contents stay objects here, so there is nothing to decode by type. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        templates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    /**
     * The isCacheUserInfo flag is ignored and nothing is cached, so getUserInfo asks the provider
     * on every call, unlike IMKit, which caches what the provider returns when the flag is true.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public static UserInfo getUserInfo(String userId) {
        return userInfoProvider == null ? null : userInfoProvider.getUserInfo(userId);
    }

    /** Tells the open conversation screen that this user's name or portrait changed. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        RongContext.getInstance().getEventBus().post(userInfo);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    /** This stand-in has no kit conversation list, so nothing would call it. */
    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
    }

    /** This stand-in has no public service screens, so nothing would call it. */
    public static void setPublicServiceBehaviorListener(PublicServiceBehaviorListener listener) {
    }

    /** No read receipts here. */
    public void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
    }

    /**
     * This stub always gives false, whereas IMKit reports whether quiet hours were set.
     */
    public boolean isNotificationQuiteHoursConfigured() {
        return false;
    }

    /** Opens the app's conversation activity: VIEW rong://<package>/conversation/<type>?targetId=&title= with the bundle as extras. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle bundle) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setComponent(intent.resolveActivity(context.getPackageManager()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        // The status goes straight back to the callback and is stored nowhere, unlike IMKit, which
        // saves it for the conversation.
        callback.onSuccess(status);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, RongIMClient.ResultCallback<Boolean> callback) {
        // This reports success without pinning anything.
        callback.onSuccess(true);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        callback.onSuccess(RongIMClient.conversationsOf(types));
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // The message is kept and both callbacks fire at once, and the push text and data are
        // ignored, whereas IMKit sends through the server and may report an error.
        RongIMClient.store(message);
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent, String pushData,
                                 RongIMClient.SendImageMessageCallback callback) {
        Message message = Message.obtain(targetId, type, content);
        RongIMClient.store(message);
        if (callback != null) {
            callback.onAttached(message);
            // Progress jumps straight to 100 because nothing is uploaded.
            callback.onProgress(message, 100);
            callback.onSuccess(message);
        }
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public interface PublicServiceBehaviorListener {
        boolean onFollowClick(Context context, PublicServiceProfile profile);

        boolean onUnFollowClick(Context context, PublicServiceProfile profile);

        boolean onEnterConversationClick(Context context, PublicServiceProfile profile);
    }
}
