/*
 * Settings screen that shows the installed version and handles account entries, agreements,
 * logout, a support contact and an update check. Clicks are split between two handlers.
 * onViewClicked covers five account rows and first sends a user who is not logged in to the login
 * screen. onViewClicked1 covers the rest with no login check. upDataApp asks the server for the
 * newest version code, compares it with the installed one, and offers an update dialog only when
 * the server's code is higher.
 */
package com.dralero.dsuser.ui.tab5;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.dsuser.MyApplication;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.VersionBean;
import com.dralero.dsuser.ui.login.LoginPswActivity;
import com.dralero.dsuser.ui.login.XyActivity;
import com.dralero.dsuser.util.IntentUtils;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.SystemUtils;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.util.UpdataAPP;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.alertview.AlertViewFactory;
import com.dralero.dsuser.widget.alertview.OnItemClickListener;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;

public class SetActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        ttContent.setText("设置");
        ttFinish.setVisibility(View.VISIBLE);
        // Shows the version name from SystemUtils, while the update check compares version codes
        // instead.
        tvVersion.setText("版本V" + SystemUtils.getAppVersion());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    // These entries require a logged-in user
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5})
    public void onViewClicked(View view) {
        // The check runs before the switch, so none of the five targets opens while the user is
        // logged out.
        if (!SpUtils.isLogin()) {
            MyApplication.getInstance().toLoginActivity();
            return;
        }
        switch (view.getId()) {
            case R.id.tv1:
                toActivity(PersonActivity.class);
                break;
            case R.id.tv2:
                // The login password screen is reused here, with a title string passed in.
                LoginPswActivity.start(mContext, "修改登录密码");
                break;
            case R.id.tv3:
                toActivity(PayPswActivity.class);
                break;
            case R.id.tv4:
                AddressListActivity.start(this, false);
                break;
            case R.id.tv5:
                toActivity(UserFkActivity.class);
                break;
        }
    }

    @OnClick({R.id.tt_finish, R.id.tv_user, R.id.tv_yinsi, R.id.tv_logout, R.id.contact, R.id.tv_version})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv_user:
                XyActivity.start(mContext, "用户协议", "10");
                break;
            case R.id.tv_yinsi:
                XyActivity.start(mContext, "隐私政策", "11");
                break;
            case R.id.tv_logout:
                AlertViewFactory.getInstance().getAttentionAlert(mContext, "退出登录", null, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Only position 0 of the alert sends the logout request. The user is sent
                        // to login only after the server answers with success, so a failed request
                        // leaves them on this screen with no message.
                        if (position == 0) {
                            OkGo.<String>post("http://203.0.113.10:8080/dssc/action/CustomerAction/loginOut")
                                    .tag(this)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            MyApplication.getInstance().toLoginActivity();
                                        }
                                    });
                        }
                    }
                }).show();
                break;
            case R.id.contact:
                IntentUtils.openQQ(this, "100000001");
                break;
            case R.id.tv_version:
                upDataApp();
                break;
        }
    }


    private void upDataApp() {
        PostRequest request = OkGo.<String>post("http://203.0.113.10:8080/dssc/action/AppVersionAction/getNewVersion")
                .tag(this)
                .params("versionType", 0);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                VersionBean bean = JsonUtils.parseByGson(response.body(), VersionBean.class);
                // An unparseable body returns here with no message.
                if (bean == null) return;
                if (bean.getC().equals("0")) {
                    final VersionBean.InfoBean data = bean.getD().getInfo();
                    // The server's versionCode is a string and is parsed before comparing. For
                    // example, "12" against an installed 11 shows the dialog, and "11" shows the
                    // up-to-date toast. A non-numeric value throws NumberFormatException inside
                    // this callback.
                    if (Integer.parseInt(data.getVersionCode()) > SystemUtils.getAppVersionCode()) {
                        // The dialog's text views are filled in convertView, which receives the
                        // dialog so the button can dismiss it.
                        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_version, new CommonDialog.ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                                TextView tvContent = holder.getView(R.id.tv_content);
                                TextView tvVersion = holder.getView(R.id.tv_version);
                                TextView btnSure = holder.getView(R.id.btn_sure);
                                tvContent.setText("发现新版本");
                                tvVersion.setText("v" + data.getVersionNo());
                                btnSure.setText("立即更新");
                                btnSure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The permission answer arrives later through subscribe,
                                        // so dialog.dismiss below runs right after the request is
                                        // made, not after the user answers.
                                        new RxPermissions(SetActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).
                                                subscribe(aBoolean -> {
                                                    if (aBoolean) {
                                                        // The update runs only when storage permission is
                                                        // granted; otherwise a denial toast is shown.
                                                        new UpdataAPP(mContext).updateAPP(data.getVersionUrl());
                                                    } else {
                                                        ToastUtils.showToast(getString(R.string.permission_denied));
                                                    }
                                                });
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                    } else {
                        toast("当前已是最新版本");
                    }
                } else {
                    // A non-zero code shows the server's message.
                    ToastUtils.showToast(bean.getM());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network errors are only logged, and the user sees no message.
                KLog.e("版本更新接口报错");
            }
        });
    }
}
