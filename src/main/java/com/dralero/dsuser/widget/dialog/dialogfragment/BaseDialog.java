/*
 * A DialogFragment base whose size, gravity, dim, animation and cancelability come from fluent
 * setters called before show. The lifecycle does the rest in order. onAttach reads a full-screen
 * flag from the arguments. onCreate applies the style and asks the subclass for its layout id.
 * onCreateView inflates that layout and passes a ViewHolder to convertView. onStart pushes the
 * stored settings onto the dialog window. A dismiss listener, if set, is told after each
 * dismissal.
 */
package com.dralero.dsuser.widget.dialog.dialogfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dralero.dsuser.R;

public abstract class BaseDialog extends DialogFragment {

    private float mDimAmount = 0.5f;
    /**
     * 0 means the width is the screen width minus the margins.
     */
    private int mWidth;   //  dp
    /**
     * 0 means wrap content.
     */
    private int mHeight;  //  dp
    private int mMargin = 0;  //  左右间距
    /**
     * 0 means the window animations are left unchanged.
     */
    private int mAnimStyle = 0;
    private boolean mShowBottomEnable;
    private boolean mOutCancel = true;

    /**
     * Called once in onCreate. The result is stored in mLayoutResId for onCreateView.
     */
    public abstract int setUpLayoutId();

    /**
     * Called on every view creation, before the view is returned, so the listeners bound here
     * apply to the current view.
     */
    public abstract void convertView(ViewHolder holder, BaseDialog dialog);

    protected Context mContext;
    protected int mLayoutResId;
    private boolean isFull;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        if (getArguments()!=null){
            // Without arguments, isFull stays false and the size fields are used.
            isFull = getArguments().getBoolean("isFull",false); // 是否全屏
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
        mLayoutResId = setUpLayoutId();  //view
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutResId, container, false);
        // The ViewHolder wraps the freshly inflated root, so its cached lookups are fresh for each
        // view creation.
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is configured in onStart, so the settings are reapplied on every
        // start. Setters called while the dialog is showing take effect only at the next start.
        initParams();
    }

    //  配置参数
    private void initParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = mDimAmount;
            //show bottom
            if (mShowBottomEnable) {
                lp.gravity = Gravity.BOTTOM;
            }
            // Full mode fills the screen and ignores width, height and margin.
            if (isFull){
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            }else {
                // width
                if (mWidth == 0) {
                    // Example: 1080px screen, density 3, margin 15 dp: 1080 - 2*45 = 990px.
                    lp.width = getScreenWidth(getContext()) - 2 * dp2px(getContext(), mMargin);
                } else {
                    lp.width = dp2px(getContext(), mWidth);
                }
                //hegiht
                if (mHeight == 0) {
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                } else {
                    lp.height = dp2px(getContext(), mHeight);
                }
            }
            //add a animation
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            window.setAttributes(lp);
        }
        // DialogFragment.setCancelable controls both back-press and outside-touch dismissal here.
        setCancelable(mOutCancel);
    }


    //背景灰色深浅
    public BaseDialog setDimAmout(float dimAmout) {
        this.mDimAmount = dimAmout;
        return this;
    }
    // 显示在底部
    public BaseDialog setShowBottom(boolean showBottom) {
        mShowBottomEnable = showBottom;
        return this;
    }

    public BaseDialog setSize(int mWidth, int mHeight) {
        this.mWidth = mWidth;
        this.mHeight = mHeight;
        return this;
    }

    public BaseDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    public BaseDialog setMargin(int margin) {
        mMargin = margin;
        return this;
    }

    public BaseDialog setAnimStyle(int style) {
        mAnimStyle = style;
        return this;
    }

    public BaseDialog setOutCancel(boolean cancel) {
        mOutCancel = cancel;
        return this;
    }

    public BaseDialog show(FragmentManager fragmentManager){
        // The tag is the current time, so each call adds a separate fragment and repeated shows
        // are not merged by tag.
        super.show(fragmentManager,String.valueOf(System.currentTimeMillis()));
        return this;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 15 dp at density
        // 2.625 is 39.375 + 0.5 = 39.875, which becomes 39.
        return (int) (dpValue * scale + 0.5f);
    }


    public void setOnDissmissListener(OnDissmissListener onDissmissListener) {
        this.listener = onDissmissListener;
    }
    private OnDissmissListener listener;

    public interface OnDissmissListener {
        void onDismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs after the framework's own dismissal handling.
        if (listener != null){
            listener.onDismiss();
        }

    }

}
