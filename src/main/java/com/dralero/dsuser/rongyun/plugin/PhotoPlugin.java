/*
 * Adds a photo button that lets the user pick up to nine images through BGAPhotoPickerActivity and
 * sends each one as an image message to the current private conversation. onClick requests storage
 * and camera permission, then starts the picker with request code RC_CHOOSE_PHOTO.
 * onActivityResult reads the selected paths and calls sendMessage once per path. targetId carries
 * the recipient from the click to the result.
 */
package com.dralero.dsuser.rongyun.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.dsuser.R;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.util.ViewUtils;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.List;

public class PhotoPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    /**
     * Set on every click and read when the picker returns.
     */
    private String targetId;

    private static final int RC_CHOOSE_PHOTO = 1;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ext_plugin_image_selector);
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension rongExtension) {
        targetId = rongExtension.getTargetId();
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
        rxPermissions.requestEach(perms).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // Each emitted Permission is judged on its own granted flag. If storage is granted
                // but camera is denied, the picker starts on the storage emission and the camera
                // emission shows a toast. The double-click check controls repeated starts.
                if (permission.granted) {
                    if (ViewUtils.isNotDoubleClick()) {
                        // No photos are preselected and at most nine can be chosen. pauseOnScroll
                        // false keeps images loading while the list scrolls.
                        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(fragment.getActivity())
                                .maxChooseCount(9) // 图片选择张数的最大值
                                .selectedPhotos(null) // 当前已选中的图片路径集合
                                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                                .build();
                        rongExtension.startActivityForPluginResult(photoPickerIntent, RC_CHOOSE_PHOTO, PhotoPlugin.this);
                    }
                } else {
                    if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请开启权限!");
                    } else {
                        ToastUtils.showToast("请开启应用权限!");
                    }
                }
            }
        });
    }

    @Override
    public String obtainTitle(Context context) {
        return "照片";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, only that the picker returned OK. A null path list sends
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            List<String> photos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            if (photos != null) {
                Log.e("tag", new Gson().toJson(photos));
                // One message goes out per path, in list order, so choosing three photos makes
                // three separate sendImageMessage calls.
                for (int i = 0; i < photos.size(); i++) {
                    sendMessage(targetId, photos.get(i));
                }
            }
        }
    }

    private void sendMessage(String targetId, String path) {
        Uri uri = Uri.parse("file://" + path);
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        ImageMessage imageMessage = ImageMessage.obtain(uri, uri);
        RongIM.getInstance().sendImageMessage(conversationType, targetId, imageMessage, null, null, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("tag","发送失败 错误码"+errorCode);
            }

            @Override
            public void onSuccess(Message message) {
                Log.e("tag","发送成功");
            }

            @Override
            public void onProgress(Message message, int i) {

            }
        });
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, String[] strings, int[] ints) {
        // false: permissions are handled by RxPermissions in onClick, not by the extension.
        return false;
    }
}
