/*
 * Starts the gallery picker or the camera from an activity, turns the returned result into a file
 * path in the activity's cache directory, and crops a centred square from an image. One shared
 * instance carries state between calls. takeCamera records the target photo path before the camera
 * runs. onActivityResult stores the listener that cropPicture later reports to, so a successful
 * onActivityResult must come before cropPicture. Results reach the caller only through the
 * listener, and read or save failures show a toast instead.
 */
package com.dralero.dsuser.util.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.dralero.dsuser.util.ImageUtil;
import com.dralero.dsuser.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、相册选图和裁剪
 */
public class CameraUtils {

    /**
     * The two request codes let onActivityResult pick out its own requests among the others the
     * activity receives.
     */
    private static final int REQUEST_ALBUM = 0x501;
    private static final int REQUEST_CAMERA = 0x502;

    /**
     * Created lazily on first use; photoPath and listener are kept on this one instance.
     */
    private static CameraUtils instance;
    /**
     * Absolute path the camera was told to write to; set by takeCamera and read when the camera
     * result arrives.
     */
    private String photoPath;
    /**
     * Listener from the latest successful onActivityResult, reused by cropPicture.
     */
    private OnResultListener listener;

    public static CameraUtils getInstance() {
        if (instance == null) {
            instance = new CameraUtils();
        }
        return instance;
    }

    /**
     * 目前只有正方形裁剪
     */
    public CameraUtils setCropType(CropType cropType) {
        return this;
    }

    public void openAlbum(Activity activity) {
        start(activity, new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    public void takeCamera(Activity activity) {
        // The timestamp in the name gives each capture its own file in the cache directory.
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();
        // The camera app gets a content URI for the file from the FileProvider, and the authority
        // string has to match the provider the app declares.
        Uri uri = FileProvider.getUriForFile(activity, "com.dralero.dsuser.FileProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the receiving camera app write the picture to that URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent, REQUEST_CAMERA);
    }

    private void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("没有可用的应用");
        }
    }

    /**
     * 在Activity的onActivityResult里调用，只处理这里发起的请求
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultListener listener) {
        // Cancelled or failed results return early, so the previously stored listener is kept.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        this.listener = listener;
        if (requestCode == REQUEST_CAMERA) {
            // The picture was written to the path saved by takeCamera, so that path is reported
            // and data is not read.
            listener.takePhotoFinish(photoPath);
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            try {
                // The picked content URI is copied to a cache file so the listener receives a
                // plain file path.
                listener.selectPictureFinish(copyToCache(activity, data.getData()));
            } catch (IOException e) {
                ToastUtils.showToast("图片读取失败");
            }
        }
    }

    /**
     * 裁剪中间的正方形，结果回调给最近一次onActivityResult的监听
     */
    public void cropPicture(Activity activity, String path) {
        // A null bitmap means the file could not be decoded, so nothing is reported.
        Bitmap bitmap = ImageUtil.decodeBitmap(path, 800);
        if (bitmap == null) {
            ToastUtils.showToast("图片读取失败");
            return;
        }
        // The square's side is the shorter edge, centred on the longer one: a 60x40 image gives
        // side 40 starting at x 10, y 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        try {
            // Reports the saved JPEG's path to the listener kept from the latest onActivityResult.
            listener.cropPictureFinish(ImageUtil.saveJpeg(square, activity.getCacheDir()).getAbsolutePath());
        } catch (IOException e) {
            ToastUtils.showToast("图片保存失败");
        }
    }

    private String copyToCache(Activity activity, Uri uri) throws IOException {
        // createTempFile picks a unique name beginning with pick inside the cache directory.
        File file = File.createTempFile("pick", ".jpg", activity.getCacheDir());
        // try-with-resources closes both streams even when copying fails; the IOException goes
        // back to onActivityResult, which shows a toast.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream; each chunk of up to 8192 bytes is written exactly
            // as read.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file.getAbsolutePath();
    }

    public enum CropType {
        Square
    }

    /**
     * Receives the cache file paths produced by onActivityResult and cropPicture.
     */
    public interface OnResultListener {
        void takePhotoFinish(String photoPath);

        void selectPictureFinish(String photoPath);

        void cropPictureFinish(String path);
    }
}
