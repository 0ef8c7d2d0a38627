/*
 * Shows one goods order, loaded from the server by the id passed to start, and offers the actions
 * that fit its status: cancel, pay, remind the seller to ship, track shipping, confirm receipt,
 * review, or chat with the shop. getDetail fills the header, address, item list and bottom
 * buttons, and caches values such as status, order number, address id and shop ids in fields that
 * the click handlers and payOrder read later. Payment goes through showPay, then either the
 * password popup or payOrder directly. Results come back through the PayResultListener callbacks,
 * which are registered in setListener and removed in onDestroy.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.OrderBean;
import com.dralero.dsuser.bean.OrderDetailBean;
import com.dralero.dsuser.bean.PaySuccessBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.pay.PayListenerUtils;
import com.dralero.dsuser.pay.PayResultListener;
import com.dralero.dsuser.pay.PayUtils;
import com.dralero.dsuser.rongyun.RongHelper;
import com.dralero.dsuser.ui.dp.DpDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.MD5Utils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.alertview.AlertViewFactory;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;
import com.dralero.dsuser.widget.psw.OnPasswordInputFinish;
import com.dralero.dsuser.widget.psw.PopEnterPassword;

import io.rong.imlib.model.Conversation;

/**
 * 商品订单详情
 */

public class ProOrderDetailActivity extends BaseActivity implements PayResultListener{
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_tel)
    TextView tvAddressTel;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_yun)
    TextView tvYun;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.btn4)
    TextView btn4;
    /**
     * Order status code from the last successful getDetail: -1 cancelled, 0 unpaid, 1 awaiting
     * shipment, 2 awaiting receipt, 3 awaiting review, 4 completed. The button switches and
     * MyAdapter.convert both read it, so it must be set before the list is refreshed.
     */
    int status = 1;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_order_no)
    LinearLayout llOrderNo;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.ll_yh_money)
    LinearLayout llYhMoney;
    @BindView(R.id.tv_yh_money)
    TextView tvYhMoney;
    @BindView(R.id.tv_tk_no)
    TextView tvTkNo;
    @BindView(R.id.tv_tk_type)
    TextView tvTkType;
    @BindView(R.id.tv_tk_num)
    TextView tvTkNum;
    @BindView(R.id.tv_tk_reason)
    TextView tvTkReason;
    @BindView(R.id.tv_tk_money)
    TextView tvTkMoney;
    @BindView(R.id.tv_tk_time)
    TextView tvTkTime;
    @BindView(R.id.ll_tk_no)
    LinearLayout llTkNo;
    @BindView(R.id.ll_tk_type)
    LinearLayout llTkType;
    @BindView(R.id.ll_tk_num)
    LinearLayout llTkNum;
    @BindView(R.id.ll_tk_reason)
    LinearLayout llTkReason;
    @BindView(R.id.ll_tk_money)
    LinearLayout llTkMoney;
    @BindView(R.id.ll_tk_time)
    LinearLayout llTkTime;
    @BindView(R.id.recyclerView_reason)
    RecyclerView recyclerViewReason;
    @BindView(R.id.tv_tk_refuse)
    TextView tvTkRefuse;
    @BindView(R.id.tv_tk_refuse_reason)
    TextView tvTkRefuseReason;
    @BindView(R.id.ll_order_tk)
    LinearLayout llOrderTk;
    @BindView(R.id.ll_tk_pic)
    LinearLayout llTkPic;
    @BindView(R.id.tv_tx_dz)
    TextView tvTxDz;
    /**
     * Lists the order's goods rows; it is created once in initData and given new data on each
     * successful detail load.
     */
    private MyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_order_detail;
    }

    /**
     * The id travels as the "order_id" extra, which initData reads back into orderId before the
     * first request.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ProOrderDetailActivity.class);
        intent.putExtra("order_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("订单详情");
        // The refund details section starts hidden when the page opens.
        llOrderTk.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("order_id");
        // Nested scrolling is turned off and focus refused so the goods list scrolls with the
        // enclosing page instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // The popup is built once here and reused by showPay for balance payments.
        popEnterPassword = new PopEnterPassword((Activity) mContext, new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String psw) {
                popEnterPassword.dismiss();
                // The entered password is hashed with MD5 and compared to the hash kept in
                // SpUtils; only on a match is that same hash sent to payOrder as the pay password,
                // otherwise no request is made.
                if (MD5Utils.getStringMD5(psw).equals(SpUtils.getPayPsw())) {
                    payOrder(MD5Utils.getStringMD5(psw));
                } else {
                    toast("密码错误");
                }
            }
        });
        // The first load runs here; onRestart repeats it, so the page shows the current status
        // after returning from the logistics, review or refund screens.
        getDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getDetail();
    }

    /**
     * Posts the order id and, when the response code is "0", redraws the whole page from
     * OrderBean. Other codes leave the page as it was, with no message.
     */
    private void getDetail() {
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/getGoodsOrderDetails", params, OrderDetailBean.class, new OkGoCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean bean, int id) {
                super.onSuccess(bean, id);
                if (bean.getC().equals("0")) {
                    OrderBean data = bean.getD().getBean();
                    // Kept for payOrder, which sends it together with the order number.
                    curAddressId = data.getReceiveAddressId();
                    // The address block is hidden only when name, phone and address are all empty;
                    // if any one of them is present, the block shows, with the address and details
                    // joined.
                    if (TextUtils.isEmpty(data.getReceiverName()) && TextUtils.isEmpty(data.getReceiverPhone()) && TextUtils.isEmpty(data.getReceiverAddress())) {
                        rlAddress.setVisibility(View.GONE);
                    } else {
                        rlAddress.setVisibility(View.VISIBLE);
                        tvAddressName.setText(data.getReceiverName());
                        tvAddressTel.setText(data.getReceiverPhone());
                        tvAddressDetail.setText(data.getReceiverAddress() + data.getReceiverDetails());
                    }
                    tvDpName.setText(data.getShopName());
                    // An exact "0" freight shows the free-shipping text; any other string goes
                    // through AmountUtil.changeF2Y. The discount row follows the same "0" rule at
                    // the next lines.
                    tvYun.setText(data.getFreightAmount().equals("0") ? "免运费" : AmountUtil.changeF2Y(data.getFreightAmount()));
                    tvMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(data.getTotalRealAmount())));
                    llYhMoney.setVisibility(data.getReductionAmount().equals("0") ? View.GONE : View.VISIBLE);
                    tvYhMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(data.getReductionAmount())));

                    // These are cached for btn4 (chat with the shop) and btn2 (open the shop page
                    // when status is 3).
                    targetId = data.getRongcloudId();
                    shopId = data.getShopId();
                    shopName = data.getShopName();
                    // Status is parsed before setNewData on purpose, because each goods row
                    // decides its refund button from the outer status.
                    status = Integer.parseInt(data.getStatus());
                    mAdapter.setNewData(data.getDetails());
                    // The bottom bar and btn4 are reset on every load, so each case below only has
                    // to show what it needs; without this, a bar hidden by a cancelled state or a
                    // chat button from status 1 would stay after a refresh.
                    llBottom.setVisibility(View.VISIBLE);
                    btn4.setVisibility(View.GONE);
                    // Example: status 0 shows btn1 as cancel and btn3 as pay now; status 2 shows
                    // btn2 as track shipping and btn3 as confirm receipt. The -1 case and unknown
                    // codes hide the whole bar.
                    switch (status) {
                        case -1:
                            tvOrderStatus.setText("已取消");
                            llBottom.setVisibility(View.GONE);
                            break;
                        case 0:
                            tvOrderStatus.setText("待付款");
                            ivOrderStatus.setImageResource(R.mipmap.order_d1);
                            btn1.setVisibility(View.VISIBLE);
                            btn2.setVisibility(View.GONE);
                            btn3.setVisibility(View.VISIBLE);
                            btn1.setText("取消订单");
                            btn3.setText("立即支付");
                            break;
                        case 1:
                            tvOrderStatus.setText("待发货");
                            ivOrderStatus.setImageResource(R.mipmap.order_d2);
                            btn1.setVisibility(View.GONE);
                            btn2.setVisibility(View.GONE);
                            btn3.setVisibility(View.VISIBLE);
                            btn4.setVisibility(View.VISIBLE);
                            btn3.setText("提醒发货");
                            break;
                        case 2:
                            tvOrderStatus.setText("待收货");
                            ivOrderStatus.setImageResource(R.mipmap.order_d3);
                            btn1.setVisibility(View.GONE);
                            btn2.setVisibility(View.VISIBLE);
                            btn3.setVisibility(View.VISIBLE);
                            btn2.setText("查看物流");
                            btn3.setText("确认收货");
                            break;
                        case 3:
                            tvOrderStatus.setText("待评价");
                            ivOrderStatus.setImageResource(R.mipmap.order_d4);
                            btn1.setVisibility(View.GONE);
                            btn2.setVisibility(View.VISIBLE);
                            btn3.setVisibility(View.VISIBLE);
                            btn2.setText("再次购买");
                            btn3.setText("立即评价");
                            break;
                        case 4:
                            ivOrderStatus.setImageResource(R.mipmap.order_d5);
                            tvOrderStatus.setText("已完成");
                            btn1.setVisibility(View.GONE);
                            btn2.setVisibility(View.GONE);
                            btn3.setVisibility(View.VISIBLE);
                            btn3.setText("查看评价");
                            break;
                        default:
                            tvOrderStatus.setText("");
                            llBottom.setVisibility(View.GONE);
                            break;
                    }

                    tvOrderTime.setText(data.getCreateTime());
                    tvOrderNo.setText(data.getOrderNo());
                    // The order number is stored for payOrder, so payment needs a completed detail
                    // load first; the pay button only appears after one.
                    curOrderNo = data.getOrderNo();

                    // The pay time and pay type rows are hidden only for unpaid orders (status 0);
                    // every other status, including cancelled, shows them.
                    llPayTime.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
                    llPayType.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
                    tvPayTime.setText(data.getPayTime());
                    // Codes 0, 1 and 2 match the payType values used by showPay: balance, WeChat
                    // and Alipay. Any other code leaves the previous text in place.
                    switch (data.getPayType()) {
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
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Registers for pay results. Both the balance path in payOrder and PayUtils report through
        // PayListenerUtils, and onDestroy removes the registration.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    @OnClick({R.id.tt_finish, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn1:
                // On the confirmation dialog, position 0 is the confirm choice. On a "0" response
                // the page closes; in every case the server message is shown.
                AlertViewFactory.getInstance().getAttentionAlert(mContext, null, "确定取消订单", new com.dralero.dsuser.widget.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            HttpParams params = new HttpParams();
                            params.put("orderId", orderId);
                            OkGoUtils.getInstance().postByOkGo(ProOrderDetailActivity.this, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/goodsOrderCancel", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean bean, int id) {
                                    super.onSuccess(bean, id);
                                    if (bean.getC().equals("0")) {
                                        finish();
                                    }
                                    toast(bean.getM());
                                }
                            });
                        }
                    }
                }).show();
                break;
            case R.id.btn2:
                // btn2 means track shipping for status 2 and opens the shop page for status 3 if a
                // shop id was loaded; other statuses do nothing.
                if (status == 2) {
                    ProOrderWuliuActivity.start(mContext, orderId);
                } else if (status==3){
                    if(!TextUtils.isEmpty(shopId)){
                        DpDetailActivity.start(mContext,shopId);
                    }
                }
                break;
            case R.id.btn3:
                // btn3's action depends on status: 0 pays, 1 reminds the seller to ship (message
                // only), 2 confirms receipt and reloads on success, 3 opens the review form, and 4
                // opens the existing review.
                switch (status) {
                    case 0:
                        showPay();
                        break;
                    case 1:
                        HttpParams params = new HttpParams();
                        params.put("id", orderId);
                        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/remindSend", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean, int id) {
                                super.onSuccess(bean, id);
                                toast(bean.getM());
                            }
                        });
                        break;
                    case 2:
                        HttpParams params1 = new HttpParams();
                        params1.put("id", orderId);
                        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/receiveConfirm", params1, BaseBean.class, new OkGoCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean, int id) {
                                super.onSuccess(bean, id);
                                if (bean.getC().equals("0")) {
                                    getDetail();
                                }
                                toast(bean.getM());
                            }
                        });
                        break;
                    case 3:
                        ProOrderPjActivity.start(mContext, orderId);
                        break;
                    case 4:
                        ProOrderPjDetailActivity.start(mContext, orderId);
                        break;
                    default:
                        break;

                }
                break;
            case R.id.btn4:
                // The chat only opens when a shop id was loaded. The conversation is private,
                // addressed to the rongcloud id from the order and titled with the shop name; the
                // shop id goes along in the bundle.
                if (shopId != null && !"".equals(shopId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", shopId);
                    RongHelper.startConversation(mContext, Conversation.ConversationType.PRIVATE, targetId, shopName, bundle);
                }
                break;
        }
    }

    /**
     * Shared between the pay dialog buttons, the confirm button and both halves of payOrder: 0 is
     * balance, 1 is WeChat, 2 is Alipay.
     */
    int payType = 0;

    /**
     * Each time the dialog opens it resets to balance with that button selected, whatever was
     * chosen last time.
     */
    public void showPay() {
        DialogUtils.showDialog(getSupportFragmentManager(), true, R.layout.layout_pay_pop, new CommonDialog.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseDialog dialog) {
                final TextView btnYue=holder.getView(R.id.btn_yue);
                btnYue.setSelected(true);
                payType=0;
                final TextView btnAli=holder.getView(R.id.btn_ali);
                final TextView btnWx=holder.getView(R.id.btn_wx);
                TextView btnSure=holder.getView(R.id.btn_sure);
                btnYue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payType=0;
                        btnYue.setSelected(true);
                        btnAli.setSelected(false);
                        btnWx.setSelected(false);
                    }
                });
                btnAli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payType=2;
                        btnYue.setSelected(false);
                        btnAli.setSelected(true);
                        btnWx.setSelected(false);
                    }
                });
                btnWx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payType=1;
                        btnYue.setSelected(false);
                        btnAli.setSelected(false);
                        btnWx.setSelected(true);
                    }
                });
                // Balance (0) asks for the password through the popup, which later calls payOrder
                // with the hash. Channels 1 and 2 call payOrder at once with an empty password.
                // The dialog closes in both cases.
                btnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (payType){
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
     * Sends the cached order number and address id with the current payType and password. The
     * response is handled by reading payType again, so the branch follows whatever the field holds
     * when the reply arrives.
     */
    private void payOrder(String psw) {
        HttpParams params = new HttpParams();
        params.put("orderNo", curOrderNo);
        params.put("addressId", curAddressId);
        params.put("payType", payType);
        params.put("payPassword", psw);
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/goodsOrderPay", params, PaySuccessBean.class, new OkGoCallback<PaySuccessBean>() {
            @Override
            public void onSuccess(PaySuccessBean bean, int id) {
                super.onSuccess(bean, id);
                if (bean.getC().equals("0")) {
                    switch (payType) {
                        // Balance is charged by the server itself, so success is only announced
                        // through PayListenerUtils, which reaches onPaySuccess on this registered
                        // listener.
                        case 0:
                            PayListenerUtils.getInstance(ProOrderDetailActivity.this).addSuccess();
                            break;
                        // For channels 1 and 2, PayUtils is prepared with this activity before the
                        // static pay call. Channel 1 takes the WeChat argument object and an empty
                        // string; channel 2 takes the Alipay string and null.
                        case 1:
                            PayUtils.getInstance(ProOrderDetailActivity.this);
                            PayUtils.pay(ProOrderDetailActivity.this, 1, "", bean.getD().getWeixinPayArgs());
                            break;
                        case 2:
                            PayUtils.getInstance(ProOrderDetailActivity.this);
                            PayUtils.pay(ProOrderDetailActivity.this, 2, bean.getD().getAliPayArgs(), null);
                            break;
                    }
                } else {
                    toast(bean.getM());
                }
            }
        });
    }

    /**
     * These fields are filled by initData and getDetail. The empty-string defaults stand until a
     * load succeeds, which is why shopId is checked for emptiness before use.
     */
    private PopEnterPassword popEnterPassword;
    private String orderId = "";
    private String shopId = "";
    private String curOrderNo = "";
    private String curAddressId = "";
    private String targetId = "";
    private String shopName = "";

    @Override //支付成功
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the addListener in setListener, so a finished activity stops receiving pay
        // results.
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    /**
     * Each row shows a goods line and, where allowed, a refund button whose label comes from the
     * item's own refund status.
     */
    class MyAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_order_detaill);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodsBean item) {
            ViewUtils.loadRoundCircleImage(mContext, item.getGoodsCoverImg(), (ImageView) helper.getView(R.id.iv_pro));
            helper.setText(R.id.tv_name, item.getGoodsName());
            helper.setText(R.id.tv_rules, item.getSkuContent());
            helper.setText(R.id.tv_money, AmountUtil.changeF2Y(item.getGoodsPrice()));
            helper.setText(R.id.tv_num, "x" + item.getBuyNumber());
            TextView btnTk = helper.getView(R.id.btn_tk);
            String s = "";
            boolean isShow = true;
            // This local item status shadows the order status field; the order-level value is
            // reached through ProOrderDetailActivity.this.status.
            String status = item.getStatus();
            // This first visibility setting is overwritten by the isShow branch below, which has
            // the final say.
            btnTk.setVisibility(ProOrderDetailActivity.this.status == 1 || ProOrderDetailActivity.this.status == 2 ? View.VISIBLE : View.GONE);
            // Item codes: "0" can still be refunded, but only while the order status is 1 or 2.
            // Example: item "0" on order status 3 shows nothing. "1" is never shown, "2"–"4" show
            // their label whatever the order status, and unknown codes hide the button.
            switch (status) {
                case "0":
                    s = "退款";
                    isShow = ProOrderDetailActivity.this.status == 1 || ProOrderDetailActivity.this.status == 2;
                    break;
                case "1":
                    s = "不可申请退款";
                    isShow = false;
                    break;
                case "2":
                    s = "申请中";
                    break;
                case "3":
                    s = "退款完成";
                    break;
                case "4":
                    s = "退款被拒";
                    break;
                default:
                    isShow = false;
                    break;
            }
            // The label is set only when the button is shown, so a hidden button keeps its old
            // text from a reused view.
            if (isShow) {
                btnTk.setText(s);
                btnTk.setVisibility(View.VISIBLE);
            } else {
                btnTk.setVisibility(View.GONE);
            }
            // The item status is read again at click time. Only "0" opens the refund form, passing
            // the item id, image, name, spec, price, quantity and total; the other labels do
            // nothing when clicked.
            btnTk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String status = item.getStatus();
                    switch (status) {
                        case "0":
                            ProOrderTkActivity.start(mContext, item.getId(), item.getGoodsCoverImg(), item.getGoodsName(), item.getSkuContent(), item.getGoodsPrice(), item.getBuyNumber(), item.getTotalAmount());
                            break;
                    }
                }
            });
        }
    }
}
