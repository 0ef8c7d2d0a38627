/*
 * Shows the details of one customized goods order, fetched by id from the order service, and
 * offers only the actions that fit the order's status. start puts the order id in the intent.
 * initData builds the password popup and the picture grid and then calls getDetail, which fills
 * the views and keeps status, order number, address id, chat target and price history in fields.
 * onViewClicked reads those fields to cancel, track, remind, confirm, chat or pay, and a payment
 * runs showPay, then the password popup, then payOrder. Payment results come back through the
 * PayResultListener callbacks, and a success reloads the details.
 */
package com.dralero.dsuser.ui.order;

import android.app.Activity;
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.PicAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.DzOrderBean;
import com.dralero.dsuser.bean.HisMoneyBean;
import com.dralero.dsuser.bean.OrderDetailBean;
import com.dralero.dsuser.bean.PaySuccessBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.pay.PayListenerUtils;
import com.dralero.dsuser.pay.PayResultListener;
import com.dralero.dsuser.pay.PayUtils;
import com.dralero.dsuser.rongyun.RongHelper;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.MD5Utils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.alertview.AlertViewFactory;
import com.dralero.dsuser.widget.alertview.OnItemClickListener;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;
import com.dralero.dsuser.widget.psw.OnPasswordInputFinish;
import com.dralero.dsuser.widget.psw.PopEnterPassword;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProTxDsOrderDetailDzActivity extends BaseActivity implements PayResultListener {


    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_tel)
    TextView tvAddressTel;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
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
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.btn4)
    TextView btn4;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.ll_order_no)
    LinearLayout llOrderNo;
    @BindView(R.id.ll_money2)
    LinearLayout llMoney2;
    @BindView(R.id.tv_order_money2)
    TextView tvOrderMoney2;

    /**
     * Raw status code from the last successful detail response ("0" awaiting payment, "1" awaiting
     * shipment, "2" awaiting receipt, "3" awaiting review, "4" completed). It stays null until
     * getDetail succeeds, and it drives both the button layout in getDetail and the branch taken
     * in onViewClicked.
     */
    private String status;

    private PicAdapter mAdapter;
    /**
     * Replaced in initData by the "order_id" intent extra, which is null if the activity was
     * started without that extra. It is the id sent to the detail, cancel, remind, confirm and
     * logistics calls.
     */
    private String order_id = "";
    /**
     * Address id and order number from the last detail response; payOrder sends both, and btn3
     * opens showPay only when curOrderNo is non-empty.
     */
    private String curAddressId;
    private String curOrderNo;

    /**
     * Created in initData and shown by showPay only when balance payment is chosen; finishing the
     * password entry leads on to payOrder.
     */
    private PopEnterPassword popEnterPassword;
    /**
     * Selected payment method: 0 balance, 1 WeChat, 2 Alipay, the same codes getDetail maps when
     * it shows the pay type. showPay resets it to 0 each time the dialog is built, and payOrder
     * both sends it and branches on it.
     */
    private int payType = 0;


    /**
     * Entry point for other screens; the id given here is the only input this activity needs to
     * load everything else.
     */
    public static void start(Context context, String order_id) {
        Intent intent = new Intent(context, ProTxDsOrderDetailDzActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    /**
     * Runs the setup steps in order: the title bar, the password popup, the order id, the adapter
     * and then the first detail request, so getDetail always has order_id and mAdapter ready.
     */
    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("订单详情");
        // The popup closes before the check, so it disappears on both outcomes. The MD5 of the
        // entered text is compared with the value from SpUtils.getPayPsw; on a match the same
        // hash, not the plain text, goes to payOrder, otherwise a "wrong password" toast is shown
        // and nothing is sent.
        popEnterPassword = new PopEnterPassword((Activity) mContext, new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                popEnterPassword.dismiss();
                if (MD5Utils.getStringMD5(password).equals(SpUtils.getPayPsw())) {
                    payOrder(MD5Utils.getStringMD5(password));
                } else {
                    toast("密码错误");
                }
            }
        });
        order_id = getIntent().getStringExtra("order_id");

        mAdapter = new PicAdapter();
        // Three vertical columns of order pictures, filled from the comma-separated image list in
        // getDetail.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);

        getDetail();
    }


    /**
     * Chat details taken from the detail response and used by btn4 to open a private conversation
     * with the shop; they stay empty until a detail load succeeds.
     */
    private String targetId = "";
    private String shopId = "";
    private String shopName = "";

    /**
     * Loads the order and redraws the whole screen from it. It is called on start, after a
     * confirmed receipt and after a payment success, so every branch below must set each view it
     * relies on rather than assume the state left by an earlier load.
     */
    private void getDetail() {
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/GoodsOrderAction/getGoodsOrderDetails")
                .tag(this)
                .params("id", order_id)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opens in onStart and closes in onFinish, so it covers
                        // the request whether it succeeds or fails.
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderDetailBean base = JsonUtils.parseByGson(response.body(), OrderDetailBean.class);
                        // Result code "0" means success. A body that does not parse or carries
                        // another code leaves the screen as it was, with no message.
                        if (base != null && base.getC().equals("0")) {
                            DzOrderBean bean = base.getD().getCustomizedInfo();
                            status = bean.getStatus();
                            // btn4, the chat button, is hidden first so that only the
                            // awaiting-shipment case below turns it back on.
                            btn4.setVisibility(View.GONE);
                            switch (status) {
                                // Awaiting payment: btn1 cancels and btn3 pays, and onViewClicked
                                // routes these by the same status value.
                                case "0"://待付款
                                    tvOrderStatus.setText("待付款");
                                    ivOrderStatus.setImageResource(R.mipmap.order_d1);
                                    //取消订单  立即支付
                                    btn1.setVisibility(View.VISIBLE);
                                    btn2.setVisibility(View.GONE);
                                    btn3.setVisibility(View.VISIBLE);
                                    btn1.setText("取消订单");
                                    btn3.setText("立即支付");
                                    break;
                                // Awaiting shipment: btn3 becomes a remind-to-ship request and
                                // btn4 opens the shop chat.
                                case "1"://待发货
                                    tvOrderStatus.setText("待发货");
                                    ivOrderStatus.setImageResource(R.mipmap.order_d2);
                                    btn1.setVisibility(View.GONE);
                                    btn2.setVisibility(View.GONE);
                                    btn3.setVisibility(View.VISIBLE);
                                    btn4.setVisibility(View.VISIBLE);
                                    btn3.setText("提醒发货");
                                    break;
                                // Awaiting receipt: btn2 opens logistics and btn3 confirms
                                // receipt, which reloads the details on success.
                                case "2"://待收货
                                    tvOrderStatus.setText("待收货");
                                    ivOrderStatus.setImageResource(R.mipmap.order_d3);
                                    btn1.setVisibility(View.GONE);
                                    btn2.setVisibility(View.VISIBLE);
                                    btn3.setVisibility(View.VISIBLE);
                                    btn2.setText("查看物流");
                                    btn3.setText("确认收货");
                                    break;
                                // Awaiting review, completed and unknown statuses hide the whole
                                // bottom bar, so no action is offered in those states.
                                case "3"://待评价
                                    tvOrderStatus.setText("待评价");
                                    ivOrderStatus.setImageResource(R.mipmap.order_d4);
                                    llBottom.setVisibility(View.GONE);
                                    break;
                                case "4"://已完成
                                    ivOrderStatus.setImageResource(R.mipmap.order_d5);
                                    tvOrderStatus.setText("已完成");
                                    llBottom.setVisibility(View.GONE);
                                    break;
                                default:
                                    tvOrderStatus.setText("");
                                    llBottom.setVisibility(View.GONE);
                                    break;
                            }
                            tvAddressName.setText(bean.getReceiverName());
                            tvAddressTel.setText(bean.getReceiverPhone());
                            // Address and detail are joined with no separator, e.g. "Main Street"
                            // + "Room 3" shows as "Main StreetRoom 3".
                            tvAddressDetail.setText(bean.getReceiverAddress() + bean.getReceiverDetails());
                            curAddressId = bean.getReceiveAddressId();
                            curOrderNo = bean.getOrderNo();
                            targetId = bean.getRongcloudId();
                            shopId = bean.getShopId();
                            shopName = bean.getShopName();
                            tvDpName.setText(bean.getShopName());
                            tvOrderDesc.setText(bean.getContent());
                            tvOrderNum.setText(bean.getBuyNumber());
                            // The shop amount goes through AmountUtil.changeF2Y before it is
                            // placed into the price_rmb string resource.
                            tvOrderMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(bean.getShopAmount())));
                            tvOrderNo.setText(bean.getOrderNo());
                            tvOrderTime.setText(bean.getCreateTime());
                            // Pay time and pay type rows are hidden only while the order is still
                            // awaiting payment.
                            llPayTime.setVisibility(status.equals("0") ? View.GONE : View.VISIBLE);
                            llPayType.setVisibility(status.equals("0") ? View.GONE : View.VISIBLE);
                            tvPayTime.setText(bean.getPayTime());
                            // A pay type code other than "0", "1" or "2" leaves tvPayType with
                            // whatever text it held before.
                            switch (bean.getPayType()) {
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
                            // Splits the comma-separated picture list. For example, "a.jpg,b.jpg,"
                            // gives two URLs because String.split drops trailing empty strings,
                            // and an empty or null value gives an empty list, which clears the
                            // grid.
                            List<String> urls = new ArrayList<>();
                            if (!TextUtils.isEmpty(bean.getImgs())) {
                                String[] items = bean.getImgs().split(",");
                                for (int i = 0; i < items.length; i++) {
                                    urls.add(items[i]);
                                }
                            }
                            mAdapter.setNewData(urls);
                            // Kept for the price tap in onViewClicked, which opens the price
                            // history screen with this list.
                            priceRecordList = bean.getPriceRecordList();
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
        // Registers this activity so that payment results reported through PayListenerUtils arrive
        // at onPaySuccess, onPayError and onPayCancel; onDestroy removes it again.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_order_detail_dz2;
    }


    /**
     * Each button's meaning depends on status, so the branches re-check status rather than trust
     * which buttons happen to be visible.
     */
    @OnClick({R.id.tt_finish, R.id.btn1, R.id.btn2, R.id.btn3, R.id.tv_order_money, R.id.btn4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv_order_money:
                // Opens the price history with the list from the last detail load, or with the
                // empty initial list if no load has succeeded yet.
                TxOrderHisMoneyActivity.start(mContext, priceRecordList);
                break;
            case R.id.btn1: //取消订单
                // Cancelling is allowed only while awaiting payment, and only after the user
                // confirms in the alert.
                if (status.equals("0")) {
                    AlertViewFactory.getInstance()
                            .getAttentionAlert(mContext, null, "确定取消订单", new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    // Position 0 is taken as the confirm choice; any other
                                    // position does nothing.
                                    if (position == 0) {
                                        HttpParams params = new HttpParams();
                                        params.put("orderId", order_id);
                                        OkGoUtils.getInstance()
                                                .postByOkGo(mContext, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/goodsOrderCancel", params,
                                                        BaseBean.class, new OkGoCallback<BaseBean>() {
                                                            @Override
                                                            public void onSuccess(BaseBean object, int id) {
                                                                super.onSuccess(object, id);
                                                                if (object.getC().equals("0")) {
                                                                    // On success the string "0" is posted on the default
                                                                    // EventBus for its subscribers and this screen
                                                                    // closes; the server message is shown as a toast on
                                                                    // both success and failure.
                                                                    EventBus.getDefault().post("0");
                                                                    finish();
                                                                }
                                                                toast(object.getM());
                                                            }
                                                        });
                                    }
                                }
                            }).show();
                }
                break;
            case R.id.btn2: //查看物流
                // Logistics are opened only for orders awaiting receipt.
                if (status.equals("2")) {
                    ProOrderWuliuActivity.start(mContext, order_id);
                }
                break;
            case R.id.btn3:
                //待付款 立即支付
                //待发货 提醒发货
                //待收货 确认收货
                switch (status) {
                    case "0"://待付款 立即支付
                        // Payment needs the order number from a loaded detail, so the dialog does
                        // not open before one exists.
                        if (!TextUtils.isEmpty(curOrderNo)) {
                            showPay();
                        }
                        break;
                    case "1"://待发货 提醒发货
                        // Sends the reminder and shows the server's message as a toast; the screen
                        // is not reloaded, because the status does not change here.
                        HttpParams params1 = new HttpParams();
                        params1.put("id", order_id);
                        OkGoUtils.getInstance()
                                .postByOkGo(this, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/remindSend", params1
                                        , BaseBean.class, new OkGoCallback<BaseBean>() {
                                            @Override
                                            public void onSuccess(BaseBean object, int id) {
                                                super.onSuccess(object, id);
                                                toast(object.getM());
                                            }
                                        });
                        break;
                    case "2"://待收货 确认收货
                        HttpParams params = new HttpParams();
                        params.put("id", order_id);
                        OkGoUtils.getInstance()
                                .postByOkGo(this, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/receiveConfirm", params
                                        , BaseBean.class, new OkGoCallback<BaseBean>() {
                                            @Override
                                            public void onSuccess(BaseBean object, int id) {
                                                super.onSuccess(object, id);
                                                // Reloading after a successful confirmation moves
                                                // the screen to the awaiting-review layout, which
                                                // hides the bottom bar.
                                                if (object.getC().equals("0")) {
                                                    getDetail();
                                                }
                                                toast(object.getM());
                                            }
                                        });
                        break;
                }
                break;
            case R.id.btn4:
                // Chat opens only when a shop id was loaded; the shop id travels in the bundle and
                // the chat target is targetId.
                if (shopId != null && !"".equals(shopId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", shopId);
                    RongHelper.startConversation(mContext, Conversation.ConversationType.PRIVATE, targetId, shopName, bundle);
                }
                break;
        }
    }

    /**
     * Shows the payment method dialog with balance preselected. The three method buttons each set
     * payType and select only themselves. Confirm opens the password popup for balance, shows a
     * "not supported yet" toast for WeChat and Alipay, and closes the dialog in every case.
     */
    public void showPay() {
        DialogUtils.showDialog(getSupportFragmentManager()
                , true, R.layout.layout_pay_pop, new CommonDialog.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseDialog dialog) {

                        final TextView btn_yue = holder.getView(R.id.btn_yue);
                        btn_yue.setSelected(true);
                        // Resets payType to match the preselected balance button, because the
                        // field keeps its value from any earlier use of the dialog.
                        payType = 0;
                        final TextView btn_ali = holder.getView(R.id.btn_ali);
                        final TextView btn_wx = holder.getView(R.id.btn_wx);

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

                        TextView btn_sure = holder.getView(R.id.btn_sure);

                        btn_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (payType) {
                                    case 0:
                                        // The password popup is attached to mRootView; its finish
                                        // callback in initData carries the payment on to payOrder.
                                        popEnterPassword.show(mRootView);
                                        break;
                                    case 1:
                                        toast("暂不支持");
                                        break;
                                    case 2:
                                        toast("暂不支持");
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Sends the payment request with the order number, address id, chosen payType and the MD5 hash
     * of the pay password, and on success branches on the same payType field that was sent.
     */
    private void payOrder(String password) {
        HttpParams params = new HttpParams();
        params.put("orderNo", curOrderNo);
        params.put("addressId", curAddressId);
        params.put("payType", payType);
        params.put("payPassword", password);//密码的MD5值
        OkGoUtils.getInstance()
                .postByOkGo(this, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/goodsOrderPay", params,
                        PaySuccessBean.class, new OkGoCallback<PaySuccessBean>() {
                            @Override
                            public void onSuccess(PaySuccessBean object, int id) {
                                super.onSuccess(object, id);
                                // For balance, success is reported straight to PayListenerUtils.
                                // For WeChat and Alipay, the pay arguments from the response are
                                // handed to PayUtils.pay with the matching method code. On failure
                                // only the server message is shown.
                                if (object.getC().equals("0")) {
                                    switch (payType) {
                                        case 0:
                                            PayListenerUtils.getInstance(ProTxDsOrderDetailDzActivity.this).addSuccess();
                                            break;
                                        case 1:
                                            //wx
                                            PayUtils.getInstance(ProTxDsOrderDetailDzActivity.this);
                                            PayUtils.pay(ProTxDsOrderDetailDzActivity.this, 1, "", object.getD().getWeixinPayArgs());
                                            break;
                                        case 2:
                                            //ali
                                            PayUtils.getInstance(ProTxDsOrderDetailDzActivity.this);
                                            PayUtils.pay(ProTxDsOrderDetailDzActivity.this, 2, object.getD().getAliPayArgs(), null);
                                            break;
                                    }
                                } else {
                                    toast(object.getM());
                                }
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

    /**
     * Starts as an empty list so that tapping the price before the details load still passes a
     * non-null list.
     */
    private List<HisMoneyBean> priceRecordList = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in setListener, so results reported after this point no longer
        // reach this destroyed activity.
        PayListenerUtils.getInstance(this).removeListener(this);
    }
}
