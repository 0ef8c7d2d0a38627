/*
 * Builds a chat screen with two lists. Order notices come from an HTTP request and go into
 * recyclerView through MessageAdapter. Private Rong IM conversations go into recyclerView2 through
 * ChatAdapter. onRefresh reloads both lists; it runs on every onResume and on pull-to-refresh, and
 * the notice request's onFinish stops the refresh spinner. Tapping a notice opens the order page
 * that matches its type, and tapping a conversation opens the Rong chat. EventBus registration,
 * made in initData and removed in onDestroy, lets RongRefreshUiBus events redraw one conversation
 * row.
 */
package com.dralero.dsuser.ui.tab1;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.MsgOrderBean;
import com.dralero.dsuser.bean.event.RongRefreshUiBus;
import com.dralero.dsuser.rongyun.MyUserInfo;
import com.dralero.dsuser.rongyun.RongHelper;
import com.dralero.dsuser.rongyun.content.ImOrderContent;
import com.dralero.dsuser.rongyun.content.ShareCouponContent;
import com.dralero.dsuser.rongyun.content.ShareProductContent;
import com.dralero.dsuser.ui.order.OrderAfter1ProDetailActivity;
import com.dralero.dsuser.ui.order.OrderAfter2TxDetailActivity;
import com.dralero.dsuser.ui.order.ProOrderDetailActivity;
import com.dralero.dsuser.ui.order.ProTxDsOrderDetailDzActivity;
import com.dralero.dsuser.ui.order.TxOrderDetailActivity;
import com.dralero.dsuser.ui.order.TxOrderDetailDz1Activity;
import com.dralero.dsuser.ui.order.TxOrderDetailDz2Activity;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.TimeUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.My2TopScrollView;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implementing OnRefreshListener lets the SmartRefreshLayout call onRefresh directly, and onResume
 * reuses the same method.
 */
public class MessageListActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView)
    My2TopScrollView scrollView;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    /**
     * Both adapters are created in initData, and setListener attaches click listeners to them, so
     * setListener must run after initData or it dereferences null.
     */
    MessageAdapter messageAdapter;
    ChatAdapter chatAdapter;

    @Override
    protected void initData() {
        // Without this registration refreshList never receives RongRefreshUiBus events, and it
        // must be matched by the unregister in onDestroy.
        EventBus.getDefault().register(MessageListActivity.this);
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("聊天");

        // Both lists are kept from taking focus and from running their own nested scrolling.
        recyclerView.setFocusable(false);
        recyclerView2.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));

        messageAdapter = new MessageAdapter();
        recyclerView.setAdapter(messageAdapter);

        chatAdapter = new ChatAdapter();
        recyclerView2.setAdapter(chatAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means unread counts and notice states are fetched again when
        // the user comes back from a chat or order page. The layout argument is not read by
        // onRefresh.
        onRefresh(smartRefresh);
    }

    private void getConversationList() {
        // Only PRIVATE conversations are requested. A non-null result replaces the whole chat
        // list, while an error or a null list leaves the rows already shown.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                if (conversationList != null) {
                    chatAdapter.setNewData(conversationList);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        }, Conversation.ConversationType.PRIVATE);

    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setEnableLoadMore(false);
        // Only private conversations open a chat. The partner's name and shopId are filled only
        // when the cached user info is a MyUserInfo; otherwise the chat opens with an empty name
        // and an empty bundle.
        chatAdapter.setOnItemClickListener((adapter, view, position) -> {
            Conversation item = chatAdapter.getItem(position);
            if (Conversation.ConversationType.PRIVATE == item.getConversationType()) {
                UserInfo userInfo = RongHelper.getInstence().getUserInfo(item.getTargetId());
                String targetName = "";
                Bundle bundle = new Bundle();
                if (userInfo instanceof MyUserInfo) {
                    MyUserInfo myuser = (MyUserInfo) userInfo;
                    targetName = userInfo.getName();
                    bundle.putString("shopId", myuser.getShopId());
                }
                RongHelper.startConversation(mContext, item.getConversationType(),
                        item.getTargetId(), targetName, bundle);
            }
        });

        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The notice id is posted to the details endpoint, but navigation below does not
                // wait for the response, whose body is not read.
                MsgOrderBean.ListBean item = messageAdapter.getItem(position);
                OkGo.<String>post("http://203.0.113.1:8080/dssc/action/CustomerNoticeInfoAction/getDetails")
                        .tag(this)
                        .params("id", item.getId())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {

                            }
                        });
                // Open the order detail page matching the notice type
                switch (item.getType()) {
                    // Type "1" with ifCustomMade "Y" opens TxOrderDetailDz2Activity, and with any
                    // other flag opens TxOrderDetailActivity. Types "2", "3" and "4" each open one
                    // fixed page, and a type matching no case opens nothing.
                    case "1":
                        if (item.getIfCustomMade().equals("Y")) {
                            TxOrderDetailDz2Activity.start(mContext, item.getOrderId());
                        } else {
                            TxOrderDetailActivity.start(mContext, item.getOrderId());
                        }
                        break;
                    case "2":
                        OrderAfter1ProDetailActivity.start(mContext, item.getOrderId());
                        break;
                    case "3":
                        OrderAfter2TxDetailActivity.start(mContext, item.getOrderId());
                        break;
                    case "4":
                        TxOrderDetailDz1Activity.start(mContext, item.getOrderId());
                        break;
                    // Type "0" branches on the custom-made flag the same way as type "1", but
                    // between the product order pages.
                    case "0":
                        if (item.getIfCustomMade().equals("Y")) {
                            ProTxDsOrderDetailDzActivity.start(mContext, item.getOrderId());
                        } else {
                            ProOrderDetailActivity.start(mContext, item.getOrderId());
                        }
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * Both loads start at once and finish independently; only the notice request stops the refresh
     * indicator.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getConversationList();
        getMsgList();
    }

    /**
     * The notice list is fetched with no parameters, and its JSON body is parsed with Gson into
     * MsgOrderBean.
     */
    private void getMsgList() {
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/CustomerNoticeInfoAction/getList")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MsgOrderBean msgOrderBean = JsonUtils.parseByGson(response.body(), MsgOrderBean.class);
                        if (msgOrderBean != null) {
                            // Only a response whose C field equals "0" replaces the notices; any
                            // other code keeps the previous list.
                            if (msgOrderBean.getC().equals("0")) {
                                messageAdapter.setNewData(msgOrderBean.getD().getList());
                            }
                            // The empty view is attached to the notice list only when both
                            // adapters hold no rows. For example, 0 notices and 0 conversations
                            // shows it, while 0 notices and 2 conversations does not. The check
                            // uses whatever the conversation list holds at the moment this
                            // response arrives.
                            if (messageAdapter.getItemCount() == 0 && chatAdapter.getItemCount() == 0) {
                                messageAdapter.setEmptyView(createEmptyView());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or failure, so the spinner always stops. The
                        // null check avoids calling finishRefresh on a view field that has been
                        // cleared.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * The method finds the first conversation whose target id equals the event's uid and rebinds
     * only that row, so ChatAdapter.convert reads the user info again. If no row matches, nothing
     * changes.
     */
    @Subscribe
    public void refreshList(RongRefreshUiBus bus) {
        for (int i = 0; i < chatAdapter.getData().size(); i++) {
            if (bus.getUid().equals(chatAdapter.getData().get(i).getTargetId())) {
                chatAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes the registration made in initData, so the bus no longer delivers events to
        // the finished activity.
        EventBus.getDefault().unregister(MessageListActivity.this);
    }

    /**
     * Binds one order notice per row: its content, cover image, goods name and order number.
     */
    class MessageAdapter extends BaseQuickAdapter<MsgOrderBean.ListBean, BaseViewHolder> {

        public MessageAdapter() {
            super(R.layout.item_message);
        }

        @Override
        protected void convert(BaseViewHolder helper, MsgOrderBean.ListBean item) {
            // The name view is put in the selected state for notices whose IfRead is "N", so
            // unread notices can be styled apart from read ones.
            helper.getView(R.id.tv_name).setSelected(item.getIfRead().equals("N"));
            helper.setText(R.id.tv_name, item.getContent());
            ViewUtils.loadImage(mContext, item.getCoverImg(), (ImageView) helper.getView(R.id.iv_pro));
            helper.setText(R.id.tv_pro_name, item.getGoodsName());
            helper.setText(R.id.tv_pro_no, "订单号：" + item.getOrderNo());
        }
    }

    /**
     * Binds one Rong conversation per row: avatar, nickname, unread badge, receive time and a
     * preview of the latest message.
     */
    class ChatAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {


        public ChatAdapter() {
            super(R.layout.item_message_chat);
        }

        @Override
        protected void convert(BaseViewHolder helper, Conversation item) {
            ImageView iv_tx = helper.getView(R.id.iv_tx);
            TextView tv_msg = helper.getView(R.id.tv_msg);
            TextView tv_nick = helper.getView(R.id.tv_nick);
            TextView tv_msg_time = helper.getView(R.id.tv_msg_time);
            TextView tv_msg_num = helper.getView(R.id.tv_msg_num);
            int unReadCount = item.getUnreadMessageCount();
            tv_msg_num.setText(String.valueOf(unReadCount));
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without unread
            // messages line up.
            tv_msg_num.setVisibility(unReadCount > 0 ? View.VISIBLE : View.INVISIBLE);
            if (Conversation.ConversationType.PRIVATE == item.getConversationType()) {
                String targetId = item.getTargetId();
                UserInfo userInfo = RongHelper.getInstence().getUserInfo(targetId);
                // Avatar and nickname are set only when the user info is a MyUserInfo. Otherwise
                // those views are cleared.
                if (userInfo instanceof MyUserInfo) {
                    MyUserInfo mUserInfo = (MyUserInfo) userInfo;
                    ViewUtils.loadCircleImageNo(mContext, mUserInfo.getPortraitUri().toString(), iv_tx);
                    tv_nick.setText(mUserInfo.getName());
                } else {
                    iv_tx.setImageDrawable(null);
                    tv_nick.setText("");
                }
            }
            // The received time is formatted as month-day and 24-hour time.
            tv_msg_time.setText(TimeUtils.getLongToString(item.getReceivedTime(), "MM-dd HH:mm"));
            // The preview text depends on the latest message's class, and the first matching
            // instanceof wins. A null message, or one of any unlisted class, shows blank.
            if (item.getLatestMessage() != null) {
                if (item.getLatestMessage() instanceof LocationMessage) {
                    tv_msg.setText("位置信息");
                } else if (item.getLatestMessage() instanceof ImageMessage) {
                    tv_msg.setText("图片");
                } else if (item.getLatestMessage() instanceof VoiceMessage) {
                    tv_msg.setText("语音");
                } else if (item.getLatestMessage() instanceof RichContentMessage) {
                    tv_msg.setText("图文信息");
                } else if (item.getLatestMessage() instanceof FileMessage) {
                    tv_msg.setText("文件");
                } else if (item.getLatestMessage() instanceof TextMessage) {
                    // For text messages the first searchable word is shown, or blank when that
                    // list is null.
                    tv_msg.setText(item.getLatestMessage().getSearchableWord() == null ? "" : item.getLatestMessage().getSearchableWord().get(0));
                } else if (item.getLatestMessage() instanceof VoiceMessage) {
                    tv_msg.setText("[音视频通话]");
                } else if (item.getLatestMessage() instanceof CallSTerminateMessage) {
                    CallSTerminateMessage message = (CallSTerminateMessage) item.getLatestMessage();
                    // Media types other than AUDIO and VIDEO show blank.
                    if (RongCallCommon.CallMediaType.AUDIO == message.getMediaType()) {
                        tv_msg.setText("[音频通话]");
                    } else if (RongCallCommon.CallMediaType.VIDEO == message.getMediaType()) {
                        tv_msg.setText("[视频通话]");
                    } else {
                        tv_msg.setText("");
                    }
                } else if (item.getLatestMessage() instanceof RecallNotificationMessage) {
                    // recall notices show blank
                    tv_msg.setText("");
                } else if (item.getLatestMessage() instanceof ShareCouponContent) {
                    // The app's own share and order content types show fixed bracketed labels
                    // instead of their contents.
                    tv_msg.setText("[优惠券信息]");
                } else if (item.getLatestMessage() instanceof ShareProductContent) {
                    tv_msg.setText("[商品信息]");
                } else if (item.getLatestMessage() instanceof ImOrderContent) {
                    tv_msg.setText("[订单信息]");
                } else {
                    tv_msg.setText("");
                }
            } else {
                tv_msg.setText("");
            }

        }
    }
}
