/*
 * Recharges the user's balance. The screen shows the current balance, lets the user choose one of
 * two payment channels and enter an amount, then asks the server for payment arguments and hands
 * them to PayUtils. The result comes back later through the PayResultListener methods. The
 * activity receives them because it registers with PayListenerUtils in setListener and unregisters
 * in onDestroy. payType ties the chosen channel to both the request parameter and the branch taken
 * on the reply.
 */
package com.dralero.dsuser.ui.tab5;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.PaySuccessBean;
import com.dralero.dsuser.bean.UserInfoBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.pay.PayListenerUtils;
import com.dralero.dsuser.pay.PayResultListener;
import com.dralero.dsuser.pay.PayUtils;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;

/**
 * 功    能：充值
 */
public class ChongzhiActivity extends BaseActivity implements PayResultListener{
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    /**
     * 0 selects the wx channel and 1 the ali channel. The value is sent as the payType parameter
     * and also picks the PayUtils branch when the reply arrives.
     */
    private int payType = 0;

    /**
     * Passes the amount to the new screen under the extra key "money".
     */
    public static void start(Context context, String amount) {
        Intent starter = new Intent(context, ChongzhiActivity.class);
        starter.putExtra("money",amount);
        context.startActivity(starter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chongzhi;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("充值");
        ViewUtils.setPricePoint(etInput);
        // Defaults to the wx channel and keeps payType and the two selected states in agreement.
        payType = 0;
        tvWx.setSelected(true);
        tvAli.setSelected(false);
    }

    /**
     * The balance is fetched on every resume, so coming back from a payment shows the current
     * figure. The text changes only when the reply code is "0".
     */
    @Override
    protected void onResume() {
        super.onResume();
        OkGoUtils.getInstance().getByOkGo(mContext, "http://203.0.113.1:8080/dssc/action/CustomerAction/getCustomerInfo", null, UserInfoBean.class, new OkGoCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean, int id) {
                super.onSuccess(userInfoBean, id);
                if (userInfoBean.getC().equals("0")) {
                    tvYue.setText("我的余额" + AmountUtil.changeF2Y(userInfoBean.getD().getInfo().getBalance()));
                }
            }

        });
    }


    @Override
    protected void setListener() {
        PayListenerUtils.getInstance(this).addListener(this);
    }


    @OnClick({R.id.tt_finish, R.id.tv_wx, R.id.tv_ali, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv_wx:
                payType = 0;
                tvWx.setSelected(true);
                tvAli.setSelected(false);
                break;
            case R.id.tv_ali:
                payType = 1;
                tvWx.setSelected(false);
                tvAli.setSelected(true);
                break;
            case R.id.btn_sure:
                final String money = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(etInput.getText())) {
                    toast("请输入充值金额");
                    return;
                }
                // Zero or negative amounts stop here. For example, "0" is refused and "0.01" goes
                // on to the request.
                if (Double.parseDouble(money) <= 0) {
                    toast("金额不得小于0");
                    return;
                }


                // Extra taps that isNotDoubleClick rejects send no further recharge request.
                if (ViewUtils.isNotDoubleClick()) {
                    OkGo.<String>post("http://203.0.113.1:8080/dssc/action/CustomerAction/recharge").tag(this)
                            .params("payType",payType)
                            .params("amount", AmountUtil.changeY2F(money))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        PaySuccessBean paySuccessBean = JsonUtils.parseByGson(response.body(), PaySuccessBean.class);
                                        if (paySuccessBean != null) {
                                            if (paySuccessBean.getC().equals("0")) {
                                                // payType is read when the reply arrives. The wx
                                                // branch calls pay with mode 1, an empty string and
                                                // the wx arguments last. The ali branch calls it
                                                // with mode 2, the ali arguments as the string and
                                                // null last.
                                                switch (payType) {
                                                    case 0://微信
                                                        PayUtils.getInstance(ChongzhiActivity.this);
                                                        PayUtils.pay(ChongzhiActivity.this, 1, "", paySuccessBean.getD().getWeixinPayArgs());
                                                        break;
                                                    case 1://支付宝
                                                        PayUtils.getInstance(ChongzhiActivity.this);
                                                        PayUtils.pay(ChongzhiActivity.this,2,paySuccessBean.getD().getAliPayArgs(),null);
                                                        break;
                                                }
                                            } else {
                                                toast(paySuccessBean.getM());
                                            }
                                        }
                                    }
                                }

                                // OkGo calls onFinish after both success and error, so the loading
                                // dialog opened in onStart is always closed.
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    hideLoadingDialog();
                                }

                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                    showLoadingDialog();
                                }
                            });

                }
                break;
        }
    }


    /**
     * Called through PayListenerUtils when the payment reports success. It toasts and closes the
     * screen.
     */
    @Override
    public void onPaySuccess() {
        toast("充值成功");
        finish();


    }

    @Override
    public void onPayError() {
        toast("充值失败");
    }

    @Override
    public void onPayCancel() {
        toast("取消充值");
    }

    /**
     * Removing the listener pairs with the add in setListener, so a destroyed activity receives no
     * further payment callbacks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
    }
}
