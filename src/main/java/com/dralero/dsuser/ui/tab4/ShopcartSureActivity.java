/*
 * Runs the cart checkout screen: it turns the selected cart ids into one or more server orders,
 * shows them per shop with goods, freight and coupon discount, and pays them together in one
 * request. Loading the orders sets addressBean and the comma-joined orderNos, and the handler's
 * message 0 then redraws the address block and, when an address exists, refetches freight and the
 * server total. totalMoney is an integer amount that is reset from the server total and then
 * lowered by each order's reduce amount, and coupon picks adjust it locally. Paying needs both an
 * address and orderNos; results are handled by the PayResultListener methods, which setListener
 * registers and onDestroy removes.
 */
package com.dralero.dsuser.ui.tab4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.AddressBean;
import com.dralero.dsuser.bean.CouponListBean;
import com.dralero.dsuser.bean.PaySuccessBean;
import com.dralero.dsuser.bean.ShopcartSureBean;
import com.dralero.dsuser.bean.YunGetBean;
import com.dralero.dsuser.bean.event.CartEvent;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.pay.PayListenerUtils;
import com.dralero.dsuser.pay.PayResultListener;
import com.dralero.dsuser.pay.PayUtils;
import com.dralero.dsuser.ui.order.ProOrderActivity;
import com.dralero.dsuser.ui.tab5.AddressListActivity;
import com.dralero.dsuser.ui.tx.UseYhqActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.MD5Utils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.psw.OnPasswordInputFinish;
import com.dralero.dsuser.widget.psw.PopEnterPassword;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Checkout activity that also receives payment results as a PayResultListener.
 */
public class ShopcartSureActivity extends BaseActivity implements PayResultListener {


    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.btn_yue)
    TextView btnYue;
    @BindView(R.id.btn_wx)
    TextView btnWx;
    @BindView(R.id.btn_ali)
    TextView btnAli;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_tel)
    TextView tvAddressTel;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_address_add)
    TextView tvAddressAdd;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    /**
     * Cart selection read from the "ids" extra and sent unchanged to the order-generation request.
     */
    private String ids;
    private MyAdapter mAdapter;

    /**
     * Holds the generated order numbers joined with commas, e.g. orders A1 and B2 give "A1,B2"; it
     * stays empty until getOrderInfo succeeds with a non-empty list, and the confirm button
     * refuses to pay while it is empty.
     */
    private String orderNos = "";//订单号
    AddressBean addressBean;//收货地址
    private PopEnterPassword popEnterPassword;//密码框
    /**
     * Integer amount shown through AmountUtil.changeF2Y; every update goes through
     * Integer.parseInt, so the server amounts must be whole-number strings.
     */
    private int totalMoney = 0;//总金额
    /**
     * Adapter row whose coupon label was tapped last; the request-code 900 branch of
     * onActivityResult and chooseYhqMoney both read it.
     */
    private int yhqPosition = 0;//选择哪一个供应商时使用了优惠券
    /**
     * Values 0, 1 and 2 match btnYue, btnWx and btnAli; set only through choosePayType.
     */
    private int payType = 0;//支付方式

    /**
     * Launches this screen with the cart ids as the only input.
     */
    public static void start(Context context, String ids) {
        Intent intent = new Intent(context, ShopcartSureActivity.class);
        intent.putExtra("ids", ids);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopcart_sure;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("提交订单");
        ids = getIntent().getStringExtra("ids");
        // Keeps the order list from taking focus or running its own nested scrolling.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);

        /**
         * 密码框
         */
        popEnterPassword = new PopEnterPassword((Activity) mContext, new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String psw) {
                popEnterPassword.dismiss();
                final String paySp = SpUtils.getPayPsw();
                if (MD5Utils.getStringMD5(psw).equals(paySp)) {
                    payOrder(MD5Utils.getStringMD5(psw));
                } else {
                    toast("密码错误");
                }
            }
        });

        // Selects pay type 0 before any data loads, so the confirm button always has a valid type.
        choosePayType(0);
        getOrderInfo();
    }

    private void getOrderInfo() {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ShoppingCartAction/goodsOrderMultiGenerate")
                .tag(this)
                .params("ids", ids)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopcartSureBean bean = JsonUtils.parseByGson(response.body(), ShopcartSureBean.class);
                        if (bean != null) {
                            if (bean.getC().equals("0")) {
                                addressBean = bean.getD().getDefaultAddress();
                                // sendEmptyMessage only queues the message, so handleMessage runs
                                // after this callback returns, once the list and orderNos below
                                // are set.
                                handler.sendEmptyMessage(0);
                                mAdapter.setNewData(bean.getD().getOrderList());
                                // totalMoney must be reset from the server total before
                                // setTotalMoney, which subtracts from it; e.g. total "10000" with
                                // reduce amounts "0" and "500" gives 9500.
                                totalMoney = Integer.parseInt(bean.getD().getTotalAmount());
                                setTotalMoney();

                                List<ShopcartSureBean.OrderListBean> orderList = bean.getD().getOrderList();
                                StringBuilder builder = new StringBuilder();
                                // Joins order numbers with commas but none after the last; an
                                // empty list leaves orderNos empty, which blocks payment.
                                if (orderList.size() > 0) {
                                    for (int i = 0; i < orderList.size(); i++) {
                                        builder.append(orderList.get(i).getOrderNo());
                                        if (i < orderList.size() - 1) {
                                            builder.append(",");
                                        }
                                    }
                                    orderNos = builder.toString();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Posted from onFinish, so the cart event goes out whether or not the
                        // request succeeded.
                        EventBus.getDefault().post(new CartEvent());
                    }
                });

    }

    @Override
    protected void setListener() {
        // Registers for payment results; onDestroy removes the same registration.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    @OnClick({R.id.btn_ali, R.id.btn_sure, R.id.btn_wx, R.id.btn_yue, R.id.ll_address, R.id.tt_finish, R.id.tv_address_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_yue:
                choosePayType(0);
                break;
            case R.id.btn_wx:
                choosePayType(1);
                break;
            case R.id.btn_ali:
                choosePayType(2);
                break;
            case R.id.ll_address:
            case R.id.tv_address_add:
                AddressListActivity.start(ShopcartSureActivity.this, true);
                break;
            case R.id.btn_sure:

                // Payment needs a chosen address first, then non-empty orderNos, which is empty
                // until the order list has loaded.
                if (addressBean == null) {
                    toast("请先选择收货地址");
                } else {
                    if (!TextUtils.isEmpty(orderNos)) {
                        switch (payType) {
                            case 0:
                                // Pay type 0 goes through the password popup, whose callback calls
                                // payOrder with the hash.
                                popEnterPassword.show(mRootView);
                                break;
                            case 1:
                            case 2:
                                // Types 1 and 2 pay without a password and send an empty string.
                                payOrder("");
                                break;
                        }
                    } else {
                        toast("请稍后再试");
                    }
                }
                break;
        }
    }

    /**
     * 调用订单支付
     *
     * @param payPsw
     */
    private void payOrder(String payPsw) {
        // Sends all orders at once through the comma-joined orderNos; addressBean is non-null here
        // because the confirm button checks it first.
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNos);
        params.put("addressId", addressBean.getId());
        params.put("payType", payType);
        params.put("payPassword", payPsw);

        OkGoUtils.getInstance().postByOkGo(ShopcartSureActivity.this, "http://203.0.113.10:8080/dssc/action/GoodsOrderAction/goodsOrderPay", params, PaySuccessBean.class, new OkGoCallback<PaySuccessBean>() {
            @Override
            public void onSuccess(PaySuccessBean data, int code) {
                super.onSuccess(data, code);
                // Only code "0" counts as success; any other code shows the server message.
                if (data.getC().equals("0")) {
                    EventBus.getDefault().post(new CartEvent());
                    switch (payType) {
                        case 0:
                            // Type 0 reports success through PayListenerUtils, whose listeners
                            // include this activity.
                            PayListenerUtils.getInstance(ShopcartSureActivity.this).addSuccess();
                            break;
                        case 1:
                            PayUtils.getInstance(ShopcartSureActivity.this);
                            // Type 1 passes the Weixin args as the fourth argument with an empty
                            // third, while type 2 below passes the Ali args as the third with a
                            // null fourth.
                            PayUtils.pay(ShopcartSureActivity.this, 1, "", data.getD().getWeixinPayArgs());
                            break;
                        case 2:
                            PayUtils.getInstance(ShopcartSureActivity.this);
                            PayUtils.pay(ShopcartSureActivity.this, 2, data.getD().getAliPayArgs(), null);
                            break;
                    }
                } else {
                    toast(data.getM());
                }
            }
        });
    }

    /**
     * 选择支付方式
     *
     * @param position
     */
    public void choosePayType(int position) {
        // Exactly one of the three buttons ends up selected; a position outside 0 to 2 clears all
        // three but still stores payType.
        payType = position;
        btnYue.setSelected(position == 0);
        btnWx.setSelected(position == 1);
        btnAli.setSelected(position == 2);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 redraws the address block from addressBean; a null address shows only the
            // add prompt and fetches no freight.
            if (msg.what == 0) {
                if (addressBean == null) {
                    tvAddressAdd.setVisibility(View.VISIBLE);
                    llAddress.setVisibility(View.GONE);
                } else {
                    tvAddressAdd.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                    tvAddressName.setText(addressBean.getReceiverName());
                    tvAddressTel.setText(addressBean.getReceiverPhone());
                    // Address and details are concatenated with no separator.
                    tvAddressDetail.setText(addressBean.getReceiverAddress() + addressBean.getReceiverDetails());

                    // Freight depends on the address, so it is refetched whenever the address
                    // changes, using the current orderNos.
                    OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsOrderAction/getRealFreight")
                            .tag(ShopcartSureActivity.this)
                            .params("orderNo", orderNos)
                            .params("addressId", addressBean.getId())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    YunGetBean bean = JsonUtils.parseByGson(response.body(), YunGetBean.class);
                                    if (bean != null) {
                                        if (bean.getC().equals("0")) {
                                            // Freight is copied by index only when the server
                                            // returns one entry per row; otherwise rows keep their
                                            // old freight but the total is still refreshed.
                                            if (bean.getD().getFreightList().size() == mAdapter.getData().size()) {
                                                List<ShopcartSureBean.OrderListBean> data = mAdapter.getData();
                                                for (int i = 0; i < bean.getD().getFreightList().size(); i++) {
                                                    data.get(i).setFreight(bean.getD().getFreightList().get(i).getFreight());
                                                }
                                                mAdapter.notifyDataSetChanged();
                                            }
                                            // Resets totalMoney from the server before
                                            // setTotalMoney subtracts each row's reduce amount
                                            // again.
                                            totalMoney = Integer.parseInt(bean.getD().getTotalAmount());
                                            setTotalMoney();
                                        }
                                    }
                                }
                            });
                }
            }
        }
    };

    /**
     * 回调 支付成功
     */
    @Override
    public void onPaySuccess() {
        toast("支付成功");
        // Opens the order list with 0 and closes checkout.
        ProOrderActivity.start(mContext,0);
        finish();
    }

    /**
     * 回调 支付失败
     */
    @Override
    public void onPayError() {
        toast("支付失败");
    }

    /**
     * 回调 支付取消
     */
    @Override
    public void onPayCancel() {
        toast("取消支付");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in setListener.
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    /**
     * One row per generated order, each with its own nested list of goods.
     */
    class MyAdapter extends BaseQuickAdapter<ShopcartSureBean.OrderListBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_cart_sure);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopcartSureBean.OrderListBean item) {
            helper.setText(R.id.tv_dp_name, item.getShopName());
            TextView tvYhq = helper.getView(R.id.tv_yhq);
            TextView tvYun = helper.getView(R.id.tv_yun);
            TextView tvMoney = helper.getView(R.id.tv_money);
            tvMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(item.getGoodsAmount())));
            // Freight "0" shows the free-shipping text instead of an amount.
            tvYun.setText(item.getFreight().equals("0") ? "免运费" : getString(R.string.price_rmb, AmountUtil.changeF2Y(item.getFreight())));
            // Reduce amount "0" leaves the coupon label blank.
            tvYhq.setText(item.getReduceAmount().equals("0") ? "" : "优惠" + getString(R.string.price_rmb, AmountUtil.changeF2Y(item.getReduceAmount())));
            tvYhq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the layout position at tap time, not at bind time, so it stays right
                    // after rows move.
                    yhqPosition = helper.getLayoutPosition();
                    getYhq(item.getOrderNo());
                }
            });

            RecyclerView rvDetails = helper.getView(R.id.recyclerView);
            //设置布局管理器
            rvDetails.setLayoutManager(new LinearLayoutManager(mContext));
            // A new nested adapter is built on every bind from the row's own details list.
            BaseQuickAdapter adapter = new BaseQuickAdapter<ShopcartSureBean.DetailsBean, BaseViewHolder>(R.layout.item_sure_pro, item.getDetails()) {
                @Override
                protected void convert(BaseViewHolder helper, ShopcartSureBean.DetailsBean item) {
                    ViewUtils.loadRoundCircleImage(mContext, item.getCoverImg(), (ImageView) helper.getView(R.id.iv_pro));
                    helper.setText(R.id.tv_name, item.getGoodsName());
                    helper.setText(R.id.tv_rules, item.getSkuContent());
                    helper.setText(R.id.tv_money, AmountUtil.changeF2Y(item.getPrice()));
                    helper.setText(R.id.tv_num, "x" + item.getBuyNumber());
                }
            };
            rvDetails.setAdapter(adapter);
        }
    }

    /**
     * 该功能用来获取可用的优惠卷信息
     *
     * @param orderId
     */
    public void getYhq(String orderId) {
        // Asks the server for coupons usable on one order and opens the picker only when the list
        // is non-empty.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsOrderAction/getCouponListByOrderNo")
                .tag(this)
                .params("orderNo", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CouponListBean bean = JsonUtils.parseByGson(response.body(), CouponListBean.class);
                        // An unparsable body is ignored with no message.
                        if (bean == null) {
                            return;
                        }
                        if (bean.getC().equals("0")) {
                            if (bean.getD().getCouponList().size() > 0) {
                                UseYhqActivity.start(ShopcartSureActivity.this, bean.getD().getCouponList());
                            } else {
                                toast("暂无可用优惠券");
                            }
                        } else {
                            toast(bean.getM());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only OK results that carry data; 800 carries a parcelable address under "data",
        // 900 a coupon under "jian" and "couponId".
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 800) {
                addressBean = data.getParcelableExtra("data");
                // Redraws the address and refetches freight for the new address.
                handler.sendEmptyMessage(0);
            } else if (requestCode == 900) {
                // Skips the result if the list shrank since the tap.
                if (yhqPosition < mAdapter.getData().size()) {//防止索引溢出
                    String jian = data.getStringExtra("jian");
                    String couponId = data.getStringExtra("couponId");
                    // An empty couponId means no coupon yet on this row, so only the new amount is
                    // taken off below.
                    if ("".equals(mAdapter.getData().get(yhqPosition).getCouponId())) {//以前没有选择过优惠劵，直接减去当前额度
                        mAdapter.getData().get(yhqPosition).setCouponId(couponId);
                        mAdapter.getData().get(yhqPosition).setReduceAmount(jian);
                        chooseYhqMoney();
                        mAdapter.notifyItemChanged(yhqPosition);
                    } else {//以前选择过优惠劵，需要先加上以前优惠劵额度再减去当前选择的优惠劵额度
                        // Adds back the old discount before the new one is subtracted; e.g. total
                        // 9500, old 300, new 500: 9500 + 300 = 9800, then 9800 - 500 = 9300.
                        int pastMoney = Integer.parseInt(mAdapter.getData().get(yhqPosition).getReduceAmount());
                        totalMoney += pastMoney;
                        mAdapter.getData().get(yhqPosition).setCouponId(couponId);
                        mAdapter.getData().get(yhqPosition).setReduceAmount(jian);
                        chooseYhqMoney();
                    }
                    //删去优惠劵金额
                    totalMoney -= Integer.parseInt(mAdapter.getData().get(yhqPosition).getReduceAmount());
                    // Shows the total right after the new discount is subtracted.
                    tvAllMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y("" + totalMoney)));
                    mAdapter.notifyItemChanged(yhqPosition);
                }
            }
        }
    }

    /**
     * * 优惠券选择了
     */
    private void chooseYhqMoney() {
        // Must run after setCouponId so the server receives the newly chosen coupon for the row at
        // yhqPosition; the response body is not read.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsOrderAction/checkCoupon")
                .tag(this)
                .params("orderNo", mAdapter.getData().get(yhqPosition).getOrderNo())
                .params("couponId", mAdapter.getData().get(yhqPosition).getCouponId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    private void setTotalMoney() {
        // Subtracts every row's reduce amount from totalMoney, so callers set totalMoney from a
        // server total first; with no rows the label is not updated.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            totalMoney -= Integer.parseInt(mAdapter.getData().get(i).getReduceAmount());
            tvAllMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y("" + totalMoney)));
        }
    }
}
