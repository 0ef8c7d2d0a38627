/*
 * Loads one service order from the server by id and fills the screen with it. The order's status
 * code sets the header text, the icon and which of the three bottom buttons show, with what
 * labels. Clicks on those buttons branch on the same stored status. To pay, the showPay dialog
 * picks a payType. Balance goes through the password popup before payOrder; the other two types
 * call payOrder directly. Payment results come back through PayListenerUtils to the
 * PayResultListener callbacks, and success reloads the detail. getDetail also reruns on onRestart.
 */
package com.dralero.dsuser.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.PaySuccessBean;
import com.dralero.dsuser.bean.ServiceOrderUseBean;
import com.dralero.dsuser.bean.TxOrderBean;
import com.dralero.dsuser.bean.TxOrderDetailBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.pay.PayListenerUtils;
import com.dralero.dsuser.pay.PayResultListener;
import com.dralero.dsuser.pay.PayUtils;
import com.dralero.dsuser.rongyun.RongUserInfoEngine;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.MD5Utils;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.RoundImageView;
import com.dralero.dsuser.widget.alertview.AlertViewFactory;
import com.dralero.dsuser.widget.alertview.OnItemClickListener;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;
import com.dralero.dsuser.widget.psw.OnPasswordInputFinish;
import com.dralero.dsuser.widget.psw.PopEnterPassword;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PayResultListener so PayListenerUtils can report payment outcomes here; registration
 * happens in setListener and removal in onDestroy.
 */
public class TxOrderDetailActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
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
    @BindView(R.id.ll_order_no)
    LinearLayout llOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.btn_tk)
    TextView btnTk;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_tk_no)
    TextView tvTkNo;
    @BindView(R.id.ll_tk_no)
    LinearLayout llTkNo;
    @BindView(R.id.tv_tk_time)
    TextView tvTkTime;
    @BindView(R.id.ll_tk_time)
    LinearLayout llTkTime;
    @BindView(R.id.tv_tk_type)
    TextView tvTkType;
    @BindView(R.id.ll_tk_type)
    LinearLayout llTkType;
    @BindView(R.id.tv_tk_money)
    TextView tvTkMoney;
    @BindView(R.id.ll_tk_money)
    LinearLayout llTkMoney;
    @BindView(R.id.tv_tk_reason)
    TextView tvTkReason;
    @BindView(R.id.recyclerView_reason)
    RecyclerView recyclerViewReason;
    @BindView(R.id.ll_tk_reason)
    LinearLayout llTkReason;
    @BindView(R.id.ll_order_tk)
    LinearLayout llOrderTk;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_tk_num)
    TextView tvTkNum;
    @BindView(R.id.ll_tk_num)
    LinearLayout llTkNum;
    @BindView(R.id.tv_tk_refuse)
    TextView tvTkRefuse;
    @BindView(R.id.tv_tk_refuse_reason)
    TextView tvTkRefuseReason;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.ll_use_time)
    LinearLayout llUseTime;
    @BindView(R.id.ll_his)
    LinearLayout llHis;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_tk_pic)
    LinearLayout llTkPic;
    @BindView(R.id.tv_tx_dz)
    TextView tvTxDz;
    /**
     * serviceId and coverImg are only filled when the detail response carries a details object;
     * otherwise they stay empty and are passed on like that by btn2 and btn3.
     */
    private String order_id = "", serviceId = "", coverImg = "";
    /**
     * Starts as "-1" so that, before the first load, btn1 (needs "0"), btn2 (needs "2") and btn3
     * (no "-1" case) all do nothing.
     */
    private String status = "-1";
    private PopEnterPassword popEnterPassword;
    /**
     * Shared between the showPay dialog, which sets it, and payOrder, which reads it both when
     * building the request and again inside the response callback: 0 balance, 1 and 2 the two
     * external channels.
     */
    int payType = 0;
    HisAdapter mAdapter;
    /**
     * Empty until getDetail succeeds; btn3 checks it is non-empty before opening the pay dialog,
     * so payment cannot start before the order number is known.
     */
    String curOrderNo = "";
    /**
     * Copied from the detail response and sent unchanged with the payment request.
     */
    String customerCouponId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_order_detail;
    }

    /**
     * The id is stored under the "order_id" extra, which initData reads back.
     */
    public static void start(Context context, String order_id) {
        Intent intent = new Intent(context, TxOrderDetailActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("订单详情");
        // The refund section is hidden here and nothing in this class makes it visible again.
        llOrderTk.setVisibility(View.GONE);
        order_id = getIntent().getStringExtra("order_id");
        // The popup hashes the entered password with MD5Utils and compares it to the stored value
        // from SpUtils. On a match the hash, not the plain text, goes to payOrder as payPassword;
        // otherwise only a toast is shown.
        popEnterPassword = new PopEnterPassword((Activity) mContext, new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String psw) {
                popEnterPassword.dismiss();
                if (MD5Utils.getStringMD5(psw).equals(SpUtils.getPayPsw())) {
                    payOrder(MD5Utils.getStringMD5(psw));
                } else {
                    toast("密码错误");
                }
            }
        });
        // With nested scrolling off, the history list scrolls with the page instead of on its own.
        // Making it non-focusable stops it from taking focus when the page lays out.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HisAdapter();
        recyclerView.setAdapter(mAdapter);
        // First load; later reloads come from onRestart and onPaySuccess.
        getDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading when the activity comes back to the foreground makes changes made in screens
        // opened from here, such as refund or review, appear on return.
        getDetail();
    }

    /**
     * Posts the order id and shows the loading dialog in onStart. onFinish hides the dialog after
     * success or failure. Views change only when the response parses and its code c is "0";
     * otherwise the previous content stays.
     */
    private void getDetail() {
        PostRequest request = OkGo.<String>post("http://203.0.113.1:8080/dssc/action/ServiceOrderAction/getServiceOrderDetails")
                .tag(this)
                .params("id", order_id);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                TxOrderDetailBean bean = JsonUtils.parseByGson(response.body(), TxOrderDetailBean.class);
                if (bean != null && bean.getC().equals("0")) {
                    // The order number and coupon id are kept in fields because payOrder needs
                    // them later.
                    TxOrderBean txOrderBean = bean.getD().getBean();
                    curOrderNo = txOrderBean.getOrderNo();
                    customerCouponId = txOrderBean.getCustomerCouponId();
                    //TX订单状态-1取消 0待支付 1代服务 2 代评价 3 已完成
                    status = txOrderBean.getStatus();
                    // Each status case sets the header, the icon and the bottom buttons. A code
                    // matching no case leaves all of them as they were. Case "-1" only hides the
                    // whole bottom bar.
                    switch (status) {
                        case "-1":
                            tvOrderStatus.setText("已取消");
                            ivOrderStatus.setImageResource(R.mipmap.order_d1);
                            llBottom.setVisibility(View.GONE);
                            break;
                        case "0":
                            tvOrderStatus.setText("待付款");
                            ivOrderStatus.setImageResource(R.mipmap.order_d1);
                            llBottom.setVisibility(View.VISIBLE);
                            btn1.setVisibility(View.VISIBLE);
                            btn2.setVisibility(View.GONE);
                            btn3.setVisibility(View.VISIBLE);
                            llStart.setVisibility(View.GONE);
                            btn1.setText("取消订单");
                            btn3.setText("立即支付");
                            break;
                        // Status "1" shows the bottom bar with all three buttons hidden, leaving
                        // only the llStart row inside it.
                        case "1":
                            tvOrderStatus.setText("待使用");
                            ivOrderStatus.setImageResource(R.mipmap.order_d1);
                            llBottom.setVisibility(View.VISIBLE);
                            btn1.setVisibility(View.GONE);
                            btn2.setVisibility(View.GONE);
                            btn3.setVisibility(View.GONE);
                            llStart.setVisibility(View.VISIBLE);
                            break;
                        case "2":
                            tvOrderStatus.setText("待评价");
                            ivOrderStatus.setImageResource(R.mipmap.order_d4);
                            llBottom.setVisibility(View.VISIBLE);
                            btn1.setVisibility(View.GONE);
                            btn2.setVisibility(View.VISIBLE);
                            btn3.setVisibility(View.VISIBLE);
                            llStart.setVisibility(View.GONE);
                            btn2.setText("再次购买");
                            btn3.setText("立即评价");
                            break;
                        case "3":
                            tvOrderStatus.setText("已完成");
                            ivOrderStatus.setImageResource(R.mipmap.order_d5);
                            llBottom.setVisibility(View.VISIBLE);
                            btn1.setVisibility(View.GONE);
                            btn2.setVisibility(View.GONE);
                            btn3.setVisibility(View.VISIBLE);
                            llStart.setVisibility(View.GONE);
                            btn3.setText("查看评价");
                            break;
                    }

                    // INVISIBLE rather than GONE keeps the badge's space in the layout when the
                    // order is not custom made.
                    tvTxDz.setVisibility(txOrderBean.getIfCustomMade().equals("Y") ? View.VISIBLE : View.INVISIBLE);
                    // Pay time and pay type rows only make sense once paid, so they are gone for
                    // unpaid ("0") and cancelled ("-1") orders.
                    llPayTime.setVisibility((txOrderBean.getStatus().equals("0") || txOrderBean.getStatus().equals("-1")) ? View.GONE : View.VISIBLE);
                    llPayType.setVisibility((txOrderBean.getStatus().equals("0") || txOrderBean.getStatus().equals("-1")) ? View.GONE : View.VISIBLE);
                    tvEndTime.setText("剩余时长:" + txOrderBean.getRemainTime() + "分钟");

                    // The refund button appears only for status "1" with canRefund "Y". If status
                    // is "1" but canRefund is not "Y", llStart stays visible from the switch and
                    // only btnTk hides. The listener set here replaces the ButterKnife one for
                    // ll_start, with the same action.
                    if (txOrderBean.getStatus().equals("1") && txOrderBean.getCanRefund().equals("Y")) {
                        btnTk.setVisibility(View.VISIBLE);
                        llStart.setVisibility(View.VISIBLE);
                        llStart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getShopIdAndRecordId(order_id);
                            }
                        });
                    } else {
                        btnTk.setVisibility(View.GONE);
                    }

                    tvDpName.setText(txOrderBean.getShopName());

                    // Without a details object, the product image, name, price, duration and count
                    // keep their earlier values.
                    if (txOrderBean.getDetails() != null) {
                        serviceId = txOrderBean.getDetails().getServiceId();
                        coverImg = txOrderBean.getDetails().getServiceCoverImg();
                        ViewUtils.loadRoundCircleImage(mContext, txOrderBean.getDetails().getServiceCoverImg(), ivPro);
                        tvName.setText(txOrderBean.getDetails().getServiceName());
                        // The price goes through AmountUtil.changeF2Y and ends with "/", so it
                        // reads together with the minutes shown in tvTime next to it.
                        tvMoney.setText(AmountUtil.changeF2Y(txOrderBean.getDetails().getServicePrice()) + "/");
                        tvTime.setText(txOrderBean.getDetails().getPriceType() + "分钟");
                        tvNum.setText("x" + txOrderBean.getDetails().getBuyNumber());
                    }
                    tvYhMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(txOrderBean.getReductionAmount())));
                    tvAllMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(txOrderBean.getTotalRealAmount())));
                    tvAllTime.setText(txOrderBean.getTotalTime() + "分钟");
                    tvOrderNo.setText(txOrderBean.getOrderNo());
                    tvOrderTime.setText(txOrderBean.getCreateTime());
                    tvPayTime.setText(txOrderBean.getPayTime());
                    //支付类型：0余额支付 1微信 2支付宝
                    switch (txOrderBean.getPayType()) {
                        case "0":
                            tvPayType.setText("余额");
                            break;
                        case "1":
                            tvPayType.setText("微信");
                            break;
                        case "2":
                            tvPayType.setText("支付宝");
                            break;
                        default:
                            tvPayType.setText("");
                            break;
                    }

                    // The history header and list are shown only when the history list has
                    // entries; each entry is drawn by HisAdapter.
                    mAdapter.setNewData(txOrderBean.getHistoryList());
                    llHis.setVisibility(txOrderBean.getHistoryList().size() > 0 ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(txOrderBean.getHistoryList().size() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Posts the order id without a loading dialog. The body is read first as a plain JSONObject so
     * that a non-"0" code c can be toasted with message m. Only on "0" is it parsed into
     * ServiceOrderUseBean. Its receiver's rongcloud id and the useInfoId, sent as a string, then
     * go with the order id to RongUserInfoEngine.startVideoActivity. Malformed JSON is only
     * printed.
     */
    private void getShopIdAndRecordId(String order_id) {
        PostRequest request = (PostRequest) OkGo.<String>post("http://203.0.113.1:8080/dssc/action/ServiceOrderAction/serviceOrderUse")
                .tag(this)
                .params("orderId", order_id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String code = jsonObject.optString("c");
                    String message = jsonObject.optString("m");
                    if ("0".equals(code)) {
                        ServiceOrderUseBean bean = JsonUtils.parseByGson(response.body(), ServiceOrderUseBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            ServiceOrderUseBean.DBean dBean = bean.getD();
                            String rongyunId = dBean.getReceiverInfo().getRongcloudId();
                            int useInfoId = dBean.getUseInfoId();
                            RongUserInfoEngine.startVideoActivity(TxOrderDetailActivity.this, rongyunId, order_id, useInfoId + "");
                        }
                    } else {
                        ToastUtils.showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Pairs with removeListener in onDestroy; while registered, PayListenerUtils can call
        // onPaySuccess, onPayError and onPayCancel here.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.tt_finish, R.id.btn3, R.id.btn_tk, R.id.ll_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                //TX订单状态-1取消 0待支付 1代服务 2 代评价 3 已完成
                if (status.equals("0")) {
                    AlertViewFactory.getInstance().getAttentionAlert(mContext, null, "确定取消订单", new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == 0) {
                                HttpParams httpParams = new HttpParams();
                                httpParams.put("orderId", order_id);
                                OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.1:8080/dssc/action/ServiceOrderAction/serviceOrderCancel", httpParams, BaseBean.class, new OkGoCallback<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean baseBean, int id) {
                                        super.onSuccess(baseBean, id);
                                        // On success the string "0" is posted on the default
                                        // EventBus and the screen closes. The server's message is
                                        // toasted whether or not the cancel succeeded.
                                        if (baseBean.getC().equals("0")) {
                                            EventBus.getDefault().post("0");
                                            finish();
                                        }
                                        toast(baseBean.getM());
                                    }
                                });
                            }
                        }
                    }).show();
                }
                break;
            case R.id.btn2:
                // Buying again is only possible from status "2"; it opens the service page with
                // the stored serviceId and fixed extra arguments.
                if (status.equals("2")) {
                    TxDetailActivity.start(mContext, serviceId, "N", "", "0");
                }
                break;
            case R.id.btn3:
                //TX订单状态-1取消 0待支付 1代服务 2 代评价 3 已完成
                switch (status) {
                    case "0":
                        if (!TextUtils.isEmpty(curOrderNo)) {
                            showPay();
                        }
                        break;
                    case "2":
                        TxOrderPjActivity.start(mContext, order_id, tvName.getText().toString(), coverImg);
                        break;
                    case "3":
                        TxOrderPjDetailActivity.start(mContext, order_id);
                        break;
                }
                break;
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_tk:
                TxOrderTkActivity.start(mContext, order_id);
                break;
            // Reached through the ButterKnife binding; once getDetail has set its own listener on
            // llStart, that one handles the click instead.
            case R.id.ll_start:
                getShopIdAndRecordId(order_id);
                break;
        }
    }


    /**
     * Each time the dialog opens, payType is reset to 0 with the balance option selected. The
     * three option buttons keep exactly one selected. Example: tapping btn_ali sets payType to 2,
     * and btn_sure then calls payOrder(""). For 0, btn_sure opens the password popup over
     * mRootView. For 1 or 2 it pays with an empty password. The dialog is dismissed in every case.
     */
    public void showPay() {
        DialogUtils.showDialog(getSupportFragmentManager(), true, R.layout.layout_pay_pop, new CommonDialog.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                TextView btn_yue = holder.getView(R.id.btn_yue);
                btn_yue.setSelected(true);
                payType = 0;
                TextView btn_ali = holder.getView(R.id.btn_ali);
                TextView btn_wx = holder.getView(R.id.btn_wx);
                TextView btn_sure = holder.getView(R.id.btn_sure);

                btn_yue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 0;
                        btn_yue.setSelected(true);
                        btn_ali.setSelected(false);
                        btn_wx.setSelected(false);
                    }
                });
                btn_ali.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 2;
                        btn_yue.setSelected(false);
                        btn_ali.setSelected(true);
                        btn_wx.setSelected(false);
                    }
                });
                btn_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 1;
                        btn_yue.setSelected(false);
                        btn_ali.setSelected(false);
                        btn_wx.setSelected(true);
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (payType) {
                            case 0:
                                popEnterPassword.show(mRootView);
                                break;
                            case 1:
                            case 2:
                                payOrder("");
                                break;
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Sends order number, payType, password hash (empty for the external channels) and coupon id.
     * When c is "0", balance payment reports success at once through PayListenerUtils, which
     * reaches onPaySuccess. Types 1 and 2 hand the server's payment arguments to PayUtils.pay, and
     * their result arrives later through the listener. A code of "10086" is handled the same as an
     * immediate success. Any other code only toasts the message.
     */
    private void payOrder(String payPass) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderNo", curOrderNo);
        httpParams.put("payType", payType);
        httpParams.put("payPassword", payPass);
        httpParams.put("customerCouponId", customerCouponId);
        OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.1:8080/dssc/action/ServiceOrderAction/serviceOrderPay", httpParams, PaySuccessBean.class, new OkGoCallback<PaySuccessBean>() {
            @Override
            public void onSuccess(PaySuccessBean paySuccessBean, int id) {
                super.onSuccess(paySuccessBean, id);
                if (paySuccessBean.getC().equals("0")) {
                    switch (payType) {
                        case 0:
                            //余额
                            PayListenerUtils.getInstance(TxOrderDetailActivity.this).addSuccess();
                            break;
                        case 1:
                            //微信
                            PayUtils.getInstance(TxOrderDetailActivity.this);
                            PayUtils.pay(TxOrderDetailActivity.this, 1, "", paySuccessBean.getD().getWeixinPayArgs());
                            break;
                        case 2:
                            //支付宝
                            PayUtils.getInstance(TxOrderDetailActivity.this);
                            PayUtils.pay(TxOrderDetailActivity.this, 2, paySuccessBean.getD().getAliPayArgs(), null);
                            break;
                    }
                } else if (paySuccessBean.getC().equals("10086")) {
                    PayListenerUtils.getInstance(TxOrderDetailActivity.this).addSuccess();
                } else {
                    toast(paySuccessBean.getM());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops PayListenerUtils from calling back into this activity once it is
        // destroyed.
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    @Override
    public void onPaySuccess() {
        toast("支付成功");
        // Reloading after payment moves the order out of status "0", so the header, buttons and
        // pay rows update from the server's new state.
        getDetail();
    }

    @Override
    public void onPayError() {
        toast("支付失败");
    }

    @Override
    public void onPayCancel() {
        toast("取消支付");
    }

    /**
     * Each history row shows the entry's creation time and its afterTime value with a minutes
     * suffix.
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
