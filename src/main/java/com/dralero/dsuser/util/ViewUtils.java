/*
 * Image loading, preview and small view helpers. Server image paths are turned into full URLs
 * through getUrl before Glide loads them or the preview screen opens them. The class also has
 * input and keyboard helpers, and a process-wide double-click guard.
 */
package com.dralero.dsuser.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dralero.dsuser.net.Urls;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

public class ViewUtils {

    /**
     * Shared by every caller of isNotDoubleClick, so a tap in one screen can block a tap in
     * another within the window.
     */
    private static long lastClickTime;

    /**
     * 服务端返回的相对路径拼上图片地址
     */
    private static String getUrl(String path) {
        // Absolute http or https URLs and null pass through unchanged; other values are treated as
        // paths relative to Urls.HOST_PIC.
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return Urls.HOST_PIC + path;
    }

    private static RequestOptions placeholder() {
        // A solid color placeholder fills the view while the image loads.
        return new RequestOptions().placeholder(new ColorDrawable(0xFFF2F2F2));
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(getUrl(url)).apply(placeholder()).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(getUrl(url)).apply(placeholder().circleCrop()).into(imageView);
    }

    public static void loadCircleImageNo(Context context, String url, ImageView imageView) {
        // Unlike loadCircleImage, this variant shows no placeholder.
        Glide.with(context).load(getUrl(url)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆角图片
     */
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView) {
        // 5 dp in pixels, e.g. 15 px at density 3.
        int radius = (int) (5 * context.getResources().getDisplayMetrics().density);
        // CenterCrop runs before RoundedCorners so the corners are cut from the cropped image that
        // fills the view.
        Glide.with(context).load(getUrl(url)).apply(placeholder().transform(new CenterCrop(), new RoundedCorners(radius))).into(imageView);
    }

    /**
     * 本地头像
     */
    public static void loadLocalImage(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void previewPics(Context context, List<String> pics, int index) {
        ArrayList<String> urls = new ArrayList<>();
        for (String pic : pics) {
            // Each entry is resolved like single images, so relative server paths and full URLs
            // can be mixed.
            urls.add(getUrl(pic));
        }
        context.startActivity(new BGAPhotoPreviewActivity.IntentBuilder(context)
                .previewPhotos(urls)
                .currentPosition(index)
                .build());
    }

    /**
     * 删除线
     */
    public static void setDeletLine(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void seDrawableRight(Context context, TextView textView, int res) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, res), null);
    }

    /**
     * 金额输入，最多两位小数
     */
    public static void setPricePoint(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int point = s.toString().indexOf('.');
                if (point == 0) {
                    // A leading point gets a zero, e.g. ".5" becomes "0.5"; the edit re-runs this
                    // watcher, which then finds the point at index 1.
                    s.insert(0, "0");
                } else if (point > 0 && s.length() - point > 3) {
                    // Trims to two decimals, e.g. "12.345" has the point at 2 and length 6, so
                    // characters from index 5 on are deleted, leaving "12.34".
                    s.delete(point + 3, s.length());
                }
            }
        });
    }

    public static void closeKeyboard(Context context) {
        // Only activity contexts with a focused view can hide the keyboard; otherwise nothing
        // happens.
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 防止重复点击，500毫秒内只响应一次
     */
    public static boolean isNotDoubleClick() {
        long time = System.currentTimeMillis();
        // With taps at 0, 400 and 800 ms, the second is rejected and the third accepted, because
        // the window counts from the last accepted tap.
        if (time - lastClickTime < 500) {
            return false;
        }
        // Only accepted taps move the window, so steady rejected taps cannot keep extending it.
        lastClickTime = time;
        return true;
    }
}
