/*
 * Configures the Rong Cloud IM kit for the app through a lazily created singleton built from
 * MyApplication's context. init initialises the SDK, enables read receipts, makes this object the
 * user-info provider, and registers listeners and three custom message types, so none of these
 * exist before init runs. User details come from RongUserInfoEngine's cache. Recalls and most
 * incoming messages are re-posted on the greenrobot EventBus. Static helpers open conversations,
 * toggle do-not-disturb or pinning, and send images; the two toggles show a toast when the SDK
 * reports an error.
 */
package com.dralero.dsuser.rongyun;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dralero.dsuser.MyApplication;
import com.dralero.dsuser.bean.event.RedViewEvent;
import com.dralero.dsuser.rongyun.bus.RongMsgBus;
import com.dralero.dsuser.rongyun.bus.RongMsgRecallBus;
import com.dralero.dsuser.rongyun.content.ImOrderContent;
import com.dralero.dsuser.rongyun.content.ShareCouponContent;
import com.dralero.dsuser.rongyun.content.ShareProductContent;
import com.dralero.dsuser.rongyun.provider.ImOrderProvider;
import com.dralero.dsuser.rongyun.provider.ShareCouponProvider;
import com.dralero.dsuser.rongyun.provider.ShareProductProvider;
import com.dralero.dsuser.rongyun.ui.ConversationActivity;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.util.sp.SpUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.notification.MessageNotificationManager;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.GroupNotificationMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 融云帮助类
 */
public class RongHelper implements RongIM.UserInfoProvider {


    private Context mContext;
    private static RongHelper rongHelper;

    /**
     * Creates the instance on the first call, checking the field again inside a lock on
     * RongHelper.class.
     */
    public static RongHelper getInstence() {
        if (rongHelper == null) {
            synchronized (RongHelper.class) {
                if (rongHelper == null) {
                    rongHelper = new RongHelper();
                }
            }
        }
        return rongHelper;
    }

    /**
     * This context is the one init passes to RongIM.init.
     */
    private RongHelper() {
        mContext = MyApplication.getContext();
    }

    /**
     * 初始化
     */
    public void init() {
        // The SDK is initialised before any other RongIM configuration in this method.
        RongIM.init(mContext, "YOUR_RONG_CLOUD_APP_KEY");
        // Read receipts are enabled for exactly three conversation types: private, group and
        // discussion.
        Conversation.ConversationType[] types = new Conversation.ConversationType[3];
        types[0] = Conversation.ConversationType.PRIVATE;
        types[1] = Conversation.ConversationType.GROUP;
        types[2] = Conversation.ConversationType.DISCUSSION;
        RongIM.getInstance().setReadReceiptConversationTypeList(types);
        //设置用户信息提供器
        RongIM.setUserInfoProvider(this, false);
        // Listeners and custom message types are registered only from here, so none of them is
        // active until init has run.
        setListener();
        initMsg();
    }

    /**
     * Each content class is registered as a message type followed by its provider, giving three
     * pairs: order, shared product and shared coupon.
     */
    private void initMsg() {
        RongIM.registerMessageType(ImOrderContent.class);
        RongIM.registerMessageTemplate(new ImOrderProvider());

        RongIM.registerMessageType(ShareProductContent.class);
        RongIM.registerMessageTemplate(new ShareProductProvider());

        RongIM.registerMessageType(ShareCouponContent.class);
        RongIM.registerMessageTemplate(new ShareCouponProvider());
    }

    @Override
    public UserInfo getUserInfo(String s) {
        // Returns the cached entry from RongUserInfoEngine. This may be null, or an entry without
        // a name, while a server fetch is in progress; that fetch later pushes the result with
        // refreshUserInfoCache.
        return RongUserInfoEngine.getUserinfoById(s);
    }


    interface GroupDetailsListener {
        public void onSucess();
    }


    /**
     * Logs each listed connection state; only KICKED_OFFLINE_BY_OTHER_CLIENT takes action. States
     * not listed in the switch are neither logged nor handled.
     */
    private RongIMClient.ConnectionStatusListener connectionStatusListener = connectionStatus -> {

        switch (connectionStatus) {

            case CONNECTED://连接成功。
                Log.e("RongHelper", "连接的");
                break;
            case DISCONNECTED://断开连接。
                Log.e("RongHelper", "断开连接");
                break;
            case CONNECTING://连接中。
                Log.e("RongHelper", "连接中");
                break;
            case NETWORK_UNAVAILABLE://网络不可用。
                Log.e("RongHelper", "网络不可用");
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                Log.e("RongHelper", "被其他用户踢掉");
                // The toast is posted to the main looper so it shows on the UI thread whatever
                // thread delivers the status. toLoginActivity is called directly on the delivering
                // thread.
                new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast("其他设备登录！"));
                MyApplication.getInstance().toLoginActivity();
                break;
            case TOKEN_INCORRECT:
                Log.e("RongHelper", "令牌不正确");
                break;
            case SERVER_INVALID:
                Log.e("RongHelper", "代理服务器无效");
                break;
            case CONN_USER_BLOCKED:
                Log.e("RongHelper", "用户屏蔽了");
                break;
        }
    };

    /**
     * Only onUserPortraitClick returns true, consuming avatar taps inside a conversation. Every
     * other callback returns false and leaves the kit's default handling in place.
     */
    private RongIM.ConversationClickListener conversationClickListener = new RongIM.ConversationClickListener() {
        /**
         * @param context           上下文
         * @param conversationType  会话类型
         * @param userInfo          被点击的会话的用户信息
         * @param s
         * @return
         */
        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
            //true：拦截事件，false：不拦截
            return true;
        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
            return false;
        }

        @Override
        public boolean onMessageClick(Context context, View view, Message message) {
            return false;
        }

        @Override
        public boolean onMessageLinkClick(Context context, String s, Message message) {
            return false;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, Message message) {
            return false;
        }
    };
    /**
     * All four conversation-list callbacks return false, so taps and long presses keep the kit's
     * default behaviour.
     */
    private RongIM.ConversationListBehaviorListener conversationListBehaviorListener = new RongIM.ConversationListBehaviorListener() {
        @Override
        public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
            return false;
        }

        @Override
        public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
            return false;
        }
    };

    private void setListener() {
        //连接状态
        RongIM.setConnectionStatusListener(connectionStatusListener);
        //点击的监听
        RongIM.setConversationClickListener(conversationClickListener);
        //会话列表监听
        RongIM.setConversationListBehaviorListener(conversationListBehaviorListener);
        //消息撤回监听
        RongIMClient.setOnRecallMessageListener((message, s) -> {
            //通知Ui界面刷新数据
            EventBus.getDefault().post(new RongMsgRecallBus(message));
            // After the app-level RongMsgRecallBus event, this posts a RemoteMessageRecallEvent on
            // the kit's own event bus. It carries the message id, conversation type, recall
            // content s and target id.
            RongContext.getInstance().getEventBus().post(new Event.RemoteMessageRecallEvent(message.getMessageId(), message.getConversationType(), s, true, message.getTargetId()));
            // Reads the MessageTag annotation on the runtime class of s. Only a flag of 1 or 3,
            // together with isNotificationQuiteHoursConfigured returning true, leads to
            // notifyIfNeed.
            MessageTag tag = s.getClass().getAnnotation(MessageTag.class);
            if (tag != null) {
                if ((tag.flag() == 3) || (tag.flag() == 1)) {
                    if (RongIM.getInstance().isNotificationQuiteHoursConfigured()) {
                        MessageNotificationManager.getInstance().notifyIfNeed(RongContext.getInstance(), message, 0);
                    }
                }
            }
            return false;
        });

        /**
         * 主要完成公共号和应用号的事件监听
         */
        RongIM.setPublicServiceBehaviorListener(new RongIM.PublicServiceBehaviorListener() {

            // Each public-service callback only logs its name and returns false.
            @Override
            public boolean onFollowClick(Context context, PublicServiceProfile publicServiceProfile) {
                Log.e("BehaviorListener", "onFollowClick");
                return false;
            }

            @Override
            public boolean onUnFollowClick(Context context, PublicServiceProfile publicServiceProfile) {
                Log.e("BehaviorListener", "onUnFollowClick");
                return false;
            }

            @Override
            public boolean onEnterConversationClick(Context context, PublicServiceProfile publicServiceProfile) {

                Log.e("BehaviorListener", "onEnterConversationClick");
                return false;
            }


        });

        /**
         * 消息接受监听
         */
        RongIM.setOnReceiveMessageListener((message, leftCount) -> {
            // Posted before any type check, so RedViewEvent subscribers hear of every message,
            // including group notifications that return early below.
            EventBus.getDefault().post(new RedViewEvent(""));
            MessageContent content = message.getContent();
            if (content instanceof ContactNotificationMessage) {
                ContactNotificationMessage contactNotificationMessage = (ContactNotificationMessage) content;
                String operation = contactNotificationMessage.getOperation();

                if (operation.equals(ContactNotificationMessage.CONTACT_OPERATION_REQUEST)) {
                    // 被添加（被邀请者）
                }
            } else if (content instanceof GroupNotificationMessage) {
                GroupNotificationMessage groupNotificationMessage = (GroupNotificationMessage) content;
                final String targetId = message.getTargetId();

                try {
                    if (groupNotificationMessage.getOperation().equals(GroupNotificationMessage.GROUP_OPERATION_CREATE)) {
                    } else if (groupNotificationMessage.getOperation().equals(GroupNotificationMessage.GROUP_OPERATION_DISMISS)) {
                    } else if (groupNotificationMessage.getOperation().equals(GroupNotificationMessage.GROUP_OPERATION_KICKED)) {
                    } else if (groupNotificationMessage.getOperation().equals(GroupNotificationMessage.GROUP_OPERATION_ADD)) {
                    } else if (groupNotificationMessage.getOperation().equals(GroupNotificationMessage.GROUP_OPERATION_QUIT)) {
                    } else if (groupNotificationMessage.getOperation().equals(GroupNotificationMessage.GROUP_OPERATION_RENAME)) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Group notifications return true here and never reach the RongMsgBus post below;
                // every other content type does reach it.
                return true;

            } else {
                // NONE only logs. ALL and PART act only when a current activity exists and is not
                // a ConversationActivity, and PART also requires the logged-in uid to be in the
                // mentioned list.
                MentionedInfo mentionedInfo = content.getMentionedInfo();
                if (mentionedInfo != null) {
                    switch (mentionedInfo.getType()) {

                        case NONE:
                            Log.e("艾特", "NONE");
                            break;
                        case ALL: {
                            Activity activity = MyApplication.getInstance().curActivity();

                            if (activity != null && !(activity instanceof ConversationActivity)) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(() -> {
                                        }
                                );
                            }
                            break;
                        }
                        case PART:
                            // The uid is turned into a String by concatenation so it can be
                            // compared with the string ids in the mentioned list.
                            if (mentionedInfo.getMentionedUserIdList().contains(SpUtils.getUID() + "")) {
                                Activity activity = MyApplication.getInstance().curActivity();
                                if (activity != null && !(activity instanceof ConversationActivity)) {
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.post(() -> {
                                            }
                                    );
                                }
                            }
                            break;

                    }
                }
                // Contact notifications, messages without mention info and mentioned messages are
                // all forwarded here, with leftCount as the SDK passed it.
                EventBus.getDefault().post(new RongMsgBus(message, leftCount));
            }
            return false;
        });
    }

    /**
     * 开始会话
     *
     * @param context
     * @param conversationType
     * @param targetId
     * @param title
     * @param bundle
     */
    public static void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title, Bundle bundle) {
        // Hands every argument unchanged to the kit, which opens its conversation screen.
        RongIM.getInstance().startConversation(context, conversationType, targetId, title, bundle);
    }

    /**
     * 会话免打扰
     *
     * @param targetId
     * @param doNotDisturb true 选中
     */
    public static void setConverstionNotif(Conversation.ConversationType conversationType, String targetId, boolean doNotDisturb) {
        // Maps the boolean to DO_NOT_DISTURB or NOTIFY. Success is silent, and only a failure is
        // shown, as a toast with the SDK's error message.
        Conversation.ConversationNotificationStatus status;
        if (doNotDisturb) {
            status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;

        } else {
            status = Conversation.ConversationNotificationStatus.NOTIFY;
        }
        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, status, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showToast("设置免打扰失败：" + errorCode.getMessage());
            }
        });
    }

    /**
     * 设置会话置顶
     *
     * @param targetId
     * @param isTop true 选中
     */
    public static void setConversationTop(Conversation.ConversationType conversationType, String targetId, boolean isTop) {
        // A null or empty targetId returns before any SDK call, and a null RongIM instance skips
        // the call silently. Only an SDK error produces a toast.
        if (TextUtils.isEmpty(targetId)) {
            return;
        }

        if (RongIM.getInstance() != null) {
            RongIM.getInstance().setConversationToTop(conversationType, targetId, isTop, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtils.showToast("设置失败：" + errorCode.getMessage());
                }
            });
        }
    }

    /**
     * 发送图片消息
     *
     * @param imageUris
     */
    public static void sendImageMessage(Conversation.ConversationType conversationType, String targetId, List<Uri> imageUris, boolean isFull) {
        // Passes the list and the isFull flag straight to SendImageManager, with no check here for
        // an empty list.
        SendImageManager.getInstance().sendImages(conversationType, targetId, imageUris, isFull);
    }

}
