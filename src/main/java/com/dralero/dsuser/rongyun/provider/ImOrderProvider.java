/*
 * Renders ImOrderContent chat messages in the Rong IM conversation as an order card. newView
 * inflates the card and stores its views in a ViewHolder set as the view's tag, and bindView reads
 * that tag back and fills it from the message. The conversation summary is a fixed text, and
 * tapping the card does nothing.
 */
package com.dralero.dsuser.rongyun.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralero.dsuser.R;
import com.dralero.dsuser.rongyun.content.ImOrderContent;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ViewUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = ImOrderContent.class)
public class ImOrderProvider extends IContainerItemProvider.MessageProvider<ImOrderContent> {
    /**
     * Set in newView and used by bindView for image loading and string resources, so bindView
     * depends on newView having run on this provider.
     */
    private Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.rc_item_order, null);
        this.context = context;
        ViewHolder holder = new ViewHolder();
        holder.bg = inflate.findViewById(R.id.bg);
        holder.ivPro = inflate.findViewById(R.id.iv_pro);
        holder.tvStatus = inflate.findViewById(R.id.tv_status);
        holder.tvName = inflate.findViewById(R.id.tv_name);
        holder.tvMoney = inflate.findViewById(R.id.tv_money);
        inflate.setTag(holder);
        return inflate;
    }

    @Override
    public void bindView(View view, int i, ImOrderContent imOrderContent, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Sent messages use the right-side bubble and received messages use the left-side bubble.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.bg.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.bg.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        String status = imOrderContent.getStatus();
        holder.tvStatus.setText(status);
        ViewUtils.loadRoundCircleImage(context, imOrderContent.getGoodsImg(), holder.ivPro);
        holder.tvName.setText(imOrderContent.getGoodsName());
        // The total amount is formatted by AmountUtil.changeF2Y and inserted into the price_rmb
        // string resource.
        holder.tvMoney.setText(context.getResources().getString(R.string.price_rmb, AmountUtil.changeF2Y(imOrderContent.getTotalAmount())));
    }

    @Override
    public Spannable getContentSummary(ImOrderContent imOrderContent) {
        return new SpannableString("新的订单信息");
    }

    @Override
    public void onItemClick(View view, int i, ImOrderContent imOrderContent, UIMessage uiMessage) {
    }

    /**
     * Holds the card's views so that bindView does not have to look them up again on each bind.
     */
    class ViewHolder {
        private ImageView ivPro;
        private LinearLayout bg;
        private TextView tvStatus, tvName, tvMoney;
    }
}
