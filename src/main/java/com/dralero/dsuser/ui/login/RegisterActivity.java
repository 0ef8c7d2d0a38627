/*
 * Registration screen: the code button asks the server to send a verification code to the entered
 * number and starts timeCount. The confirm button checks the fields and posts the phone, the code,
 * both passwords as MD5 digests and an appType of 0. On reply code "0" the phone number is saved
 * through SpUtils and the screen closes, so LoginActivity's onRestart can put it into the account
 * field.
 */
package com.dralero.dsuser.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.MD5Utils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.util.statusbar.StatusBarUtil;
import com.dralero.dsuser.widget.TimeCount;

/**
 * 注册的界面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw2)
    EditText etPsw2;
    @BindView(R.id.et_invite)
    EditText etInvite;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Created in initData with 60000, 1000 and btnCode, started on each accepted code request and
     * cancelled in onDestroy.
     */
    TimeCount timeCount;

    @Override
    protected void initData() {
        StatusBarUtil.setLightStatusBar(RegisterActivity.this, false);
        timeCount = new TimeCount(60000, 1000, btnCode);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy() so it is not left running against btnCode after the
        // screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.btn_code, R.id.btn_sure, R.id.tt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // Only this path trims; the confirm checks use the raw text.
                String tel = etTel.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    toast("请输入手机号");
                    return;
                }
                // Started before the request is sent, so it runs even when sending fails.
                timeCount.start();
                // The type parameter is "0" here and "1" on the password reset screen.
                OkGo.<String>post("http://203.0.113.1:8080/dssc/action/PublicAction/sendVerifyCode")
                        .tag(this)
                        .params("phone", tel)
                        .params("type", "0")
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
                // Only emptiness is checked: length and password equality are not tested here, and
                // both digests are sent.
                if (TextUtils.isEmpty(etTel.getText().toString())) {
                    toast("请输入您的手机号");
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
                // Shown before execute and hidden in onFinish after success or failure.
                showLoadingDialog();
                OkGo.<String>post("http://203.0.113.1:8080/dssc/action/CustomerAction/register")
                        .tag(this)
                        .params("phone", etTel.getText().toString())
                        .params("verifyCode", etCode.getText().toString())
                        .params("loginPassword", MD5Utils.getStringMD5(etPsw.getText().toString()))
                        .params("reLoginPassword", MD5Utils.getStringMD5(etPsw2.getText().toString()))
                        .params("appType", 0)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // A body that does not parse to BaseBean ends the callback with no
                                // message.
                                BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                if (baseBean == null) {
                                    return;
                                }
                                // Code "0" marks success; the number is saved before finish() so
                                // the login screen can read it back when it restarts.
                                if (baseBean.getC().equals("0")) {
                                    SpUtils.saveTel(etTel.getText().toString());
                                    finish();
                                }
                                // Shown for success and failure alike.
                                toast(baseBean.getM());
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideLoadingDialog();
                            }
                        });
                break;
            // The back view simply closes the screen without sending a request.
            case R.id.tt_finish:
                finish();
                break;
        }
    }


}
