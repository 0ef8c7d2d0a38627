/*
 * Shows an order confirmation screen: on start it asks the server to generate an order from the
 * goods id, sku, count and recommender passed in the Intent, then fills in the shop, goods, price,
 * freight and total. The default or picked address is shown by posting message 0 to the handler,
 * which also asks the server for the freight and total for that address. A coupon picked in
 * another screen lowers the shown total by its amount. The confirm button needs an address and an
 * order number, then pays either by balance after a password popup or by one of two other pay
 * types through PayUtils. The pay listener callbacks then open the order detail or close the
 * screen.
 */
package com.dralero.dsuser.ui.pro;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.AddressBean;
import com.dralero.dsuser.bean.CouponBean;
import com.dralero.dsuser.bean.GoodsSureBean;
import com.dralero.dsuser.bean.PaySuccessBean;
import com.dralero.dsuser.bean.YunGetBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.pay.PayListenerUtils;
import com.dralero.dsuser.pay.PayResultListener;
import com.dralero.dsuser.pay.PayUtils;
import com.dralero.dsuser.ui.order.ProOrderDetailActivity;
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

public class ProSureActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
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
    @BindView(R.id.btn_yue)
    TextView btnYue;
    @BindView(R.id.btn_wx)
    TextView btnWx;
    @BindView(R.id.btn_ali)
    TextView btnAli;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.iv_pro)
    ImageView ivPro;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_yun)
    TextView tvYun;
    @BindView(R.id.tv_money_all)
    TextView tvMoneyAll;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.ll_yhq)
    LinearLayout llYhq;
    @BindView(R.id.tv_yhq)
    TextView tvYhq;
    /**
     * 0 is balance with a pay password, and 1 and 2 are the two external channels; only
     * choosePayType sets it.
     */
    private int payType=0;

    /**
     * Set by the generate response; while it is empty the confirm button only shows a retry toast.
     */
    private String orderNo;
    private PopEnterPassword popEnterPassword;

    private int totalMoney=0;//订单总金额
    private List<CouponBean> couponList;//优惠券
    private String customerCouponId="";//正在使用的优惠券id
    private int jian=0;//正在使用的优惠券金额
    private String orderId;
    /**
     * Null until the server returns a default address or the user picks one, and the confirm
     * button refuses to pay while it is null.
     */
    AddressBean addressBean;
    /**
     * All four values travel as String extras, and initData sends them unchanged as goodsId,
     * skuContent, buyNumber and recommendCustomerId.
     */
    public static void start(Context mContext,String skuId,String sku,String num,String recommendCustomerId){
        Intent intent=new Intent(mContext,ProSureActivity.class);
        intent.putExtra("id",skuId);
        intent.putExtra("sku",sku);
        intent.putExtra("num",num);
        intent.putExtra("recommendCustomerId",recommendCustomerId);
        mContext.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_sure;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("提交订单");
        // Preselects balance so that payType and the three button states agree before any click.
        choosePayType(0);
        //输入密码
        popEnterPassword=new PopEnterPassword((Activity) mContext, new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String psw) {
                popEnterPassword.dismiss();
                // The entered password is hashed and compared with the stored pay password hash,
                // so a wrong entry never reaches the server; on a match the hash, not the plain
                // text, is sent.
                if (MD5Utils.getStringMD5(psw).equals(SpUtils.getPayPsw())){
                    payOrder(MD5Utils.getStringMD5(psw));
                }else{
                    toast("密码错误");
                }
            }
        });
        //生成订单
        HttpParams params=new HttpParams();
        params.put("goodsId",getIntent().getStringExtra("id"));
        params.put("skuContent",getIntent().getStringExtra("sku"));
        params.put("buyNumber",getIntent().getStringExtra("num"));
        params.put("recommendCustomerId",getIntent().getStringExtra("recommendCustomerId"));
        OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/goodsOrderGenerate", params, GoodsSureBean.class, new OkGoCallback<GoodsSureBean>() {
            @Override
            public void onSuccess(GoodsSureBean goodsSureBean, int i) {
                super.onSuccess(goodsSureBean, i);
                // A null bean closes the screen, since nothing can be shown without an order.
                if (goodsSureBean==null){
                    toast("系统异常");
                    finish();
                    return;
                }
                // A code of "0" means success; any other code shows the server's message and
                // closes the screen.
                if (goodsSureBean.getC().equals("0")){
                    addressBean=goodsSureBean.getD().getDefaultAddress();
                    // The address goes through the handler, the same path onActivityResult uses
                    // after a pick, so both cases also fetch the freight again.
                    handler.sendEmptyMessage(0);
                    GoodsSureBean.OrderInfoBean info=goodsSureBean.getD().getOrderInfo();
                    tvDpName.setText(info.getShopName());
                    ViewUtils.loadRoundCircleImage(mContext,info.getCoverImg(),ivPro);
                    tvName.setText(info.getGoodsName());
                    tvRules.setText(info.getSkuContent());
                    tvMoney.setText(AmountUtil.changeF2Y(info.getPrice()));
                    tvNum.setText("x"+info.getBuyNumber());
                    // A freight of "0" is shown as free shipping text instead of a zero amount.
                    tvYun.setText(info.getFreight().equals("0")?"免运费":AmountUtil.changeF2Y(info.getFreight()));
                    tvMoneyAll.setText(getString(R.string.price_rmb,AmountUtil.changeF2Y(info.getGoodsAmount())));
                    // Kept as an int so the coupon amount can be subtracted later; parseInt throws
                    // if the server sends anything other than a whole number.
                    totalMoney=Integer.parseInt(info.getTotalAmount());
                    tvAllMoney.setText(getString(R.string.price_rmb,AmountUtil.changeF2Y(info.getTotalAmount())));
                    // The coupon row is hidden when the server lists no coupons.
                    llYhq.setVisibility(info.getCouponList().size()==0?View.GONE:View.VISIBLE);

                    couponList=info.getCouponList();

                    // orderNo and orderId are kept for the later freight, coupon and pay requests
                    // and for opening the order detail.
                    orderNo=info.getOrderNo();
                    orderId=info.getId();
                }else{
                    toast(goodsSureBean.getM());
                    finish();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Registers for pay results; onDestroy removes this listener again.
        PayListenerUtils.getInstance(this).addListener(this);
    }
    /**
     * Handles only message 0, which switches between the add address prompt and the address block
     * and, when an address exists, asks for the freight for it.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                if (addressBean==null){
                    tvAddressAdd.setVisibility(View.VISIBLE);
                    llAddress.setVisibility(View.GONE);
                }else{
                    tvAddressAdd.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                    tvAddressName.setText(addressBean.getReceiverName());
                    tvAddressTel.setText(addressBean.getReceiverPhone());
                    tvAddressDetail.setText(addressBean.getReceiverAddress()+addressBean.getReceiverDetails());
                    /**
                     * 获取运费
                     */
                    OkGo.<String>post("http://203.0.113.1:8080/dssc/action/GoodsOrderAction/getRealFreight")
                            .tag(ProSureActivity.this)
                            .params("orderNo",orderNo)
                            .params("addressId",addressBean.getId())

                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The freight request sends orderNo with the address id; a
                                    // null body, a failed parse or a code other than "0" leaves
                                    // the earlier freight and total on screen.
                                    if (response!=null){
                                        YunGetBean yunGetBean = JsonUtils.parseByGson(response.body(), YunGetBean.class);
                                        if (yunGetBean!=null&&yunGetBean.getC().equals("0")){
                                            // Only the first freight entry is shown; an empty list
                                            // keeps the old freight text but the total below is
                                            // still updated.
                                            if (yunGetBean.getD().getFreightList().size()>0){
                                                String s=yunGetBean.getD().getFreightList().get(0).getFreight();
                                                tvYun.setText(s.equals("0")?"免运费":AmountUtil.changeF2Y(s));
                                            }
                                            // The new total replaces totalMoney and any coupon
                                            // amount already chosen is subtracted again, e.g. a
                                            // total of 5000 with jian 500 shows changeF2Y of 4500.
                                            totalMoney=Integer.parseInt(yunGetBean.getD().getTotalAmount());
                                            tvAllMoney.setText(getString(R.string.price_rmb,AmountUtil.changeF2Y((totalMoney-jian)+"")));
                                        }
                                    }
                                }

                            });

                }
            }
        }
    };
    /**
     * Dispatches every click listed in the annotation by view id, one action per click.
     */
    @OnClick({R.id.btn_wx, R.id.tv_address_add, R.id.tt_finish, R.id.btn_yue, R.id.ll_address, R.id.btn_ali, R.id.btn_sure,R.id.tv_yhq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            // Opens the coupon picker only when the list has entries; onActivityResult reads
            // coupon data under request code 900.
            case R.id.tv_yhq:
                //选择优惠券
                if (couponList.size()>0){
                    UseYhqActivity.start(this,couponList);
                }else{
                    toast("暂无可用优惠券");
                }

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
                // The address block and the add prompt both open the address list in picking mode;
                // onActivityResult reads an address under request code 800.
                AddressListActivity.start(this,true);
                break;
            case R.id.btn_sure:
                // An address is required before any payment because payOrder sends its id.
                if (addressBean==null){
                    toast("请先选择收货地址");
                    return;
                }

                // An empty orderNo means the generate request has not succeeded yet.
                if (!TextUtils.isEmpty(orderNo)){
                    // Balance payment first asks for the pay password through the popup; the other
                    // two types call payOrder at once with an empty password.
                    switch (payType){
                        case 0:
                            popEnterPassword.show(mRootView);
                            break;
                        case 1:
                        case 2:
                            payOrder("");
                            break;
                    }
                }else{
                    toast("请稍后再试");
                }
                break;
        }
    }

    /**
     * 支付确认生成支付信息
     */
    private void payOrder(String s) {
        // Sends the order number, the address id, the pay type and the password hash, which is
        // empty for types 1 and 2; a code of "0" hands off by type, any other code shows the
        // server's message.
        HttpParams params=new HttpParams();
        params.put("orderNo",orderNo);
        params.put("addressId",addressBean.getId());
        params.put("payType",payType);
        params.put("payPassword",s);
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/goodsOrderPay", params, PaySuccessBean.class, new OkGoCallback<PaySuccessBean>() {
            @Override
            public void onSuccess(PaySuccessBean paySuccessBean, int i) {
                super.onSuccess(paySuccessBean, i);
                if (paySuccessBean.getC().equals("0")){
                    switch (payType){
                        case 0:
                            // For balance no client payment step follows, so success is reported
                            // through PayListenerUtils, whose registered listeners include this
                            // activity.
                            PayListenerUtils.getInstance(ProSureActivity.this).addSuccess();
                            break;
                        case 1: //微信支付
                            // Type 1 passes its server pay arguments as the fourth argument with
                            // an empty third, while type 2 passes its argument string as the third
                            // with a null fourth.
                            PayUtils.getInstance(ProSureActivity.this);
                            PayUtils.pay(ProSureActivity.this,1,"",paySuccessBean.getD().getWeixinPayArgs());
                            break;
                        case 2:
                            PayUtils.getInstance(ProSureActivity.this);
                            PayUtils.pay(ProSureActivity.this,2,paySuccessBean.getD().getAliPayArgs(),null);
                            break;
                    }
                }else{
                    toast(paySuccessBean.getM());
                }
            }
        });
    }

    /**
     * Keeps payType and the selected state of the three buttons in step, so exactly one is
     * selected for types 0 to 2.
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
        // -1 is Activity.RESULT_OK; cancelled results or results without data change nothing.
        if (resultCode == -1 && data != null) {
            switch (requestCode) {
                case 800:
                    // A new address runs the handler again, so the freight and total are fetched
                    // for it.
                    addressBean= data.getParcelableExtra("data");
                    handler.sendEmptyMessage(0);
                    break;
                case 900:
                    customerCouponId=data.getStringExtra("couponId");
                    tvYhq.setText(data.getStringExtra("content"));
                    // jian replaces any earlier coupon amount instead of adding to it; e.g.
                    // totalMoney 5000 with jian 500 shows 4500.
                    jian=Integer.parseInt(data.getStringExtra("jian"));
                    int allMoney=totalMoney-jian;
                    tvAllMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(allMoney+"")));
                    // Tells the server which coupon is chosen for this order number.
                    chooseYhqMoney();
                    break;
            }
        }
    }

    /**
     * 选择优惠券后再次请求改变金额
     */
    private void chooseYhqMoney() {
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/GoodsOrderAction/checkCoupon")
                .tag(this)
                .params("orderNo",orderNo)
                .params("couponId",customerCouponId)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                });
    }
    /**
     * Success and failure both open the detail for the order that was already generated, while a
     * cancel only closes the screen.
     */
    @Override
    public void onPaySuccess() {
        toast("支付成功");
        ProOrderDetailActivity.start(mContext, orderId);
        finish();
    }

    @Override
    public void onPayError() {
        toast("支付失败");
        ProOrderDetailActivity.start(mContext, orderId);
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
        // Unregistering here keeps pay results from reaching a destroyed activity.
        PayListenerUtils.getInstance(this).removeListener(this);
    }

}
