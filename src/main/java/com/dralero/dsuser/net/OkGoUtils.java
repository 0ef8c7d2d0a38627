/*
 * Sends GET and POST requests through OkGo and passes the parsed result to an OkGoCallback. Each
 * call wraps the caller's callback in an anonymous DialogCallback, so a loading dialog covers the
 * request and JsonCallback turns the body into T. A non-null body is checked for the not-logged-in
 * code, which opens the login screen instead; any other body reaches onSuccess with errorType 1, a
 * null body reaches onEmpty, and a failed request shows a toast.
 */
package com.dralero.dsuser.net;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.dralero.dsuser.MyApplication;
import com.dralero.dsuser.util.ToastUtils;

import org.json.JSONObject;

public class OkGoUtils<T> {

    private static final String TAG = "OkGoUtils";
    /**
     * Created on first use and shared; it is a raw type, so one instance serves every T.
     */
    private static OkGoUtils mOkGoUtils;

    private OkGoUtils() {
    }

    /**
     * The lock is taken only while the instance is still null, and the second check stops two
     * threads that both saw null from each creating one.
     */
    public static OkGoUtils getInstance() {
        if (mOkGoUtils == null) {
            synchronized (OkGoUtils.class) {
                if (mOkGoUtils == null) {
                    mOkGoUtils = new OkGoUtils();
                }
            }
        }
        return mOkGoUtils;
    }

    /**
     * get请求网络
     */
    public void getByOkGo(Context context, String path, HttpParams params, Class<T> clazz, final OkGoCallback<T> callback) {
        // Every request built here uses the same cache key "cacheKey" and OkGo's default cache
        // mode.
        GetRequest request = OkGo.get(path)
                .tag(context)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT);

        // With null params only the bare path is sent.
        if (params != null) {
            request.params(params);
        }

        request.execute(new DialogCallback<T>(context, clazz) {
            @Override
            public void onSuccess(Response<T> response) {
                if (response.body() != null) {
                    boolean noLogin = false;
                    try {
                        // The body is serialised back to JSON to read field "c" without knowing T.
                        // ResponseCode.NO_LOGIN opens the login screen instead of onSuccess.
                        JSONObject obj = new JSONObject(new Gson().toJson(response.body()));
                        noLogin = obj.optString("c").equals(ResponseCode.NO_LOGIN);
                    } catch (Exception e) {
                        // A body that is not a JSON object has no field "c" and goes to onSuccess.
                        e.printStackTrace();
                    }
                    if (noLogin) {
                        MyApplication.getInstance().toLoginActivity();
                    } else {
                        callback.onSuccess(response.body(), 1);
                    }
                } else {
                    // Reached when conversion gave null, as when the response had no body.
                    callback.onEmpty();
                }
            }

            @Override
            public void onError(Response<T> response) {
                // The superclass is called first so that its own error handling still runs before
                // the toast.
                super.onError(response);
                ToastUtils.showToast("系统异常");
            }
        });
    }

    /**
     * post请求网络
     */
    public void postByOkGo(final Context context, String path, HttpParams params, final Class<T> clazz, final OkGoCallback<T> callback) {
        PostRequest request = OkGo.post(path)
                .tag(context)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT);
        if (params != null) {
            request.params(params);
        }

        request.execute(new DialogCallback<T>(context, clazz) {
            @Override
            public void onSuccess(Response<T> response) {
                if (response.body() != null) {
                    boolean noLogin = false;
                    try {
                        JSONObject obj = new JSONObject(new Gson().toJson(response.body()));
                        noLogin = obj.optString("c").equals(ResponseCode.NO_LOGIN);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (noLogin) {
                        MyApplication.getInstance().toLoginActivity();
                    } else {
                        callback.onSuccess(response.body(), 1);
                    }
                } else {
                    callback.onEmpty();
                }
            }

            @Override
            public void onError(Response<T> response) {
                super.onError(response);
                ToastUtils.showToast("系统异常");
            }

            // Unlike the GET variant, this override also passes the end of the request on to the
            // caller, after the dialog has been dismissed.
            @Override
            public void onFinish() {
                super.onFinish();
                callback.onFinish();
            }
        });
    }
}
