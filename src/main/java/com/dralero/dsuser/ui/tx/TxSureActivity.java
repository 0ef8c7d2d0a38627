/*
 * Shows the confirmation screen for a service order and pays for it. On start it posts the intent
 * extras to create the order, then fills the shop, service, price and total views from the reply.
 * The coupon row opens UseYhqActivity for a result, and the chosen coupon only changes the shown
 * total and the coupon id sent with payment. The confirm button either asks for the stored pay
 * password (payType 0) or pays directly. The result reaches this screen through PayListenerUtils
 * callbacks, which it subscribes to in setListener and unsubscribes from in onDestroy.
 */
package com.dralero.dsuser.ui.tx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.CouponBean;
import com.dralero.dsuser.bean.PaySuccessBean;
import com.dralero.dsuser.bean.TxSureOrderBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.pay.PayListenerUtils;
import com.dralero.dsuser.pay.PayResultListener;
import com.dralero.dsuser.pay.PayUtils;
import com.dralero.dsuser.ui.order.TxOrderDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.MD5Utils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.psw.OnPasswordInputFinish;
import com.dralero.dsuser.widget.psw.PopEnterPassword;

import java.util.List;

/**
 * 功    能：通讯订单确认及支付
 */
public class TxSureActivity extends BaseActivity implements PayResultListener {
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.iv_pro)
    ImageView ivPro;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_yhq)
    TextView tvYhq;
    @BindView(R.id.btn_yue)
    TextView btnYue;
    @BindView(R.id.btn_wx)
    TextView btnWx;
    @BindView(R.id.btn_ali)
    TextView btnAli;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    /**
     * Selected payment method: 0 is the btnYue option, 1 btnWx, 2 btnAli. It is sent as-is to the
     * pay request and also chooses the branch in payOrder.
     */
    private int payType = 0;
    private String orderNo;
    private String orderId;
    /**
     * Order total in fen as returned by order generation. It stays fixed so each coupon choice is
     * subtracted from the original total, not from a previously discounted one.
     */
    private int totalMoney = 0;
    private List<CouponBean> couponList;
    /**
     * Sent with every pay request; it stays the empty string unless a coupon was picked.
     */
    private String customerCouponId = "";
    private PopEnterPassword popEnterPassword;

    /**
     * All four values travel as string extras and are forwarded unchanged as the order-generation
     * parameters in initData.
     */
    public static void start(Context context, String id, String typeFlag, String num, String recommendCustomerId) {
        Intent intent = new Intent(context, TxSureActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("typeFlag", typeFlag);
        intent.putExtra("num", num);
        intent.putExtra("recommendCustomerId", recommendCustomerId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_sure;
    }

    @Override
    protected void initData() {
        ttContent.setText("提交订单");
        // Preselects balance payment so exactly one button is highlighted before the user chooses.
        choosePayType(0);
        //输入密码
        popEnterPassword = new PopEnterPassword((Activity) mContext, new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String psw) {
                popEnterPassword.dismiss();
                // The typed password is hashed and compared with the hash kept by SpUtils; on a
                // match the hash, not the plain text, is sent as payPassword. The popup is already
                // dismissed, so a wrong password needs another tap on confirm.
                if (MD5Utils.getStringMD5(psw).equals(SpUtils.getPayPsw())) {
                    payOrder(MD5Utils.getStringMD5(psw));
                } else {
                    toast("密码错误");
                }
            }
        });
        //生成订单
        HttpParams params = new HttpParams();
        // The order is created as soon as the screen opens; orderNo stays null until this request
        // succeeds.
        params.put("serviceId", getIntent().getStringExtra("id"));
        params.put("typeFlag", getIntent().getStringExtra("typeFlag"));
        params.put("buyNumber", getIntent().getStringExtra("num"));
        params.put("recommendCustomerId", getIntent().getStringExtra("recommendCustomerId"));
        OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.10:8080/dssc/action/ServiceOrderAction/serviceOrderGenerate", params, TxSureOrderBean.class, new OkGoCallback<TxSureOrderBean>() {
            @Override
            public void onSuccess(TxSureOrderBean bean, int i) {
                super.onSuccess(bean, i);
                // Result code "0" means the order was created; any other code shows the server
                // message and closes the screen.
                if (bean.getC().equals("0")) {
                    TxSureOrderBean.OrderInfoBean info = bean.getD().getOrderInfo();
                    tvDpName.setText(info.getShopName());
                    ViewUtils.loadRoundCircleImage(mContext, info.getServiceCoverImg(), ivPro);
                    tvName.setText(info.getServiceName());
                    tvMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(info.getServicePrice())) + "/" + info.getPriceType() + "分钟 x" + info.getBuyNumber());
                    // Integer.parseInt needs a plain whole number of fen; a decimal or grouped
                    // string would throw here.
                    totalMoney = Integer.parseInt(info.getTotalAmount());
                    tvAllMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(info.getTotalAmount())));
                    couponList = info.getCouponList();
                    orderNo = info.getOrderNo();
                    orderId = info.getId();
                } else {
                    toast(bean.getM());
                    finish();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        PayListenerUtils.getInstance(this).addListener(this);
    }

    @OnClick({R.id.tt_finish, R.id.tv_yhq, R.id.btn_yue, R.id.btn_wx, R.id.btn_ali, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv_yhq:
                //选择优惠券
                if (couponList != null && couponList.size() > 0) {
                    // The coupon list comes from the order-generation reply, so before it arrives
                    // (or when it is empty) only the toast is shown.
                    UseYhqActivity.start(this, couponList);
                } else {
                    toast("暂无可用优惠券");
                }
                break;
            case R.id.btn_yue:
            case R.id.btn_wx:
            case R.id.btn_ali:
                // Maps the clicked view to 0, 1 or 2 by comparing it with the bound button fields.
                choosePayType(view == btnYue ? 0 : view == btnWx ? 1 : 2);
                break;
            case R.id.btn_sure:
                // Guards against paying before order generation has filled orderNo.
                if (TextUtils.isEmpty(orderNo)) {
                    toast("请稍后再试");
                } else if (payType == 0) {
                    // Balance payment continues only through the password popup callback created
                    // in initData.
                    popEnterPassword.show(mRootView);
                } else {
                    // External payment methods send an empty password.
                    payOrder("");
                }
                break;
        }
    }

    /**
     * 支付确认生成支付信息
     */
    private void payOrder(String psw) {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        params.put("payType", payType);
        params.put("payPassword", psw);
        // Only the coupon id is sent; the discounted amount shown on screen is computed locally
        // and is not part of the request.
        params.put("customerCouponId", customerCouponId);
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/ServiceOrderAction/serviceOrderPay", params, PaySuccessBean.class, new OkGoCallback<PaySuccessBean>() {
            @Override
            public void onSuccess(PaySuccessBean paySuccessBean, int i) {
                super.onSuccess(paySuccessBean, i);
                // For WeChat/Alipay a "0" reply carries the arguments that PayUtils.pay uses to
                // start the external payment, and its outcome arrives later through the listener
                // methods.
                if (paySuccessBean.getC().equals("0") && payType > 0) {//微信、支付宝
                    PayUtils.getInstance(TxSureActivity.this);
                    PayUtils.pay(TxSureActivity.this, payType, paySuccessBean.getD().getAliPayArgs(), paySuccessBean.getD().getWeixinPayArgs());
                } else if (paySuccessBean.getC().matches("0|10086")) {
                    PayListenerUtils.getInstance(TxSureActivity.this).addSuccess();
                } else {
                    toast(paySuccessBean.getM());
                }
            }
        });
    }

    /**
     * Any type outside 0..2 is stored but leaves all three buttons unselected.
     */
    public void choosePayType(int type) {
        payType = type;
        btnYue.setSelected(payType == 0);
        btnWx.setSelected(payType == 1);
        btnAli.setSelected(payType == 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 900 is the request code UseYhqActivity.start uses; a back press there returns no
        // RESULT_OK, so the previous coupon stays in effect.
        if (resultCode == RESULT_OK && requestCode == 900 && data != null) {
            customerCouponId = data.getStringExtra("couponId");
            tvYhq.setText(data.getStringExtra("content"));
            // The coupon amount in fen is subtracted and floored at zero; e.g. total 12000 with
            // jian 2000 gives 10000, shown through changeF2Y as "100.00", while jian 15000 gives
            // 0.
            int allMoney = Math.max(0, totalMoney - Integer.parseInt(data.getStringExtra("jian")));
            tvAllMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(allMoney + "")));
        }
    }

    @Override
    public void onPaySuccess() {
        toast("支付成功");
        // Success and failure both open the order detail for orderId before closing; a cancel only
        // closes.
        TxOrderDetailActivity.start(mContext, orderId);
        finish();
    }

    @Override
    public void onPayError() {
        toast("支付失败");
        TxOrderDetailActivity.start(mContext, orderId);
        finish();
    }

    @Override
    public void onPayCancel() {
        toast("取消支付");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops later payment events from reaching this finished screen.
        PayListenerUtils.getInstance(this).removeListener(this);
    }
}
