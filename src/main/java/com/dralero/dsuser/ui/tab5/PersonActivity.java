/*
 * Shows and edits the signed-in customer's profile: id, nickname, sex and avatar. getInfo loads
 * the profile from the server in initData and again in onRestart. onViewClicked routes taps: the
 * nickname opens a separate editor, sex opens a three-row picker that posts the chosen index, and
 * the avatar row asks for storage and camera permission before offering album or camera.
 * onActivityResult then passes the photo through a square crop, an upload, and a second request
 * that saves the returned URL as the avatar.
 */
package com.dralero.dsuser.ui.tab5;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.StrListBean;
import com.dralero.dsuser.bean.UserInfoBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.camera.CameraUtils;
import com.dralero.dsuser.widget.alertview.AlertViewFactory;
import com.dralero.dsuser.widget.alertview.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("设置");
        getInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getInfo();
    }

    private void getInfo() {
        OkGoUtils.getInstance().getByOkGo(mContext, "http://203.0.113.10:8080/dssc/action/CustomerAction/getCustomerInfo",
                null, UserInfoBean.class, new OkGoCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean, int position) {
                        super.onSuccess(userInfoBean, position);
                        // Only a code of "0" counts as success; for any other code the views keep
                        // whatever they showed before.
                        if (userInfoBean.getC().equals("0")) {
                            tvName.setText(userInfoBean.getD().getInfo().getId());
                            tvNick.setText(userInfoBean.getD().getInfo().getNickname());
                            // Sex arrives as a string code, and "0", "1" and "2" map to the labels
                            // in the same order as the picker list in onViewClicked, so the picker
                            // index and the code agree. Any other value leaves tvSex unchanged.
                            switch (userInfoBean.getD().getInfo().getSex()) {
                                case "0":
                                    tvSex.setText("女");
                                    break;
                                case "1":
                                    tvSex.setText("男");
                                    break;
                                case "2":
                                    tvSex.setText("保密");
                                    break;
                            }
                            ViewUtils.loadCircleImage(mContext, userInfoBean.getD().getInfo().getAvatar(), ivTx);
                        }
                    }
                });
    }

    @OnClick({R.id.tt_finish, R.id.ll_tx, R.id.tv_sex, R.id.tv_nick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.ll_tx:
                // Both permissions are asked for in one request, and the consumer gets a single
                // Boolean that is true only when all of them are granted. On denial nothing
                // happens and no message is shown.
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            AlertViewFactory.getInstance().getPhotoTypeAlertView(mContext, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    // Position 0 of the photo-type alert opens the album and
                                    // position 1 opens the camera; any other position does
                                    // nothing.
                                    if (position == 0) {
                                        CameraUtils.getInstance().openAlbum((Activity) mContext);
                                    } else if (position == 1) {
                                        CameraUtils.getInstance().takeCamera((Activity) mContext);
                                    }
                                }
                            }).show();
                        }
                    }
                });
                break;
            case R.id.tv_nick:
                // Passes the nickname currently on screen so the editor starts from it.
                NickEditActivity.start(mContext, tvNick.getText().toString());
                break;
            case R.id.tv_sex:
                // The list order defines the sex code: index 0, 1 and 2 are sent as "0", "1" and
                // "2", the same codes getInfo turns back into these labels.
                List<String> strings = new ArrayList<>();
                strings.add("女");
                strings.add("男");
                strings.add("保密");
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The selected index is sent as the sex code
                        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/CustomerAction/editSex")
                                .tag(PersonActivity.this)
                                .params("sex", options1 + "")
                                .execute(new StringCallback() {
                                    @Override
                                    public void onStart(Request<String, ? extends Request> request) {
                                        super.onStart(request);
                                        // The loading dialog shown here is hidden in onFinish,
                                        // which runs whether the request succeeds or fails.
                                        showLoadingDialog();
                                    }

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                        // An unparseable body ends here with no message; onFinish
                                        // still hides the loading dialog.
                                        if (baseBean == null) return;
                                        if (baseBean.getC().equals("0")) {
                                            // The label is taken from the same list by index, so
                                            // the screen updates without a refetch. For example,
                                            // picking the third row sends "2" and shows the third
                                            // label.
                                            tvSex.setText(strings.get(options1));
                                        }
                                        // The server's message is toasted whether or not the
                                        // change succeeded.
                                        toast(baseBean.getM());
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        hideLoadingDialog();
                                    }
                                });
                    }
                })
                        .setCancelText("取消")
                        .setSubmitText("完成")
                        .setLineSpacingMultiplier(3)
                        .setSubCalSize(15)
                        .setContentTextSize(14)
                        .setTitleBgColor(getResources().getColor(R.color.white))
                        .setCancelColor(getResources().getColor(R.color.black9))
                        .setSubmitColor(getResources().getColor(R.color.main_color))
                        .build();
                // One list gives a single-column picker, so only options1 carries a selection.
                pvCustomOptions.setPicker(strings);
                pvCustomOptions.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CameraUtils uses requestCode to pick which of the three callbacks runs. Camera and album
        // results both go to the crop step, and only the cropped file is uploaded.
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String photoPath) {
                // Square crop type is set before cropping, so the avatar image comes out square.
                CameraUtils.getInstance().setCropType(CameraUtils.CropType.Square).cropPicture((Activity) mContext, photoPath);
            }

            @Override
            public void selectPictureFinish(String photoPath) {
                CameraUtils.getInstance().setCropType(CameraUtils.CropType.Square).cropPicture((Activity) mContext, photoPath);
            }

            @Override
            public void cropPictureFinish(final String path) {
                // Upload the cropped image, then save its URL as the avatar
                List<File> list = new ArrayList<>();
                // A one-element list is built because addFileParams takes a list of files under
                // the "file" key.
                list.add(new File(path));
                OkGo.<String>post("http://203.0.113.10:8080/dssc/action/UploadAction/uploadImgLarge").tag(this)
                        .addFileParams("file", list)
                        .execute(new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                showLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                StrListBean strListBean = JsonUtils.parseByGson(response.body(), StrListBean.class);
                                if (strListBean != null && strListBean.getC().equals("0")) {
                                    // Only the first returned URL is saved; an empty list ends the
                                    // flow with no message and no avatar change.
                                    if (strListBean.getD().size() > 0) {
                                        // The save request starts inside the upload's onSuccess.
                                        // It shows no loading dialog of its own, and its onFinish
                                        // only calls hide.
                                        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/CustomerAction/editAvatar").tag(this)
                                                .params("avatar", strListBean.getD().get(0))
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                                        if (baseBean != null && baseBean.getC().equals("0")) {
                                                            // On success the avatar view loads the local cropped
                                                            // file rather than the uploaded URL, so it updates
                                                            // without another download.
                                                            ViewUtils.loadLocalImage(mContext, new File(path), ivTx);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        super.onFinish();
                                                        hideLoadingDialog();
                                                    }
                                                });
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideLoadingDialog();
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // This toast covers only the upload request; the save request has
                                // no onError override here.
                                toast("系统异常");
                            }
                        });
            }
        });
    }
}
