/*
 * Configures process-wide services when the app starts and tracks its open activities. onCreate
 * builds one OkHttpClient whose interceptor points the fixed addresses at the configured server
 * and whose cookie jar keeps the session in memory. It hands that same client to OkGo and Glide,
 * so requests and images share both. It then initialises Rong IM, swaps the default extension
 * module for MyExtensionModule and starts JPush. addActivity and removeActivity maintain the stack
 * that curActivity and exitApp read, and getInstance and getContext return null until onCreate has
 * run.
 */
package com.dralero.dsuser;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.lzy.okgo.OkGo;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.rongyun.RongHelper;
import com.dralero.dsuser.rongyun.plugin.MyExtensionModule;
import com.dralero.dsuser.ui.login.LoginActivity;
import com.dralero.dsuser.util.sp.SpUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MyApplication extends Application {

    private static MyApplication instance;
    /**
     * Activities in the order addActivity received them; the last one counts as the current one.
     */
    private Stack<Activity> activityStack = new Stack<>();

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so code called later in onCreate can already use
        // getInstance or getContext.
        instance = this;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(serverInterceptor(HttpUrl.get(System.getProperty("dsuser.server", "http://127.0.0.1:8080"))))
                .cookieJar(new SessionCookieJar())
                .build();
        // OkGo uses this client, so its requests pass through the same interceptor and cookie jar.
        OkGo.getInstance().init(this).setOkHttpClient(client);
        // Glide image loads also go through this client, so they get the rewritten host and the
        // session cookie.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        RongHelper.getInstence().init();
        // 替换默认的扩展模块，显示自己的插件
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            // The break ends the loop after the first match, so at most one DefaultExtensionModule
            // is removed.
            if (module instanceof DefaultExtensionModule) {
                RongExtensionManager.getInstance().unregisterExtensionModule(module);
                break;
            }
        }
        // Registered whether or not a default module was found and removed.
        RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    /**
     * The URLs in the code name the server's fixed addresses; they are sent to the configured
     * server, the image port (8081) to its port + 1. The cookie jar sees the rewritten URL.
     */
    private static Interceptor serverInterceptor(HttpUrl server) {
        return chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            // Any other host passes through untouched; for these two hosts only scheme, host and
            // port change, while path and query are kept.
            if (url.host().equals("203.0.113.10") || url.host().equals("203.0.113.1")) {
                url = url.newBuilder().scheme(server.scheme()).host(server.host())
                        .port(url.port() == 8081 ? server.port() + 1 : server.port()).build();
                // Headers and body stay as in the original request; only the URL is replaced.
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        };
    }

    /**
     * 登录状态保存在服务端的session cookie里，只存内存
     */
    private static class SessionCookieJar implements CookieJar {
        /**
         * Shared by both methods, which are synchronized so concurrent calls cannot interleave;
         * nothing is written to storage, so the session ends with the process.
         */
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie cookie : list) {
                Iterator<Cookie> it = cookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())) {
                        it.remove();
                    }
                }
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            // Builds a new list of the stored cookies whose domain, path and secure flag fit the
            // URL; an empty jar gives an empty list.
            List<Cookie> list = new ArrayList<>();
            for (Cookie cookie : cookies) {
                if (cookie.matches(url)) {
                    list.add(cookie);
                }
            }
            return list;
        }
    }

    public void addActivity(BaseActivity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(BaseActivity activity) {
        // Removing an activity that is not in the stack leaves the stack unchanged.
        activityStack.remove(activity);
    }

    public Activity curActivity() {
        // Null when no activity is registered.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void exitApp() {
        // Finishing works on a copy, so if finish leads to removeActivity, the stack is not
        // changed while it is being iterated.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * 登录失效或退出登录：清除登录状态，在新的任务栈打开登录页
     */
    public void toLoginActivity() {
        SpUtils.saveLoginStatus(false);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is needed to start an activity from the Application context; together with
        // CLEAR_TASK it finishes the existing task's activities, leaving only the login page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
