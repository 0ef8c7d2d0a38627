/*
 * Base for the app's activities. onCreate applies screen density and status-bar styling, sets the
 * subclass layout, binds views with ButterKnife and registers the activity with MyApplication,
 * then calls initData and setListener in that order. onDestroy unbinds, cancels OkGo requests
 * tagged with the activity and unregisters it. A single lazily built LoadingDialog is guarded by
 * isShowing, so repeated show calls do not stack dialogs.
 */
package com.dralero.dsuser.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.dralero.dsuser.MyApplication;
import com.dralero.dsuser.R;
import com.dralero.dsuser.util.DisplayUtils;
import com.dralero.dsuser.util.ScreenUtils;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.util.statusbar.StatusBarUtil;
import com.dralero.dsuser.widget.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

    protected View mRootView;
    private Unbinder mUnbinder;

    protected String TAG = getClass().getSimpleName();

    public Context mContext;

    private LoadingDialog loadingDialog;
    private boolean isShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setCustomDensity(this, getApplication());
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //兼容全面屏的黑色文字
        StatusBarUtil.setLightStatusBar(this, true);
        setContentView(getLayoutId());
        // Binding comes after setContentView so ButterKnife finds the views in the attached
        // layout.
        mUnbinder = ButterKnife.bind(this);
        // mRootView is a second, detached inflation of the same layout; its views are not the ones
        // on screen or bound above.
        mRootView = View.inflate(this, getLayoutId(), null);
        mContext = this;
        View topView = findViewById(R.id.topView);
        if(topView != null){
            // Sizes the optional topView to the full display width and the status bar height,
            // replacing whatever layout params it had.
            topView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.getDisplayWidth(this), DisplayUtils.getStatusBarHeight(this)));
        }
        MyApplication.getInstance().addActivity(this);
        // Subclass hooks run last, once views are bound and mContext is set.
        initData();
        setListener();
    }

    /**
     * 设置布局id
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 设置数据
     */
    protected abstract void initData();

    /**
     * 设置点击事件
     */
    protected abstract void setListener();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        //退出时取消这个页面发起的所有网络请求
        OkGo.getInstance().cancelTag(this);
        MyApplication.getInstance().removeActivity(this);
    }

    public void toast(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 创建一个空数据view
     * @return
     */
    public View createEmptyView() {
        return View.inflate(this, R.layout.empty_view, null);
    }

    public void showLoadingDialog() {
        if (isShowing) {
            return;
        }
        // With no dialog yet, one is built with the default text "请稍后" before it is shown.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this,R.style.CenterDialogWithoutStyle);
            loadingDialog.setText("请稍后");
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        loadingDialog.showDialog();
        isShowing = true;
    }
    /**
     * 显示dialog
     */
    public void showLoadingDialog(String text) {
        if (isShowing) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.setText(text == null ? "" : text);
        } else {
            loadingDialog = new LoadingDialog(this, R.style.CenterDialogWithoutStyle);
            loadingDialog.setText(text == null ? "" : text);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        loadingDialog.showDialog();
        isShowing = true;
    }

    /**
     * 隐藏dialog
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The dialog is discarded rather than kept, so the next show call builds a fresh one.
        loadingDialog = null;
        isShowing = false;
    }

    /**
     * startActivity
     */

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
