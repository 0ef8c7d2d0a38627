/*
 * Sets a payment password after phone verification. The code button checks the phone, starts a
 * countdown on itself and asks the server to send a code. The confirm button checks each field in
 * turn, then posts the phone, the code and both password entries hashed with MD5. On success it
 * stores the hash locally through SpUtils and closes.
 */
package com.dralero.dsuser.ui.tab5;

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
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.MD5Utils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.TimeCount;

public class PayPswActivity extends BaseActivity {
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw2)
    EditText etPsw2;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    /**
     * Countdown tied to btnCode. It is created in initData, so it can be null before then, which
     * is why onDestroy checks it.
     */
    private TimeCount timeCount;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_pay;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("支付密码");
        // Takes a total of 60 * 1000 ms and a step of 1000 ms, with btnCode handed over as well.
        timeCount = new TimeCount(60 * 1000, 1000, btnCode);

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown does not keep running after the screen
        // closes.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.btn_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_code:
                String tel = etTel.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    toast("请输入手机号");
                    return;
                }

                // The countdown starts before the request is sent, so it runs whether or not the
                // code is delivered.
                timeCount.start();

                PostRequest request2 = OkGo.post("http://203.0.113.1:8080/dssc/action/PublicAction/sendVerifyCode").tag(this);
                // "type" is sent as "2" alongside the phone. The reply's message m is toasted, and
                // a body Gson cannot parse shows nothing.
                request2.params("phone", tel).params("type", "2")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                if (baseBean != null) {
                                    toast(baseBean.getM());
                                }
                            }
                        });

                break;
            case R.id.btn_sure:
                // Checks run in this order, each with its own toast, and stop at the first
                // failure: phone empty, phone shorter than 11 characters, code empty, password
                // empty, repeat empty, password shorter than 6.
                if (TextUtils.isEmpty(etTel.getText().toString())) {
                    toast("请输入您的手机号");
                    return;
                }

                if (etTel.getText().length() < 11) {
                    toast("请输入有效的手机号");
                    return;
                }

                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    toast("请输入您的验证码");
                    return;
                }

                if (TextUtils.isEmpty(etPsw.getText().toString())) {
                    toast("请输入您的密码");
                    return;
                }

                if (TextUtils.isEmpty(etPsw2.getText().toString())) {
                    toast("请再次输入您的密码");
                    return;
                }

                // Only length is checked here, e.g. 12345 is rejected and 123456 passes.
                if (etPsw.getText().length() < 6) {
                    toast("至少输入6位数字支付密码");
                    return;
                }


                // Each password entry is hashed separately with MD5Utils.getStringMD5 and sent as
                // payPassword and rePayPassword.
                PostRequest request = OkGo.post("http://203.0.113.1:8080/dssc/action/CustomerAction/editPayPassword").tag(this);
                request.params("phone", etTel.getText().toString())
                        .params("verifyCode", etCode.getText().toString())
                        .params("payPassword", MD5Utils.getStringMD5(etPsw.getText().toString()))
                        .params("rePayPassword", MD5Utils.getStringMD5(etPsw2.getText().toString()))
                        .execute(new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                // The loading dialog opened here is closed in onFinish, which runs
                                // after both success and error.
                                showLoadingDialog();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean loginBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                if (loginBean == null) {
                                    return;
                                }
                                if ("0".equals(loginBean.getC())) {
                                    // The hash is recomputed from etPsw when the reply arrives and
                                    // saved only when c equals "0"; m is toasted either way.
                                    SpUtils.savePayPsw(MD5Utils.getStringMD5(etPsw.getText().toString()));
                                    finish();
                                }
                                toast(loginBean.getM());
                            }
                        });
                break;
        }
    }
}
