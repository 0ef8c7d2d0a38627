/*
 * Screen for withdrawing commission. It receives the withdrawable amount as the "money" string
 * extra and shows it, and "all" copies that amount into the input. The confirm button checks the
 * typed amount against the same extra before posting it. The amount is sent through
 * AmountUtil.changeY2F to the commission withdraw endpoint. A response code of "0" closes the
 * screen, and the server message is toasted either way.
 */
package com.dralero.dsuser.ui.tab5;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ViewUtils;

public class YongjinTxActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_add_bank)
    TextView tvAddBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * The amount is passed as text and later parsed with Double.parseDouble, so callers must
     * supply a numeric string.
     */
    public static void start(Context context, String money) {
        Intent intent = new Intent(context, YongjinTxActivity.class);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("提现");
        // Hides the whole payment-type row, so this screen shows only the amount entry.
        llType.setVisibility(View.GONE);
        tvYue.setText("可提现金额" + getIntent().getStringExtra("money"));
        ViewUtils.setPricePoint(etInput);
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.tt_finish, R.id.tv_all, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv_all:
                // Fills the input with the exact extra text, so a confirm right after it passes
                // the "not more than available" check.
                etInput.setText(getIntent().getStringExtra("money"));
                break;
            case R.id.btn_sure:
                // Blank or whitespace-only input stops here with a prompt before any parsing
                // happens.
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    toast("请输入提现金额");
                    return;
                }
                Double aDouble = Double.parseDouble(etInput.getText().toString());
                // Zero and negative values are rejected; for example "0" or "-5" show the
                // invalid-amount toast and no request is sent.
                if (aDouble <= 0) {
                    toast("请输入有效提现金额");
                    return;
                }
                // Compares against the extra each time; with money "50.00", an input of "60" gives
                // 60 > 50 and shows the insufficient-commission toast, while "50" passes.
                if (aDouble > Double.parseDouble(getIntent().getStringExtra("money"))) {
                    toast("佣金不足");
                    return;
                }
                HttpParams params = new HttpParams();
                // The trimmed text is converted by changeY2F before sending; the double parsed
                // above is used only for the checks.
                params.put("amount", AmountUtil.changeY2F(etInput.getText().toString().trim()));
                OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/CustomerAccountAction/commissionWithdraw", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean objBean, int id) {
                        super.onSuccess(objBean, id);
                        // Only code "0" closes the screen; on any other code the user stays here
                        // to retry.
                        if (objBean.getC().equals("0")) {
                            finish();
                        }
                        // Runs after finish on success too, so the server's message is shown in
                        // both cases.
                        toast(objBean.getM());
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_yongjin_tx;
    }
}
