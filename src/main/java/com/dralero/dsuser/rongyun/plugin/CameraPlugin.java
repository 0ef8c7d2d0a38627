/*
 * Adds a chat-extension button that takes a photo with the system camera and sends it as an image
 * message to the current private conversation. onClick requests storage and camera permission
 * through RxPermissions, creates a timestamped file name, and launches the capture intent with
 * request code RC_CAMERA. onActivityResult later rebuilds the same path from MCConfig.PHOTO_PATH
 * and photoFileName and, if a file exists there, passes it to sendMessage. The two fields carry
 * state from the click to the result, so a result only means something after onClick has run on
 * the same instance.
 */
package com.dralero.dsuser.rongyun.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.dsuser.R;
import com.dralero.dsuser.constant.MCConfig;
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

import java.io.File;

public class CameraPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    /**
     * Conversation id taken on each click and used as the recipient when the camera result
     * arrives.
     */
    private String targetId;

    private static final int RC_CAMERA = 1;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ext_plugin_camera_selector);
    }

    /**
     * Name of the file the camera is told to write. It is set in onClick and read back in
     * onActivityResult, so both places must agree on it and on MCConfig.PHOTO_PATH.
     */
    private String photoFileName;

    @Override
    public void onClick(final Fragment fragment, final RongExtension rongExtension) {
        targetId = rongExtension.getTargetId();
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        final RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
        // requestEach emits one Permission per requested permission, so accept can run more than
        // once for a single click.
        rxPermissions.requestEach(perms).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // Both permissions are checked here rather than only the emitted one, so the
                // capture starts only once storage and camera are both granted.
                if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                    if (ViewUtils.isNotDoubleClick()) {
                        // A millisecond timestamp plus .png, so each capture gets a new file name.
                        photoFileName = System.currentTimeMillis() + ".png";
                        File file = new File(MCConfig.PHOTO_PATH, photoFileName);
                        // Creates the photo directory on first use so the capture has a folder to
                        // write into.
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // 判断版本
                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
                            // On API levels above M a content Uri from FileProvider replaces the
                            // file Uri, and read access is granted to the receiving app. The
                            // authority string must match a FileProvider declared for the app.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // 通过FileProvider创建一个content类型的Uri
                            Uri imageUri = FileProvider.getUriForFile(fragment.getActivity(), "com.dralero.dsuser.FileProvider", file);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        } else {
                            // Older versions take a plain file Uri for the output location.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        }
                        // Starting through the extension routes the result back to this plugin's
                        // onActivityResult with RC_CAMERA.
                        rongExtension.startActivityForPluginResult(intent, RC_CAMERA, CameraPlugin.this);
                    }
                } else {
                    // shouldShowRequestPermissionRationale separates a plain denial from one where
                    // the user chose not to be asked again, and each case shows a different toast.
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
        return "拍照";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_CAMERA) {
            // resultCode is not read. Whether a file exists at the saved path decides the outcome:
            // if nothing was written there, the method returns without sending.
            File file = new File(MCConfig.PHOTO_PATH, photoFileName);
            if (!file.exists())
                return;
            sendMessage(targetId, file.getPath());
            KLog.e("tag", "图片地址:" + file.getPath());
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

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }
        });
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, String[] strings, int[] ints) {
        // Returning false leaves permission handling to the RxPermissions request in onClick.
        return false;
    }
}
