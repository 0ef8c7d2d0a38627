/*
 * Shows one service order fetched by its id and offers the actions its status allows: cancel it,
 * pay for it or start using it. initData builds the password popup and the image grid and then
 * calls getDetail. The detail response fills status, curOrderNo and priceRecordList, which the
 * click handler reads, so the buttons act on whatever the last successful response set. Paying
 * runs showPay, then the password popup, then payOrder, and the outcome comes back through the
 * PayResultListener methods, where a success reloads the detail.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.PicAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.DzOrderBean;
import com.dralero.dsuser.bean.HisMoneyBean;
import com.dralero.dsuser.bean.PaySuccessBean;
import com.dralero.dsuser.bean.ServiceOrderUseBean;
import com.dralero.dsuser.bean.TxOrderDetailBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.pay.PayListenerUtils;
import com.dralero.dsuser.pay.PayResultListener;
import com.dralero.dsuser.pay.PayUtils;
import com.dralero.dsuser.rongyun.RongUserInfoEngine;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.MD5Utils;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.alertview.AlertViewFactory;
import com.dralero.dsuser.widget.alertview.OnItemClickListener;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;
import com.dralero.dsuser.widget.psw.OnPasswordInputFinish;
import com.dralero.dsuser.widget.psw.PopEnterPassword;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TxOrderDetailDz2Activity extends BaseActivity implements PayResultListener {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.tv_order_desc)
    TextView tvOrderDesc;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_order_no)
    LinearLayout llOrderNo;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.ll_money2)
    LinearLayout llMoney2;
    @BindView(R.id.tv_order_money2)
    TextView tvOrderMoney2;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_start)
    LinearLayout llStart;

    /**
     * Overwritten in initData from the "order_id" extra. It is sent as "id" on the detail request
     * and as "orderId" on the cancel and use requests.
     */
    private String order_id = "";
    private PicAdapter mAdapter;
    /**
     * Raw status string from the last successful detail response. It is null until that response
     * arrives, and both the btn1 and btn3 branches of onViewClicked test it.
     */
    private String status;
    /**
     * Handed to TxOrderHisMoneyActivity when the amount is tapped. It is null until the detail has
     * loaded.
     */
    private List<HisMoneyBean> priceRecordList;

    /**
     * The extra key "order_id" must match the key read in initData, or order_id becomes null.
     */
    public static void start(Context context, String order_id) {
        Intent starter = new Intent(context, TxOrderDetailDz2Activity.class);
        starter.putExtra("order_id", order_id);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_order_detail_dz2;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("订单详情");
        // Created once and reused for every payment attempt. The entered password is hashed with
        // MD5Utils and compared with the hash stored in SpUtils. Only on a match is the popup's
        // result passed on, and payOrder receives the hash, never the plain input.
        popEnterPassword = new PopEnterPassword((Activity) mContext, new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String psw) {
                popEnterPassword.dismiss();
                String md5Psw = MD5Utils.getStringMD5(psw);
                String payPassword = SpUtils.getPayPsw();
                if (md5Psw.equals(payPassword)) {
                    payOrder(MD5Utils.getStringMD5(psw));
                } else {
                    toast("密码错误");
                }
            }
        });

        // Must be read before getDetail runs, because the request posts this value.
        order_id = getIntent().getStringExtra("order_id");
        mAdapter = new PicAdapter();
        // Shows the order images in three vertical staggered columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        getDetail();
    }


    private void getDetail() {
        // Posts the order id and tags the request with this activity.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ServiceOrderAction/getServiceOrderDetails")
                .tag(this)
                .params("id", order_id)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in onFinish. This also covers
                        // the early return below when the body cannot be parsed.
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        TxOrderDetailBean txOrderDetailBean = JsonUtils.parseByGson(response.body(), TxOrderDetailBean.class);
                        // An unparsable body or a code other than "0" leaves the screen as it was,
                        // with no message to the user.
                        if (txOrderDetailBean == null) return;
                        if (txOrderDetailBean.getC().equals("0")) {
                            DzOrderBean customizedInfo = txOrderDetailBean.getD().getCustomizedInfo();
                            // Kept for payOrder. The btn3 pay branch only opens the payment dialog
                            // when this is non-empty.
                            curOrderNo = customizedInfo.getOrderNo();
                            status = customizedInfo.getStatus();
                            // Sets the label, icon and bottom buttons. "0" shows btn1 (cancel) and
                            // btn3 (pay); "1" shows only btn3 (use); "-1", "2" and "3" hide the
                            // whole bottom bar. Any other value leaves these views as they already
                            // were.
                            switch (status) {
                                case "-1"://已取消
                                    tvOrderStatus.setText("已取消");
                                    ivOrderStatus.setImageResource(R.mipmap.order_d1);
                                    llBottom.setVisibility(View.GONE);
                                    break;
                                case "0"://待付款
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
                                case "1"://待使用
                                    tvOrderStatus.setText("待使用");
                                    ivOrderStatus.setImageResource(R.mipmap.order_d1);
                                    llBottom.setVisibility(View.VISIBLE);
                                    btn1.setVisibility(View.GONE);
                                    btn2.setVisibility(View.GONE);
                                    btn3.setVisibility(View.VISIBLE);
                                    llStart.setVisibility(View.GONE);
                                    btn3.setText("立即使用");
                                    break;
                                case "2"://待评价
                                    tvOrderStatus.setText("待评价");
                                    ivOrderStatus.setImageResource(R.mipmap.order_d4);
                                    llBottom.setVisibility(View.GONE);
                                    break;
                                case "3"://已完成
                                    tvOrderStatus.setText("已完成");
                                    ivOrderStatus.setImageResource(R.mipmap.order_d5);
                                    llBottom.setVisibility(View.GONE);
                                    break;
                            }

                            tvDpName.setText(customizedInfo.getShopName());
                            tvOrderDesc.setText(customizedInfo.getContent());
                            tvOrderNum.setText(customizedInfo.getBuyNumber());
                            // The amount goes through AmountUtil.changeF2Y and is then formatted
                            // with the price_rmb string resource.
                            tvOrderMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(customizedInfo.getShopAmount())));

                            tvOrderNo.setText(customizedInfo.getOrderNo());
                            tvOrderTime.setText(customizedInfo.getCreateTime());

                            // imgs is a comma-separated list: "a.jpg,b.jpg" gives two entries, and
                            // "a.jpg," gives one because split drops trailing empty strings. An
                            // empty or null value gives an empty list, so setNewData clears any
                            // earlier images.
                            List<String> data = new ArrayList<>();
                            if (!TextUtils.isEmpty(customizedInfo.getImgs())) {
                                String[] split = customizedInfo.getImgs().split(",");
                                for (int i = 0; i < split.length; i++) {
                                    data.add(split[i]);
                                }
                            }
                            mAdapter.setNewData(data);
                            priceRecordList = customizedInfo.getPriceRecordList();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    protected void setListener() {
        // Registers this activity with the shared PayListenerUtils instance so the pay callbacks
        // at the end reach it. onDestroy removes it again so the instance does not keep the
        // finished activity.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
    }


    /**
     * One handler for the back icon, the two action buttons and the amount text. The amount opens
     * the price history.
     */
    @OnClick({R.id.tt_finish, R.id.btn1, R.id.btn3, R.id.tv_order_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_money:
                TxOrderHisMoneyActivity.start(mContext, priceRecordList);
                break;
            case R.id.btn1:
                //取消订单
                if (status.equals("0")) {
                    AlertViewFactory.getInstance().getAttentionAlert(mContext, null, "确定取消订单", new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position 0 of the alert is treated as the confirm choice; any other
                            // position just closes it.
                            if (position == 0) {
                                HttpParams params = new HttpParams();
                                params.put("orderId", order_id);
                                OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.10:8080/dssc/action/ServiceOrderAction/serviceOrderCancel", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean baseBean, int id) {
                                        super.onSuccess(baseBean, id);
                                        if (baseBean.getC().equals("0")) {
                                            // On success the string "0" is posted on the default
                                            // EventBus and the screen closes. The server message
                                            // is shown as a toast whether or not the cancel
                                            // succeeded.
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
            case R.id.btn3:
                //status   0表示待付款、1待使用
                switch (status) {
                    case "0":
                        if (!TextUtils.isEmpty(curOrderNo)) {
                            showPay();
                        }
                        break;
                    case "1":
                        getShopIdAndRecordId();
                        break;
                }
                break;
            case R.id.tt_finish:
                finish();
                break;
        }
    }

    private void getShopIdAndRecordId() {
        // Asks the server to start using the order. On success it opens a video screen through
        // RongUserInfoEngine with the receiver's rongcloudId, the order id and the useInfoId
        // turned into a string.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ServiceOrderAction/serviceOrderUse").tag(this).params("orderId",order_id)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body is read once as a plain JSONObject so a non-"0" code can
                            // show "m" as a toast. optString yields an empty string when a key is
                            // missing. Only on "0" is it parsed again with Gson into the typed
                            // bean. A body that is not JSON is caught and only printed.
                            JSONObject jsonObject = new JSONObject(response.body());
                            String code = jsonObject.optString("c");
                            String msg = jsonObject.optString("m");
                            if ("0".equals(code)) {
                                ServiceOrderUseBean orderBean = JsonUtils.parseByGson(response.body(), ServiceOrderUseBean.class);
                                if (orderBean != null && orderBean.getC().equals("0")) {
                                    ServiceOrderUseBean.DBean d = orderBean.getD();
                                    String rongcloudId = d.getReceiverInfo().getRongcloudId();
                                    int useInfoId = d.getUseInfoId();
                                    RongUserInfoEngine.startVideoActivity(TxOrderDetailDz2Activity.this, rongcloudId, order_id, ""+useInfoId);
                                }
                            }else{
                                ToastUtils.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //预支付
    int payType = 0;
    /**
     * Together with payType above, these fields carry state from the detail and the payment dialog
     * into payOrder. customerCouponId is never reassigned in this class, so every pay request
     * sends an empty string for it.
     */
    String curOrderNo = "";
    String customerCouponId = "";
    private PopEnterPassword popEnterPassword;

    /**
     * Each time the dialog opens it resets payType to 0 and preselects btn_yue. btn_yue sets
     * payType 0, btn_ali sets 2 and btn_wx sets 1, and each click selects only its own view.
     */
    public void showPay() {
        DialogUtils.showDialog(getSupportFragmentManager(), true, R.layout.layout_pay_pop, new CommonDialog.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseDialog dialog) {
                TextView btnYue = holder.getView(R.id.btn_yue);
                btnYue.setSelected(true);
                payType = 0;
                TextView btnAli = holder.getView(R.id.btn_ali);
                TextView btnWx = holder.getView(R.id.btn_wx);
                TextView btnSure = holder.getView(R.id.btn_sure);
                btnYue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 0;
                        btnYue.setSelected(true);
                        btnAli.setSelected(false);
                        btnWx.setSelected(false);
                    }
                });
                btnAli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 2;
                        btnYue.setSelected(false);
                        btnAli.setSelected(true);
                        btnWx.setSelected(false);
                    }
                });
                btnWx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 1;
                        btnYue.setSelected(false);
                        btnAli.setSelected(false);
                        btnWx.setSelected(true);
                    }
                });
                btnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only payType 0 leads on, by opening the password popup over mRootView.
                        // Types 1 and 2 only show a toast, so from this dialog payOrder is reached
                        // only through the password path.
                        switch (payType) {
                            case 0:
                                popEnterPassword.show(mRootView);
                                break;
                            case 1:
                                toast("暂不支持");
                                break;
                            case 2:
                                toast("暂不支持");
                                break;
                        }
                        // The dialog closes after any confirm, including the branches that only
                        // show a toast.
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Sends the order number, payType, hashed password and coupon id. The payType sent is the
     * value the dialog's buttons set most recently.
     */
    private void payOrder(String md5Psw) {
        HttpParams params = new HttpParams();
        params.put("orderNo", curOrderNo);
        params.put("payType", payType);
        params.put("payPassword", md5Psw);
        params.put("customerCouponId", customerCouponId);
        OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.10:8080/dssc/action/ServiceOrderAction/serviceOrderPay", params, PaySuccessBean.class, new OkGoCallback<PaySuccessBean>() {
            @Override
            public void onSuccess(PaySuccessBean paySuccessBean, int id) {
                super.onSuccess(paySuccessBean, id);
                // On code "0", payType 0 reports success through PayListenerUtils at once. Types 1
                // and 2 pass the server's weixinPayArgs or aliPayArgs to PayUtils.pay, whose
                // result is expected back through the listener callbacks.
                if (paySuccessBean.getC().equals("0")) {
                    switch (payType) {
                        case 0:
                            PayListenerUtils.getInstance(TxOrderDetailDz2Activity.this).addSuccess();
                            break;
                        case 1:
                            PayUtils.getInstance(TxOrderDetailDz2Activity.this);
                            PayUtils.pay(TxOrderDetailDz2Activity.this, 1, "", paySuccessBean.getD().getWeixinPayArgs());
                            break;
                        case 2:
                            PayUtils.getInstance(TxOrderDetailDz2Activity.this);
                            PayUtils.pay(TxOrderDetailDz2Activity.this, 2, paySuccessBean.getD().getAliPayArgs(), null);
                            break;
                    }
                } else if (paySuccessBean.getC().equals("10086")) {
                    PayListenerUtils.getInstance(TxOrderDetailDz2Activity.this).addSuccess();
                } else
                    toast(paySuccessBean.getM());
            }
        });
    }

    @Override
    public void onPaySuccess() {
        toast("支付成功");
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
}
