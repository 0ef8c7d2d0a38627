/*
 * Shows the after-sale (refund) details of one order and lets the user act on them. initData sets
 * the fixed layout state, reads the "order_id" extra that start() puts in, and loads the detail;
 * onRestart loads it again. getDetail posts the id and, on a success code, fills every view. It
 * also stores goodsId, rongcloudId, shopName, shopId and status, which onViewClicked reads later.
 * The refund status decides which rows and bottom buttons are visible and what the main button
 * does: open a chat with the shop or open logistics entry.
 */
package com.dralero.dsuser.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.PicAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.OrderBean;
import com.dralero.dsuser.bean.OrderDetailBean;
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

public class OrderAfter1ProDetailActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_all_time)
    LinearLayout llAllTime;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_tel)
    TextView tvAddressTel;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.iv_pro)
    RoundImageView ivPro;
    @BindView(R.id.ll_order_tk)
    LinearLayout llOrderTk;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.ll_yh_money)
    LinearLayout llYhMoney;
    @BindView(R.id.tv_yh_money)
    TextView tvYhMoney;
    @BindView(R.id.tv_yun_fee)
    TextView tvYunFee;
    @BindView(R.id.ll_use_time)
    LinearLayout llUseTime;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.ll_his)
    LinearLayout llHis;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_yun_fee)
    LinearLayout llYunFee;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.ll_tk_time)
    LinearLayout llTkTime;
    @BindView(R.id.tv_tk_time)
    TextView tvTkTime;
    @BindView(R.id.ll_tk_type)
    LinearLayout llTkType;
    @BindView(R.id.tv_tk_type)
    TextView tvTkType;
    @BindView(R.id.ll_tk_money)
    LinearLayout llTkMoney;
    @BindView(R.id.tv_tk_money)
    TextView tvTkMoney;
    @BindView(R.id.ll_tk_num)
    LinearLayout llTkNum;
    @BindView(R.id.tv_tk_num)
    TextView tvTkNum;
    @BindView(R.id.ll_tk_no)
    LinearLayout llTkNo;
    @BindView(R.id.tv_tk_time2)
    TextView tvTkTime2;
    @BindView(R.id.tv_tk_no)
    TextView tvTkNo;
    @BindView(R.id.tv_tk_reason)
    TextView tvTkReason;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.ll_tk_time2)
    LinearLayout llTkTime2;
    @BindView(R.id.ll_tk_reason)
    LinearLayout llTkReason;
    @BindView(R.id.ll_tk_refuse)
    LinearLayout llTkRefuse;
    @BindView(R.id.tv_tk_refuse)
    TextView tvTkRefuse;
    @BindView(R.id.tv_tk_refuse_reason)
    TextView tvTkRefuseReason;
    @BindView(R.id.ll_tk_pic)
    LinearLayout llTkPic;
    @BindView(R.id.recyclerView_reason)
    RecyclerView recyclerViewReason;
    /**
     * Holds the parsed refund status from the last successful load; onViewClicked uses it to
     * choose the action of btn. The default 1 has no effect before a load, because that branch
     * also needs a non-empty shopId.
     */
    int status = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts empty and is replaced in initData by the "order_id" extra; getDetail sends it as the
     * "id" parameter and btn passes it on for logistics entry.
     */
    private String orderId = "";
    private String goodsId = "";
    private PicAdapter mAdapter;
    private String rongcloudId;
    private String shopName;
    private String shopId;


    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("订单详情");
        // Sets the baseline state before any data arrives; the bottom bar stays hidden until the
        // status switch in getDetail shows it, and the visibility of llTkNo set here is overridden
        // per status on each load.
        llBottom.setVisibility(View.GONE);
        llAllTime.setVisibility(View.GONE);
        rlAddress.setVisibility(View.VISIBLE);
        llPayTime.setVisibility(View.VISIBLE);
        llPayType.setVisibility(View.VISIBLE);
        llTkNo.setVisibility(View.VISIBLE);
        llYunFee.setVisibility(View.VISIBLE);
        ivOrderStatus.setImageResource(R.mipmap.order_d6);
        orderId = getIntent().getStringExtra("order_id");
        // Lays the refund voucher pictures out three per row in a vertical staggered grid.
        recyclerViewReason.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new PicAdapter();
        recyclerViewReason.setAdapter(mAdapter);
        getDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back to this screen, for example after entering logistics or
        // chatting, so the status, rows and buttons match the server again.
        getDetail();
    }

    private void getDetail() {
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/GoodsOrderRefundAction/getDetails", params, OrderDetailBean.class, new OkGoCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean bean, int retCode) {
                super.onSuccess(bean, retCode);
                // Any result code other than "0" returns early, so the views and stored ids keep
                // whatever the previous load set.
                if (!bean.getC().equals("0"))
                    return;
                OrderBean info = bean.getD().getInfo();
                goodsId = info.getGoodsId();
                rongcloudId = info.getShopRongcloudId();
                shopName = info.getShopName();
                shopId = info.getShopId();
                tvAddressName.setText(info.getReceiverName());
                tvAddressTel.setText(info.getReceiverPhone());
                // The receiver address and its details are joined directly, with no separator
                // between them.
                tvAddressDetail.setText(info.getReceiverAddress() + info.getReceiverDetails());
                tvDpName.setText(info.getShopName());
                ViewUtils.loadRoundCircleImage(mContext, info.getGoodsCoverImg(), ivPro);
                tvName.setText(info.getGoodsName());
                tvRules.setText(info.getSkuContent());
                tvMoney.setText(AmountUtil.changeF2Y(info.getGoodsPrice()));
                tvNum.setText("x" + info.getBuyNumber());
                // The discount row is hidden only when the amount string is exactly "0"; any other
                // string, including "0.00", shows it.
                llYhMoney.setVisibility(info.getReductionAmount().equals("0") ? View.GONE : View.VISIBLE);
                tvYhMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(info.getReductionAmount())));
                // A freight of exactly "0" shows the free-shipping text; any other value is
                // converted with AmountUtil.changeF2Y but, unlike the other amounts, is not
                // wrapped in the price_rmb format.
                tvYunFee.setText(info.getFreightAmount().equals("0") ? "免运费" : AmountUtil.changeF2Y(info.getFreightAmount()));
                tvAllMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(info.getTotalRealAmount())));
                tvOrderTime.setText(info.getOrderTime());
                tvOrderNo.setText(info.getOrderNo());
                tvPayTime.setText(info.getPayTime());
                // Only the codes "0", "1" and "2" set a label; any other pay type leaves tvPayType
                // with its previous text.
                switch (info.getPayType()) {
                    case "0":
                        tvPayType.setText("余额");
                        break;
                    case "2":
                        tvPayType.setText("支付宝");
                        break;
                    case "1":
                        tvPayType.setText("微信");
                        break;
                }
                String orderStatus = "";
                status = Integer.parseInt(info.getStatus());
                // The completion-time and refund-number rows appear only for status "4", the case
                // labelled as refund success below.
                if (info.getStatus().equals("4")) {
                    llTkTime2.setVisibility(View.VISIBLE);
                    llTkNo.setVisibility(View.VISIBLE);
                } else {
                    llTkTime2.setVisibility(View.GONE);
                    llTkNo.setVisibility(View.GONE);

                }
                if (info.getStatus().equals("1")) {
                    llTkRefuse.setVisibility(View.VISIBLE);
                } else {
                    llTkRefuse.setVisibility(View.GONE);
                }
                // A refundType of "0" gives the refund-only label; every other value, including an
                // unknown one, gives the return-and-refund label.
                if (info.getRefundType().equals("0")) {
                    orderStatus = "仅退款";
                } else {
                    orderStatus = "退货退款";
                }
                // Only statuses "1" and "2" show the bottom bar, each with its own label for btn;
                // for an unlisted status, neither the label nor the bar is touched. Example:
                // refundType "1" and status "2" give "退货退款     待退货", and btn reads "录入物流".
                switch (info.getStatus()) {
                    case "0":
                        tvOrderStatus.setText(orderStatus + "     " + "审核中");
                        llBottom.setVisibility(View.GONE);
                        break;
                    case "1":
                        tvOrderStatus.setText(orderStatus + "     " + "审核不通过");
                        tvTkRefuseReason.setText(info.getRefuseReason());
                        btn.setText("客服介入");
                        llBottom.setVisibility(View.VISIBLE);

                        break;
                    case "2":
                        tvOrderStatus.setText(orderStatus + "     " + "待退货");
                        btn.setText("录入物流");
                        llBottom.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        tvOrderStatus.setText(orderStatus + "     " + "待卖家收货");
                        llBottom.setVisibility(View.GONE);
                        break;
                    case "4":
                        tvOrderStatus.setText(orderStatus + "     " + "退款成功");
                        llBottom.setVisibility(View.GONE);
                        break;

                }
                // The complaint button appears only for status "1", the rejected case, next to the
                // customer-service button.
                btn2.setVisibility(info.getStatus().equals("1") ? View.VISIBLE : View.GONE);
                tvTkType.setText(orderStatus);
                List<String> picList = new ArrayList<>();
                // The voucher field is a comma-separated list. "a.jpg,b.jpg" gives two pictures,
                // while an empty value gives an empty list that clears the grid. String.split
                // drops trailing empty parts, so "a.jpg,," gives a single picture.
                if (!TextUtils.isEmpty(info.getRefundVoucher())) {
                    String[] pics = info.getRefundVoucher().split(",");
                    for (int i = 0; i < pics.length; i++) {
                        picList.add(pics[i]);
                    }
                }
                KLog.e(picList.size());
                // Replaces the adapter data rather than appending to it, so a reload in onRestart
                // does not duplicate the pictures.
                mAdapter.setNewData(picList);
                tvTkMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(info.getRefundTotalAmount())));
                tvTkNum.setText(info.getRefundNumber());
                tvTkTime.setText(info.getRefundApplyTime());
                tvTkNo.setText(info.getRefundOrderNo());
                tvTkTime2.setText(info.getRefundDoneTime());
                tvTkReason.setText(info.getRefundReason());
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_after_detail;
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.tt_finish, R.id.btn, R.id.btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            // The action depends on status from the last load. Status 1 opens a private chat with
            // the shop's rongcloudId and passes shopId in the bundle, status 2 opens logistics
            // entry for this order, and any other status does nothing.
            case R.id.btn:   //客服介入并去填写物流
                // shopId is null until getDetail succeeds, so a tap before the first load is
                // ignored.
                if (!TextUtils.isEmpty(shopId)) {
                    if (status == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", shopId);
                        RongHelper.startConversation(mContext, Conversation.ConversationType.PRIVATE, rongcloudId, shopName, bundle);
                    } else if (status == 2) {
                        OrderAfter1SendActivity.start(mContext, orderId);
                    }
                }
                break;
            case R.id.btn2:
                // goodsId comes from the loaded order, so the complaint is skipped until the
                // detail has loaded.
                if (!TextUtils.isEmpty(goodsId)) {
                    ComplaintUtil.post(getSupportFragmentManager(), mContext, goodsId, "0");
                }
                break;
        }
    }

    /**
     * Launches the screen with the order id under the "order_id" key that initData reads.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderAfter1ProDetailActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }
}
