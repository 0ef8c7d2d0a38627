/*
 * Compresses images for upload on a background thread and reports the results on the main thread.
 * Each path is decoded with a power-of-two sample size and rewritten as a JPEG in the app cache; a
 * file that cannot be decoded or saved is passed on unchanged.
 */
package com.dralero.dsuser.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.dralero.dsuser.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩
 */
public class ImageUtil {

    /**
     * Passed as maxSize to decodeBitmap, so decoded images keep their longer side under 2560 px.
     */
    private static final int MAX_SIZE = 1280;

    /**
     * 在子线程压缩成jpg，主线程回调
     */
    public static void yasuo(final List<String> paths, final YaSuosListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // Results keep the order of paths, one entry per input; an empty input list still
            // produces a callback with empty lists.
            final List<File> files = new ArrayList<>();
            final List<String> filePaths = new ArrayList<>();
            for (String path : paths) {
                File file = compress(path);
                files.add(file);
                filePaths.add(file.getAbsolutePath());
            }
            // The callback runs only after every image is done, and on the main thread, so
            // listeners can touch views.
            handler.post(() -> listener.getFiles(files, filePaths));
        }).start();
    }

    private static File compress(String path) {
        Bitmap bitmap = decodeBitmap(path, MAX_SIZE);
        if (bitmap == null) {
            // 无法解码的文件原样上传
            return new File(path);
        }
        try {
            return saveJpeg(bitmap, MyApplication.getContext().getCacheDir());
        } catch (IOException e) {
            return new File(path);
        } finally {
            // The bitmap is recycled after saveJpeg has written it, whether saving succeeded or
            // not.
            bitmap.recycle();
        }
    }

    /**
     * 按采样率解码，宽高不超过maxSize的两倍
     */
    public static Bitmap decodeBitmap(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size while half of the current scaled side is still at least maxSize.
        // For example, 4000 px with maxSize 1280: 4000/2 = 2000 ≥ 1280 gives 2, then 4000/4 = 1000
        // stops, so a 2000 px bitmap is decoded; a 2000 px image stays at sample 1.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static File saveJpeg(Bitmap bitmap, File dir) throws IOException {
        // createTempFile gives each output a unique name, so parallel or repeated calls do not
        // overwrite each other.
        File file = File.createTempFile("img", ".jpg", dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    public interface YaSuosListener {
        void getFiles(List<File> files, List<String> paths);
    }
}
