/*
 * Bottom dialog that lists coupons from a list given by the caller. Each row shows the coupon
 * amount, the order threshold, the validity period and an icon whose visibility depends on the use
 * scene. Each row's claim button posts the coupon id to the draw endpoint. A response code of "0"
 * closes the dialog, and the server message is toasted either way.
 */
package com.dralero.dsuser.ui.tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;

import java.util.List;

public class ChooseYhqDialog extends BaseDialog {
    /**
     * Held by reference from the constructor and handed to a new adapter each time convertView
     * builds the view.
     */
    List<CouponBean> list;
    MyAdapter mAdapter;

    public ChooseYhqDialog(List<CouponBean> list) {
        // Set before the dialog is shown so the base dialog shows it at the bottom.
        setShowBottom(true);
        this.list = list;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_yhq;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        // The close button id is spelled btn_colse in the layout, and this lookup must match that
        // spelling.
        holder.setOnClickListener(R.id.btn_colse, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh adapter is created on each convertView call and loaded with the list given at
        // construction.
        mAdapter = new MyAdapter();
        mAdapter.setNewData(list);
        recyclerView.setAdapter(mAdapter);
    }

    class MyAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_yhq);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponBean item) {
            ImageView ivYhqLw = helper.getView(R.id.iv_yhq_lw);
            TextView tvYhqDw = helper.getView(R.id.tv_yhq_dw);
            TextView tvYhqMoney = helper.getView(R.id.tv_yhq_money);
            TextView tvYhqType = helper.getView(R.id.tv_yhq_type);
            TextView tvYhqDesc = helper.getView(R.id.tv_yhq_desc);
            TextView tvYhqTime = helper.getView(R.id.tv_yhq_time);

            // Only a use scene of exactly "1" hides the icon; any other value, such as "2", shows
            // it.
            if (item.getUseScene().equals("1")) {
                ivYhqLw.setVisibility(View.GONE);
            } else {
                ivYhqLw.setVisibility(View.VISIBLE);
            }

            // Amount and threshold both go through changeF2Y before display.
            tvYhqMoney.setText(AmountUtil.changeF2Y(item.getAmount()));
            // For a threshold value that changeF2Y renders as "100", the line reads "订单金额满100可用".
            tvYhqDesc.setText("订单金额满" + AmountUtil.changeF2Y(item.getFullAmount()) + "可用");
            // Validity is shown as the raw begin and end strings joined by "-".
            tvYhqTime.setText(item.getBeginTime() + "-" + item.getEndTime());

            // Set on every bind, which replaces the listener on a recycled row so a click always
            // claims the row's current coupon.
            helper.getView(R.id.tv_lq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpParams params = new HttpParams();
                    params.put("couponId", item.getId());
                    OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.1:8080/dssc/action/CustomerCouponAction/draw", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean, int id) {
                            super.onSuccess(baseBean, id);
                            // Only a successful claim closes the whole dialog; on failure the list
                            // stays open for another try.
                            if (baseBean.getC().equals("0")) {
                                ChooseYhqDialog.this.dismiss();
                            }
                            ToastUtils.showToast(baseBean.getM());
                        }
                    });
                }
            });
        }
    }
}
