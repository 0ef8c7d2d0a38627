/*
 * Login screen: it checks that both fields are filled, posts the account name and the MD5 digest
 * of the password, and on a reply whose code is "0" stores the session details through SpUtils and
 * opens MainActivity. The other two buttons lead to the password-reset and registration screens,
 * which save the phone number on success; onRestart reads it back so the account field is filled
 * in on return.
 */
package com.dralero.dsuser.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.LoginBean;
import com.dralero.dsuser.ui.MainActivity;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.MD5Utils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.util.statusbar.StatusBarUtil;

/**
 * 登录的界面
 */

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_psw)
    EditText etPsw;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setLightStatusBar(LoginActivity.this, false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on each return from a stopped state, so a number saved by the register or reset
        // screen replaces whatever was typed.
        etName.setText(SpUtils.getTel());
    }

    
    @OnClick({R.id.btn_login, R.id.btn_register, R.id.btn_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Only emptiness is checked, and the text is not trimmed, so a field of spaces
                // passes.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    toast("请输入您的账户");
                    return;
                }
                if (TextUtils.isEmpty(etPsw.getText().toString())) {
                    toast("请输入您的密码");
                    return;
                }
                // Shown before the request; onFinish hides it whether the call succeeds or fails.
                showLoadingDialog();
                // Only the MD5 digest of the password is posted, the same value stored on success;
                // the request is tagged with the activity so OkGo can cancel it by that tag.
                OkGo.<String>post("http://203.0.113.1:8080/dssc/action/CustomerAction/login")
                        .tag(this)
                        .params("loginName", etName.getText().toString())
                        .params("password", MD5Utils.getStringMD5(etPsw.getText().toString()))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // A null response or a body that does not parse to LoginBean ends
                                // the callback with no message.
                                if (response == null) return;
                                LoginBean bean = JsonUtils.parseByGson(response.body(), LoginBean.class);
                                if (bean == null) return;
                                // Code "0" means the login was accepted; any other code falls
                                // through to the toast with the server's message.
                                if ("0".equals(bean.getC())) {
                                    SpUtils.saveTel(etName.getText().toString());
                                    SpUtils.savePsw(MD5Utils.getStringMD5(etPsw.getText().toString()));
                                    SpUtils.saveLoginStatus(true);
                                    SpUtils.saveToken(bean.getD().getRongcloudToken());
                                    SpUtils.saveUID(bean.getD().getUserId());
                                    SpUtils.savePushID(bean.getD().getPushAlias());
                                    toActivity(MainActivity.class);
                                    finish();
                                }
                                // Runs in both branches, so the server message is shown even as
                                // the screen closes.
                                toast(bean.getM());
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideLoadingDialog();
                            }
                        });

                break;
            case R.id.btn_psw:
                LoginPswActivity.start(mContext, "忘记密码");
                break;
            case R.id.btn_register:
                toActivity(RegisterActivity.class);
                break;
        }
    }
}
