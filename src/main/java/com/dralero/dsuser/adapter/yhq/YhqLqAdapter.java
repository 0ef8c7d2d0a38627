/*
 * Binds each CouponBean to an item_yhq row showing amount, minimum order amount, validity range
 * and an icon whose visibility depends on useScene. Tapping tv_lq posts the coupon id to a draw
 * endpoint through OkGoUtils. On success it shows the message from BaseBean.getM() as a toast.
 */
package com.dralero.dsuser.adapter.yhq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.CouponBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ToastUtils;

public class YhqLqAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public YhqLqAdapter() {
        super(R.layout.item_yhq);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponBean item) {
        ImageView ivLw = helper.getView(R.id.iv_yhq_lw);
        TextView tvDw = helper.getView(R.id.tv_yhq_dw);
        TextView tvMoney = helper.getView(R.id.tv_yhq_money);
        TextView tvType = helper.getView(R.id.tv_yhq_type);
        TextView tvDesc = helper.getView(R.id.tv_yhq_desc);
        TextView tvTime = helper.getView(R.id.tv_yhq_time);
        // iv_yhq_lw is hidden when useScene is "1" and shown for every other value.
        if (item.getUseScene().equals("1")) {
            ivLw.setVisibility(View.GONE);
        } else {
            ivLw.setVisibility(View.VISIBLE);
        }
        tvMoney.setText(AmountUtil.changeF2Y(item.getAmount()));
        // Both amounts go through AmountUtil.changeF2Y, so the threshold text uses the same
        // formatting as the coupon amount.
        tvDesc.setText("订单金额满" + AmountUtil.changeF2Y(item.getFullAmount()) + "可用");
        // Begin and end times are joined with a hyphen exactly as the bean returns them.
        tvTime.setText(item.getBeginTime() + "-" + item.getEndTime());
        helper.getView(R.id.tv_lq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://203.0.113.10:8080/dssc/action/CustomerCouponAction/draw";
                HttpParams params = new HttpParams();
                // The request carries only couponId, and onSuccess is the only callback overridden
                // here.
                params.put("couponId", item.getId());
                OkGoUtils.getInstance().postByOkGo(mContext, url, params, BaseBean.class, new OkGoCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data, int id) {
                        super.onSuccess(data, id);
                        ToastUtils.showToast(data.getM());
                    }
                });
            }
        });
    }
}
