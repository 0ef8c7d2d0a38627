/*
 * Renders the same item_yhq coupon row as the claim list, with amount, threshold, validity and the
 * useScene-driven icon. It relabels tv_lq as "立即使用" and attaches no click handler to it.
 */
package com.dralero.dsuser.adapter.yhq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.CouponBean;
import com.dralero.dsuser.util.AmountUtil;

public class YhqUseAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public YhqUseAdapter() {
        super(R.layout.item_yhq);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        ImageView ivLw = helper.getView(R.id.iv_yhq_lw);
        TextView tvDw = helper.getView(R.id.tv_yhq_dw);
        TextView tvMoney = helper.getView(R.id.tv_yhq_money);
        TextView tvType = helper.getView(R.id.tv_yhq_type);
        TextView tvDesc = helper.getView(R.id.tv_yhq_desc);
        TextView tvTime = helper.getView(R.id.tv_yhq_time);
        // iv_yhq_lw is hidden only when useScene is "1", and shown otherwise.
        if (item.getUseScene().equals("1")) {
            ivLw.setVisibility(View.GONE);
        } else {
            ivLw.setVisibility(View.VISIBLE);
        }
        // Amounts are formatted with AmountUtil.changeF2Y, matching the claim list.
        tvMoney.setText(AmountUtil.changeF2Y(item.getAmount()));
        tvDesc.setText("订单金额满" + AmountUtil.changeF2Y(item.getFullAmount()) + "可用");
        tvTime.setText(item.getBeginTime() + "-" + item.getEndTime());
        // The label is set on every bind, so a recycled row never falls back to the layout's own
        // text for tv_lq.
        helper.setText(R.id.tv_lq, "立即使用");
    }
}
