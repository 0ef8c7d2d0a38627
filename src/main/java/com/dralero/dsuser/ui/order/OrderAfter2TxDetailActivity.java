/*
 * Shows the details of a service-order refund request and offers a chat with the shop or a
 * complaint. initData reads the order id, sets up a list for history entries and a three-column
 * grid for voucher images, then getDetail posts the id. On a "0" result it copies the shop and
 * service ids into fields and fills the order, payment and refund views. The status value sets the
 * header text and which sections show: "1" reveals the refuse-reason block and the complaint
 * button, and "2" hides the bottom bar. onViewClicked uses the ids stored by getDetail, so its
 * buttons do nothing until the detail has loaded.
 */
package com.dralero.dsuser.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.PicAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.TxOrderBean;
import com.dralero.dsuser.bean.TxOrderDetailBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.rongyun.RongHelper;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ComplaintUtil;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.RoundImageView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class OrderAfter2TxDetailActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.iv_pro)
    RoundImageView ivPro;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_yh_money)
    TextView tvYhMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_order_tk)
    LinearLayout llOrderTk;
    @BindView(R.id.tv_tk_type)
    TextView tvTkType;
    @BindView(R.id.tv_tk_money)
    TextView tvTkMoney;
    @BindView(R.id.tv_tk_num)
    TextView tvTkNum;
    @BindView(R.id.tv_tk_time)
    TextView tvTkTime;
    @BindView(R.id.tv_tk_no)
    TextView tvTkNo;
    @BindView(R.id.tv_tk_reason)
    TextView tvTkReason;
    @BindView(R.id.recyclerView_reason)
    RecyclerView recyclerViewReason;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.ll_use_time)
    LinearLayout llUseTime;
    @BindView(R.id.tv_tk_time2)
    TextView tvTkTime2;
    @BindView(R.id.ll_tk_time2)
    LinearLayout llTkTime2;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_tk_no)
    LinearLayout llTkNo;
    @BindView(R.id.ll_tk_time)
    LinearLayout llTkTime;
    @BindView(R.id.ll_tk_reason)
    LinearLayout llTkReason;
    @BindView(R.id.ll_tk_num)
    LinearLayout llTkNum;
    @BindView(R.id.ll_tk_money)
    LinearLayout llTkMoney;
    @BindView(R.id.ll_tk_type)
    LinearLayout llTkType;
    @BindView(R.id.ll_tk_pic)
    LinearLayout llTkPic;
    @BindView(R.id.ll_tk_refuse)
    LinearLayout llTkRefuse;
    @BindView(R.id.tv_tk_refuse)
    TextView tvTkRefuse;
    @BindView(R.id.tv_tk_refuse_reason)
    TextView tvTkRefuseReason;
    @BindView(R.id.ll_his)
    LinearLayout llHis;

    /**
     * Both default to "" so that the isEmpty checks in onViewClicked hold before getDetail fills
     * them.
     */
    String orderId = "";
    String serviceId = "";

    /**
     * Entry point; the id is passed under the "orderId" key that initData reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OrderAfter2TxDetailActivity.class);
        intent.putExtra("orderId", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_after_detail;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        // These are only defaults: the refuse block stays hidden unless getDetail sees status "1".
        llPayTime.setVisibility(View.VISIBLE);
        llPayType.setVisibility(View.VISIBLE);
        llTkRefuse.setVisibility(View.GONE);

        // History entries are stacked vertically, while the voucher images below are laid out in a
        // three-column grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        hisAdapter = new HisAdapter();
        recyclerView.setAdapter(hisAdapter);
        recyclerViewReason.setLayoutManager(new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new PicAdapter();
        recyclerViewReason.setAdapter(mAdapter);

        getDetail();
    }

    /**
     * Filled by getDetail from the refund info; the contact-shop button checks shopId before it
     * opens a conversation.
     */
    private String shopId;
    private String shopName;
    private String rongcloudId;
    HisAdapter hisAdapter;

    /**
     * Posts the order id and fills the whole screen from the response; there is no refresh, so the
     * views show the state as of this single request.
     */
    private void getDetail() {
        HttpParams params = new HttpParams();
        params.put("id", orderId, new boolean[0]);
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/ServiceOrderRefundAction/getDetails", params, TxOrderDetailBean.class, new OkGoCallback<TxOrderDetailBean>() {
            @Override
            public void onSuccess(TxOrderDetailBean obj, int id) {
                super.onSuccess(obj, id);
                // Only result code "0" is handled; any other code leaves every view at its layout
                // default.
                if (obj.getC().equals("0")) {
                    if (obj.getD().getRefundOrderInfo() == null) {
                        return;
                    }
                    TxOrderBean orderBean = obj.getD().getRefundOrderInfo();
                    serviceId = orderBean.getServiceId();
                    shopId = orderBean.getShopId();
                    shopName = orderBean.getShopName();
                    rongcloudId = orderBean.getShopRongcloudId();
                    // A refund type of "0" means refund only; any other value is shown as return
                    // and refund. The same text is reused for the header and the refund-type row.
                    String refundTypeText = "仅退款";
                    if (orderBean.getRefundType().equals("0")) {
                        refundTypeText = "仅退款";
                    } else {
                        refundTypeText = "退货退款";
                    }
                    // Only status "0" also sets the status icon, and only "1" fills the refuse
                    // reason; any other value leaves the header text unchanged.
                    switch (orderBean.getStatus()) {
                        case "0":
                            tvOrderStatus.setText(refundTypeText + "     审核中");
                            ivOrderStatus.setImageResource(R.mipmap.order_d6);
                            break;
                        case "1":
                            tvOrderStatus.setText(refundTypeText + "     审核不通过");
                            tvTkRefuseReason.setText(orderBean.getRefuseReason());
                            break;
                        case "2":
                            tvOrderStatus.setText(refundTypeText + "     退款成功");
                            break;
                    }
                    // The complaint button appears only for status "1", the bottom bar is hidden
                    // only for status "2", and the refuse block matches the complaint button.
                    btn2.setVisibility(orderBean.getStatus().equals("1") ? View.VISIBLE : View.GONE);
                    llBottom.setVisibility(orderBean.getStatus().equals("2") ? View.GONE : View.VISIBLE);
                    llTkRefuse.setVisibility(orderBean.getStatus().equals("1") ? View.VISIBLE : View.GONE);
                    tvDpName.setText(orderBean.getShopName());
                    ViewUtils.loadRoundCircleImage(mContext, orderBean.getServiceCoverImg(), ivPro);
                    tvName.setText(orderBean.getServiceName());
                    tvMoney.setText(AmountUtil.changeF2Y(orderBean.getServicePrice()) + "/");
                    // priceType is treated as a number of minutes per unit, so "30" is shown as
                    // "30分钟".
                    tvTime.setText(orderBean.getPriceType() + "分钟");
                    tvNum.setText("x" + orderBean.getBuyNumber());
                    tvYhMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(orderBean.getReductionAmount())));
                    tvAllMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(orderBean.getTotalRealAmount())));
                    // Total time is minutes per unit times quantity, so priceType "30" and
                    // buyNumber "2" give "60分钟". Both values must be integer strings, or parseInt
                    // throws NumberFormatException.
                    tvAllTime.setText(Integer.parseInt(orderBean.getPriceType()) * Integer.parseInt(orderBean.getBuyNumber()) + "分钟");
                    tvOrderNo.setText(orderBean.getOrderNo());
                    tvOrderTime.setText(orderBean.getCreateTime());
                    // Pay-type codes "0", "1" and "2" map to three fixed labels; any other code
                    // leaves the label as the layout set it.
                    switch (orderBean.getPayType()) {
                        case "0":
                            tvPayType.setText("余额");
                            break;
                        case "1":
                            tvPayType.setText("微信");
                            break;
                        case "2":
                            tvPayType.setText("支付宝");
                            break;
                    }
                    tvPayTime.setText(orderBean.getPayTime());
                    // The history section is hidden when the list is empty, and the adapter is
                    // given the same list either way.
                    llHis.setVisibility(orderBean.getHistoryList().size() > 0 ? View.VISIBLE : View.GONE);
                    hisAdapter.setNewData(orderBean.getHistoryList());

                    tvTkType.setText(refundTypeText);
                    List<String> strings = new ArrayList<>();
                    // refundVoucher is a comma-separated list of image references, so
                    // "a.jpg,b.jpg" gives two grid cells. A null or empty value leaves the grid
                    // empty, and String.split drops trailing empty pieces.
                    if (!TextUtils.isEmpty(orderBean.getRefundVoucher())) {
                        String[] s = orderBean.getRefundVoucher().split(",");
                        for (int i = 0; i < s.length; i++) {
                            strings.add(s[i]);
                        }
                    }
                    mAdapter.setNewData(strings);
                    tvTkMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(orderBean.getRefundTotalAmount())));
                    tvTkNum.setText(orderBean.getRefundNumber());
                    tvTkTime.setText(orderBean.getRefundApplyTime());
                    tvTkNo.setText(orderBean.getRefundOrderNo());
                    tvTkReason.setText(orderBean.getRefundReason());

                }
            }
        });

    }

    @OnClick({R.id.tt_finish, R.id.btn, R.id.btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                //返回
                break;
            // Opens a private conversation with the shop's chat id and name, and passes shopId in
            // the extras bundle; the button does nothing until getDetail has set shopId.
            case R.id.btn:
                //联系店家

                if (TextUtils.isEmpty(shopId)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);

                RongHelper.startConversation(mContext,
                        Conversation.ConversationType.PRIVATE,
                        rongcloudId,
                        shopName, bundle);

                break;
            // Files a complaint against the service id with the fixed type argument "1"; the
            // button is only visible for status "1" and does nothing while serviceId is still
            // empty.
            case R.id.btn2:
                //申请客服
                if (TextUtils.isEmpty(serviceId)) {
                    return;
                }
                ComplaintUtil.post(getSupportFragmentManager(), mContext, serviceId, "1");
                break;
        }
    }

    /**
     * Feeds the three-column voucher grid; getDetail replaces its data with the split voucher
     * list.
     */
    PicAdapter mAdapter;


    /**
     * Binds one history entry per row, showing its createTime and its afterTime followed by the
     * minutes suffix.
     */
    class HisAdapter extends BaseQuickAdapter<TxOrderBean.HisBean, BaseViewHolder> {
        public HisAdapter() {
            super(R.layout.item_order_tx_his);
        }

        @Override
        protected void convert(BaseViewHolder helper, TxOrderBean.HisBean item) {
            helper.setText(R.id.tv_his_use_time, item.getCreateTime());
            helper.setText(R.id.tv_his_last_time, item.getAfterTime() + "分钟");
        }
    }
}
