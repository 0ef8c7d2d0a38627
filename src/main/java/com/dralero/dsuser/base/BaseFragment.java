/*
 * Base for the app's fragments. onCreateView inflates the subclass layout, binds it with
 * ButterKnife, reads the arguments and sizes the status-bar spacer, then calls initData and
 * setListener. onDestroy cancels OkGo requests tagged with the fragment's context or the fragment
 * itself, then unbinds the views. Loading dialog handling mirrors the activity base, with the
 * dialog built on the host activity and guarded by isShowing.
 */
package com.dralero.dsuser.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.dralero.dsuser.R;
import com.dralero.dsuser.util.ScreenUtils;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.widget.LoadingDialog;

public abstract class BaseFragment extends BaseLazyFragment {

    protected View mRootView;
    protected Bundle mBundle;
    protected Context mContext;

    protected String TAG = getClass().getSimpleName();
    private Unbinder mUnbinder;
    /**
     * 通信框
     */
    private LoadingDialog loadingDialog;
    private boolean isShowing = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // Inflating with a null parent means the root view's layout_* attributes from the XML are
        // not applied.
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // mBundle is null when the fragment was created without arguments.
        mBundle = getArguments();
        initStatusBar(mRootView);
        // Subclass hooks run after binding and status-bar sizing, so they can use the bound views.
        initData();
        setListener();
        return mRootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setListener();

    public void toast(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 创建空数据view
     * @return
     */
    public View createEmptyView() {
        return View.inflate(mContext, R.layout.empty_view, null);
    }

    /**
     * Empty here, so a subclass that does no lazy loading inherits a no-op.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出时取消这个页面发起的所有网络请求
        OkGo.getInstance().cancelTag(mContext);
        // Cancelling both the context tag above and the fragment tag stops requests tagged either
        // way; the context tag also covers requests the host made with that same context.
        OkGo.getInstance().cancelTag(this);
        mUnbinder.unbind();
    }

    public void initStatusBar(View view){
        View topView = view.findViewById(R.id.topView);
        if(topView != null){
            int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());

            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            // Only the height changes; topView keeps its existing layout params type and width,
            // whereas the activity version replaces them.
            layoutParams.height = statusBarHeight;
            topView.setLayoutParams(layoutParams);
        }
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void showLoadingDialog() {
        if (isShowing) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(),R.style.CenterDialogWithoutStyle);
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
            loadingDialog = new LoadingDialog(getActivity(), R.style.CenterDialogWithoutStyle);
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
        // Dropping the reference lets the next show call build a new dialog with its own text.
        loadingDialog = null;
        isShowing = false;
    }
}
