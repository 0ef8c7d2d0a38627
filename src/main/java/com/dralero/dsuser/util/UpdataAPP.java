/*
 * Downloads an APK to app-specific external storage with OkGo's OkHttp client, shows a
 * non-cancelable progress dialog while it runs, then hands the file to the system installer. The
 * network callbacks run off the main thread, so dialog and UI work is posted through handler.
 */
package com.dralero.dsuser.util;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * 下载新版本apk并安装
 */
public class UpdataAPP {

    private Context mContext;
    private Handler handler = new Handler(Looper.getMainLooper());

    public UpdataAPP(Context context) {
        mContext = context;
    }

    public void updateAPP(String url) {
        final ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage("正在下载...");
        // Not cancelable, so only the success or failure path below closes the dialog.
        dialog.setCancelable(false);
        dialog.show();
        // The same file name is reused, so each download overwrites the previous one.
        final File file = new File(mContext.getExternalFilesDir(null), "update.apk");
        OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    dialog.dismiss();
                    ToastUtils.showToast("下载失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The sink is opened before the status check, so even a failed response creates or
                // truncates the file.
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is thrown as an IOException to reuse the failure path,
                        // which posts the dismiss and toast to the main thread.
                        throw new IOException("HTTP " + response.code());
                    }
                    sink.writeAll(response.body().source());
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    // Closing the response in finally releases the connection on both success and
                    // failure.
                    response.close();
                }
                handler.post(() -> {
                    dialog.dismiss();
                    install(file);
                });
            }
        });
    }

    private void install(File file) {
        // The authority string must match a FileProvider declared for this app, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(mContext, "com.dralero.dsuser.FileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK allows mContext to be a
        // non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("无法安装");
        }
    }
}
