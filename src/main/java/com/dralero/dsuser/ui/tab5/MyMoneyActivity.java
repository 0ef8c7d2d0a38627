/*
 * Shows the balance screen: the value passed in by the caller appears at once and is replaced by a
 * fresh value fetched from the customer info action on every resume. The latest balance is held in
 * a field and handed to the withdraw and recharge screens. The other buttons open the history and
 * card screens.
 */
package com.dralero.dsuser.ui.tab5;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.UserInfoBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.AmountUtil;

/**
 * 功    能：我的余额
 */
public class MyMoneyActivity extends BaseActivity {
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private String balance;

    public static void start(Context context, String balance) {
        Intent intent = new Intent(context, MyMoneyActivity.class);
        intent.putExtra("money", balance);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_money;
    }

    @Override
    protected void initData() {
        ttContent.setText("我的余额");
        // Reads the "money" extra written by start and displays it through AmountUtil.changeF2Y
        // before any network result arrives.
        balance = getIntent().getStringExtra("money");
        tvMoney.setText(AmountUtil.changeF2Y(balance));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No request parameters are sent. The balance and label are updated only when getC()
        // returns "0"; otherwise the earlier value stays. Because this runs on each resume,
        // returning from a withdraw or recharge screen refreshes the amount.
        OkGoUtils.getInstance().getByOkGo(mContext, "http://203.0.113.10:8080/dssc/action/CustomerAction/getCustomerInfo", null, UserInfoBean.class, new OkGoCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean, int id) {
                super.onSuccess(userInfoBean, id);
                if (userInfoBean.getC().equals("0")) {
                    balance = userInfoBean.getD().getInfo().getBalance();
                    tvMoney.setText(AmountUtil.changeF2Y(balance));
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.btn_tx, R.id.btn_cz, R.id.tv_his, R.id.tv_cz_his, R.id.tv_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_tx:
                // Passes the most recent balance string as stored, not the displayed text.
                MoneyTxActivity.start(mContext, balance);
                break;
            case R.id.btn_cz:
                ChongzhiActivity.start(mContext, balance);
                break;
            case R.id.tv_his:
                toActivity(MoneyHisActivity.class);
                break;
            case R.id.tv_cz_his:
                toActivity(MoneyCzHisActivity.class);
                break;
            case R.id.tv_card:
                toActivity(CardActivity.class);
                break;
        }
    }
}
