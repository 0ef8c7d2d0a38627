/*
 * Shows commission statistics built from the commission record list and offers an invite link
 * copied to the clipboard. initData sends one request and tallies records whose type is "0" into
 * all-time and current-month counts and sums, then writes the results to six labels. The overall
 * commission label uses the response's getCommission value rather than the tally. Taps on the
 * header's right text or on the description icon open the same guide screen.
 */
package com.dralero.dsuser.ui.tab5;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.MoneyHisBean;
import com.dralero.dsuser.net.Urls;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功    能：我的推广，按返佣记录统计（服务端不记录邀请人，邀请数按返佣笔数计）
 */
public class MyTgActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_tg;
    }

    @Override
    protected void initData() {
        ttContent.setText("我的推广");
        ttTvR.setText("返佣攻略");
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/CustomerCommissionInfoAction/getList").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MoneyHisBean bean = JsonUtils.parseByGson(response.body(), MoneyHisBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            // The current month as year-dash-month text in the default time zone.
                            // A record counts for the month only when its createTime string starts
                            // with exactly that text, so createTime must use the same zero-padded
                            // layout.
                            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
                            int num = 0, monthNum = 0;
                            long all = 0, monthAll = 0;
                            // Worked example: two records of type "0" with amounts "150" and
                            // "250", where only the first was created this month, give num 2, all
                            // 400, monthNum 1 and monthAll 150. Records of any other type are
                            // ignored. Amounts are summed as long integers, and a non-numeric
                            // amount makes Long.parseLong throw inside this callback.
                            for (MoneyHisBean.ListBean item : bean.getD().getList()) {
                                if (item.getType().equals("0")) {
                                    num++;
                                    all += Long.parseLong(item.getAmount());
                                    if (item.getCreateTime().startsWith(month)) {
                                        monthNum++;
                                        monthAll += Long.parseLong(item.getAmount());
                                    }
                                }
                            }
                            // Both the first and second labels show num, the count of type "0"
                            // records.
                            tv1.setText(num + "");
                            tv2.setText(num + "");
                            tv3.setText(AmountUtil.changeF2Y(all + ""));
                            tv4.setText(AmountUtil.changeF2Y(bean.getD().getCommission()));
                            tv5.setText(monthNum + "");
                            tv6.setText(AmountUtil.changeF2Y(monthAll + ""));
                        }
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.tt_tv_r, R.id.iv_desc, R.id.btn_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_tv_r:
            case R.id.iv_desc:
                toActivity(TgDescActivity.class);
                break;
            case R.id.btn_invite:
                // Places a plain-text invite message containing Urls.SHARE_URL on the clipboard
                // under the label "invite"; nothing is shared directly before the prompt appears.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("invite", "邀请您加入，注册地址：" + Urls.SHARE_URL));
                toast("邀请链接已复制，快去分享吧");
                break;
        }
    }
}
