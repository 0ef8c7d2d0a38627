/*
 * Lets the user withdraw part or all of the balance passed in through start. initData shows the
 * available amount, limits the input with ViewUtils.setPricePoint, builds the password popup and
 * fetches a hint text for tvDes. The confirm button runs its checks before the popup opens. Once a
 * password is entered, its MD5 is compared with the stored pay password. On a match, postTx sends
 * the withdrawal and closes the screen when the server answers with c "0".
 */
package com.dralero.dsuser.ui.tab5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.TxSureBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.ui.tx.PlatRulesActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.MD5Utils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.psw.OnPasswordInputFinish;
import com.dralero.dsuser.widget.psw.PopEnterPassword;

public class MoneyTxActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.guize)
    TextView guize;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_add_bank)
    TextView tvAddBank;


    /**
     * The money extra is the screen's only source for the balance; initData and the click handler
     * both read it back with getStringExtra, and an intent without it makes those reads return
     * null.
     */
    public static void start(Context context, String money) {
        Intent intent = new Intent(context, MoneyTxActivity.class);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    /**
     * Built once in initData. Its callback dismisses it before checking the password, so after a
     * wrong password the user has to press confirm again to reopen it.
     */
    private PopEnterPassword popEnterPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_tx;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("提现");
        tvYue.setText("可提现金额" + AmountUtil.changeF2Y(getIntent().getStringExtra("money")));
        ViewUtils.setPricePoint(etInput);
        popEnterPassword = new PopEnterPassword(((Activity) mContext), new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                popEnterPassword.dismiss();
                // Compares the MD5 of what was typed with SpUtils.getPayPsw. Only on a match is a
                // withdrawal sent, and it carries that digest rather than the typed text.
                if (MD5Utils.getStringMD5(password).equals(SpUtils.getPayPsw())) {
                    postTx(MD5Utils.getStringMD5(password));
                } else {
                    toast("密码错误");
                }
            }
        });
        //获取提现提示
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/PublicAction/getReceivePromotion", new HttpParams(), TxSureBean.class, new OkGoCallback<TxSureBean>() {
            @Override
            public void onSuccess(TxSureBean bean, int code) {
                super.onSuccess(bean, code);
                // The hint replaces tvDes only when c is "0"; otherwise the layout's text stays.
                if (bean != null && bean.getC().equals("0")) {
                    tvDes.setText(bean.getD().getStr());
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.tv_all, R.id.tv_wx, R.id.tv_ali, R.id.tv_bank, R.id.tv_add_bank, R.id.btn_sure,
            R.id.guize, R.id.tv_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv_all:
                // Fills the input with the whole balance with commas removed. For example, if
                // changeF2Y returned "1,234.50", the field gets "1234.50", which the Double parse
                // in the confirm branch can read.
                etInput.setText(AmountUtil.changeF2Y(getIntent().getStringExtra("money")).replaceAll(",", ""));
                break;
            case R.id.guize:
                // The selected state works as the agree-to-rules checkbox, and btn_sure reads it.
                if (guize.isSelected()) {
                    guize.setSelected(false);
                } else {
                    guize.setSelected(true);
                }
                break;
            case R.id.tv_look:
                PlatRulesActivity.starts(mContext, "2", "提现规则");
                break;
            case R.id.btn_sure:
                // The checks run in order and stop at the first failure with a toast: rules not
                // accepted, empty input, amount of zero or less, amount above the balance.
                if (guize.isSelected()) {
                    if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                        toast("请输入提现金额");
                        return;
                    }
                    // Double.parseDouble ignores surrounding whitespace, so this untrimmed parse
                    // agrees with the trimmed emptiness check above.
                    Double money = Double.parseDouble(etInput.getText().toString());
                    if (money <= 0) {
                        toast("请输入有效提现金额");
                        return;
                    }
                    // The balance is brought into the same form as the input (changeF2Y, then
                    // commas removed). For example, with a balance of "100.00", 100 passes and
                    // 100.01 is refused.
                    if (money > Double.parseDouble(AmountUtil.changeF2Y(getIntent().getStringExtra("money")).replaceAll(",", ""))) {
                        toast("资金不足");
                        return;
                    }
                    ViewUtils.closeKeyboard(mContext);
                    // Passing the checks only opens the popup; the withdrawal request is sent
                    // later, from the popup's password callback.
                    popEnterPassword.show(mRootView);
                } else {
                    toast("请先阅读《提现规则》");
                }
                break;
        }
    }

    /**
     * Sends the digest, a fixed type of 1 and the amount converted by changeY2F. The amount is
     * read again from the input at this moment rather than taken from the values checked on
     * confirm.
     */
    private void postTx(String password) {
        HttpParams params = new HttpParams();
        params.put("payPassword", password, new boolean[0]);
        params.put("type", 1, new boolean[0]);
        params.put("amount", AmountUtil.changeY2F(etInput.getText().toString().trim()), new boolean[0]);
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/CustomerAction/withdraw", params, BaseBean.class, new OkGoCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean, int code) {
                super.onSuccess(bean, code);
                // The screen closes only when c is "0", but the server's message m is shown as a
                // toast either way.
                if (bean.getC().equals("0")) {
                    finish();
                }
                toast(bean.getM());
            }
        });
    }

}
