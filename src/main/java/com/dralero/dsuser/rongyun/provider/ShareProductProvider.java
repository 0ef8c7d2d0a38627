/*
 * Renders ShareProductContent chat messages as product cards and opens a detail screen when a card
 * is tapped. A type of "0" opens ProDetailActivity and any other type opens TxDetailActivity.
 * bindView leaves the time line blank for type "0" and otherwise shows the duration after a slash.
 * newView stores the card's views in a ViewHolder tag, which bindView reads back.
 */
package com.dralero.dsuser.rongyun.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralero.dsuser.R;
import com.dralero.dsuser.rongyun.content.ShareProductContent;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ViewUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = ShareProductContent.class)
public class ShareProductProvider extends IContainerItemProvider.MessageProvider<ShareProductContent> {
    /**
     * Set in newView and reused by bindView and onItemClick for image loading and for starting
     * activities.
     */
    private Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.rc_item_pro, null);
        this.context = context;
        ViewHolder holder = new ViewHolder();
        holder.bg = inflate.findViewById(R.id.bg);
        holder.ivPro = inflate.findViewById(R.id.iv_pro);
        holder.tvName = inflate.findViewById(R.id.tv_name);
        holder.tvMoney = inflate.findViewById(R.id.tv_money);
        holder.tvTime = inflate.findViewById(R.id.tv_time);
        inflate.setTag(holder);
        return inflate;
    }

    @Override
    public void bindView(View view, int i, ShareProductContent support, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.bg.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.bg.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // Logs the picture URL at error level under the tag "tag" on every bind.
        Log.e("tag", "url:" + support.getProductPic());
        ViewUtils.loadRoundCircleImage(context, support.getProductPic(), holder.ivPro);
        holder.tvName.setText(support.getProductName());
        // The product price is formatted by AmountUtil.changeF2Y.
        holder.tvMoney.setText(AmountUtil.changeF2Y(support.getProductPrice()));
        // Example: type "0" leaves the time view empty, while type "1" with a productTime of 30
        // shows "/30" followed by the minute suffix.
        if (support.getType().equals("0")) {
            holder.tvTime.setText("");
        } else {
            holder.tvTime.setText("/" + support.getProductTime() + "分钟");
        }
    }

    @Override
    public Spannable getContentSummary(ShareProductContent support) {
        return new SpannableString("商品消息");
    }

    @Override
    public void onItemClick(View view, int i, ShareProductContent imOrderContent, UIMessage uiMessage) {
        if (imOrderContent.getType().equals("0")) {
            // Both detail screens receive the product id followed by the same fixed arguments "N",
            // "" and "0".
            ProDetailActivity.start(context, imOrderContent.getId(),"N","","0");
        } else {
            TxDetailActivity.start(context, imOrderContent.getId(),"N","","0");
        }
    }

    /**
     * Holds the card's views so that bindView does not look them up again on each bind.
     */
    class ViewHolder {
        private ImageView ivPro;
        private LinearLayout bg;
        private TextView tvName, tvMoney, tvTime;
    }

}
