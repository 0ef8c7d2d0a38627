// Stand-in for the RongCloud IMKit conversation screen: the kept messages of one conversation, each row made by its registered provider, above the input extension.
package io.rong.imkit.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Locale;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private List<Message> messages;
    private MessageAdapter adapter;
    private RongExtension extension;

    public void setUri(Uri uri) {
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversation, container, false);
        extension = view.findViewById(R.id.rc_extension);
        extension.setFragment(this);
        extension.setConversation(conversationType, targetId);
        messages = RongIMClient.messagesOf(conversationType, targetId);
        RongIMClient.clearUnread(conversationType, targetId);
        adapter = new MessageAdapter();
        ListView list = view.findViewById(R.id.rc_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> onItemClick(row, position));
        RongContext.getInstance().getEventBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        RongContext.getInstance().getEventBus().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        if (message.getConversationType() == conversationType && targetId.equals(message.getTargetId())) {
            RongIMClient.clearUnread(conversationType, targetId);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    /** Back closes an open plugin board first; true when it did. */
    public boolean onBackPressed() {
        if (extension != null && extension.isExtensionExpanded()) {
            extension.collapseExtension();
            return true;
        }
        return false;
    }

    private void onItemClick(View row, int position) {
        Message message = messages.get(position);
        RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
        if (listener != null && listener.onMessageClick(getContext(), row, message)) {
            return;
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(message.getContent().getClass());
        if (provider != null) {
            provider.onItemClick(((ViewGroup) row).getChildAt(1), position, message.getContent(), new UIMessage(message));
        }
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Message message = messages.get(position);
            IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(message.getContent().getClass());
            LinearLayout row = (LinearLayout) convertView;
            // a row is reused only for the same provider (plain rows carry none)
            if (row == null || row.getTag() != provider) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(24, 12, 24, 12);
                row.setTag(provider);
                TextView name = new TextView(getContext());
                name.setTextColor(Color.GRAY);
                row.addView(name, new LinearLayout.LayoutParams(-2, -2));
                row.addView(provider != null ? provider.newView(getContext(), row) : new TextView(getContext()), new LinearLayout.LayoutParams(-2, -2));
            }
            boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
            row.setGravity(send ? Gravity.END : Gravity.START);
            TextView name = (TextView) row.getChildAt(0);
            // Received rows are named after the conversation's target id and not the sender, so in
            // a group chat every row shows the group's id or the user found by it, whereas IMKit
            // names each message's sender.
            UserInfo user = send ? null : RongIM.getUserInfo(message.getTargetId());
            name.setText(user != null && user.getName() != null ? user.getName() : message.getTargetId());
            name.setVisibility(send ? View.GONE : View.VISIBLE);
            View item = row.getChildAt(1);
            if (provider != null) {
                provider.bindView(item, position, message.getContent(), new UIMessage(message));
            } else {
                TextView text = (TextView) item;
                text.setText(message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent()
                        : "[" + message.getContent().getClass().getSimpleName() + "]");
                text.setBackgroundResource(send ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
                text.setPadding(24, 16, 24, 16);
            }
            return row;
        }
    }
}
