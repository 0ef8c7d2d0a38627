/*
 * Password reset screen, used for both forgotten and changed passwords; the title passed to
 * start() decides where a success leads. The code button asks the server to send a verification
 * code to the entered number and starts timeCount. The confirm button checks the fields and posts
 * the phone, the code and both passwords as MD5 digests. On reply code "0" the phone number is
 * saved via SpUtils, then the app either returns to login through MyApplication or simply closes
 * this screen.
 */
package com.dralero.dsuser.ui.login;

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
import com.dralero.dsuser.MyApplication;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.MD5Utils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.TimeCount;

/**
 * 忘记密码
 */
public class LoginPswActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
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

    /**
     * The content string becomes the title in initData and is compared again in the confirm reply,
     * so a caller must pass the exact literal checked there to get the return-to-login path.
     */
    public static void start(Context context,String content){
        Intent intent = new Intent(context,LoginPswActivity.class);
        intent.putExtra("tt",content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_psw;
    }

    /**
     * Created in initData with 60000, 1000 and btnCode; it must exist before the code button is
     * tapped, and it is cancelled in onDestroy.
     */
    private TimeCount timeCount;

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText(getIntent().getStringExtra("tt"));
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


    @OnClick({R.id.btn_code, R.id.tt_finish,R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // Trimmed here, unlike on the confirm path, so a number made only of spaces is
                // rejected.
                String tel = etTel.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    toast("请输入手机号");
                    return;
                }
                // Started before the request is sent, so it runs even if sending the code fails.
                timeCount.start();
                // The type parameter is "1" here and "0" on the registration screen.
                OkGo.<String>post("http://203.0.113.1:8080/dssc/action/PublicAction/sendVerifyCode")
                        .tag(this)
                        .params("phone", tel)
                        .params("type", "1")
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
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_sure:
                if (TextUtils.isEmpty(etTel.getText().toString())){
                    toast("请输入您的手机号");
                    return;
                }
                // Only a minimum length is enforced: a ten-character entry is rejected, while
                // eleven or more characters of any kind pass.
                if (etTel.getText().length()<11){
                    toast("请输入有效的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())){
                    toast("请输入您的验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPsw.getText().toString())){
                    toast("请输入您的密码");
                    return;
                }
                // The two passwords are not compared with each other here; both digests are sent.
                if (TextUtils.isEmpty(etPsw2.getText().toString())){
                    toast("请再次输入您的密码");
                    return;
                }
                OkGo.<String>post("http://203.0.113.1:8080/dssc/action/CustomerAction/editLoginPassword")
                        .tag(this)
                        .params("phone", etTel.getText().toString())
                        .params("verifyCode", etCode.getText().toString())
                        .params("loginPassword", MD5Utils.getStringMD5(etPsw.getText().toString()))
                        .params("reLoginPassword", MD5Utils.getStringMD5(etPsw2.getText().toString()))
                        .execute(new StringCallback() {
                            // The loading dialog is shown from onStart rather than before execute,
                            // and onFinish hides it after success or failure.
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                showLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                if (baseBean == null) {
                                    return;
                                }
                                if (baseBean.getC().equals("0")){
                                    SpUtils.saveTel(etTel.getText().toString());
                                    // A title equal to this literal sends the app back to the
                                    // login screen through MyApplication; any other title, such as
                                    // the one LoginActivity passes, just closes this screen.
                                    if (ttContent.getText().toString().equals("修改登录密码")){
                                        MyApplication.getInstance().toLoginActivity();
                                    }else{
                                        finish();
                                    }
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
        }
    }
}
