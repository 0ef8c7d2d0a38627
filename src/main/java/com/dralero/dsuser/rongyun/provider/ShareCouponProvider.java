/*
 * Renders ShareCouponContent chat messages as coupon cards. Tapping a card posts the coupon id to
 * a draw endpoint through OkGoUtils and shows the server's message as a toast. newView stores the
 * card's views in a ViewHolder tag, which bindView reads back and fills from the message.
 */
package com.dralero.dsuser.rongyun.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.rongyun.content.ShareCouponContent;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ToastUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = ShareCouponContent.class)
public class ShareCouponProvider extends IContainerItemProvider.MessageProvider<ShareCouponContent> {

    /**
     * Set in each newView call, so it holds the context of the most recently inflated card;
     * onItemClick passes it to the request.
     */
    private Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.rc_item_coupon, null);
        this.context = context;
        ViewHolder holder = new ViewHolder();
        holder.bg = inflate.findViewById(R.id.bg);
        holder.tvMoney = inflate.findViewById(R.id.tv_yhq_money);
        holder.tvDesc = inflate.findViewById(R.id.tv_yhq_desc);
        holder.tvTime = inflate.findViewById(R.id.tv_yhq_time);
        inflate.setTag(holder);
        return inflate;
    }

    @Override
    public void bindView(View view, int i, ShareCouponContent imOrderContent, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Sent coupons use the right-side bubble and received coupons use the left-side bubble.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.bg.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.bg.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // Both the coupon amount and the minimum order amount in the description are formatted by
        // AmountUtil.changeF2Y.
        holder.tvMoney.setText(AmountUtil.changeF2Y(imOrderContent.getAmount()));
        holder.tvDesc.setText("订单金额满" + AmountUtil.changeF2Y(imOrderContent.getFullAmount()) + "可使用");
        // The validity period is the begin and end times joined by a hyphen, exactly as the
        // message carries them.
        holder.tvTime.setText(imOrderContent.getBeginTime() + "-" + imOrderContent.getEndTime());
    }

    @Override
    public Spannable getContentSummary(ShareCouponContent imOrderContent) {
        return new SpannableString("优惠券消息");
    }

    @Override
    public void onItemClick(View view, int i, ShareCouponContent imOrderContent, UIMessage uiMessage) {
        // Each tap sends one request with only the coupon id.
        HttpParams params = new HttpParams();
        params.put("couponId", imOrderContent.getId());
        OkGoUtils.getInstance().postByOkGo(context, "http://203.0.113.10:8080/dssc/action/CustomerCouponAction/draw", params, BaseBean.class, new OkGoCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o, int id) {
                // Only onSuccess is overridden; the toast shows the server's m text whatever
                // result it reports.
                super.onSuccess(o, id);
                ToastUtils.showToast(o.getM());
            }
        });
    }

    class ViewHolder {
        private LinearLayout bg;
        private TextView tvMoney, tvDesc, tvTime;
    }
}
