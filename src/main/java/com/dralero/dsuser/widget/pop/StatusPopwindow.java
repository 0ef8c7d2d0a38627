/*
 * Popup with three status choices. Tapping one marks it selected, passes a fixed status code to
 * the listener, and dismisses at once, so there is no separate confirm step. The selected state
 * stays on this instance for the next time it is shown. Every dismissal resets the host Activity
 * window alpha to 1.
 */
package com.dralero.dsuser.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.dsuser.R;

/**
 * Describe：状态选择弹出框<p>
 */

public class StatusPopwindow extends PopupWindow {
    private View mMenuView;
    private OnSureClickListener onSureClickListener;
    private Context mContext;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;

    public StatusPopwindow(Context mContext, OnSureClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.onSureClickListener = listener;
        bindView();
        initPop();
    }

    private void bindView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_search_tx_status, null);
        tv1 = mMenuView.findViewById(R.id.tv1);
        tv2 = mMenuView.findViewById(R.id.tv2);
        tv3 = mMenuView.findViewById(R.id.tv3);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv1.setSelected(true);
                tv2.setSelected(false);
                tv3.setSelected(false);
                // The first option sends "0".
                onSureClickListener.onSure("0");
                dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv1.setSelected(false);
                tv2.setSelected(true);
                tv3.setSelected(false);
                // The second option sends "2", and the third sends "1", so the codes do not follow
                // the on-screen order.
                onSureClickListener.onSure("2");
                dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv1.setSelected(false);
                tv2.setSelected(false);
                // The selection is set before dismissing, so the chosen option appears marked when
                // the popup is reopened.
                tv3.setSelected(true);
                onSureClickListener.onSure("1");
                dismiss();
            }
        });
    }

    private void initPop() {
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x66000000);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Toggle: if already showing, the call dismisses instead. The height passed replaces the
     * WRAP_CONTENT set in initPop.
     */
    public void show(View rootview, int marginTop, int height) {
        if (!isShowing()) {
            this.setHeight(height);
            showAtLocation(rootview, Gravity.NO_GRAVITY, 0, marginTop);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The cast in setBackgroundAlpha requires the constructor Context to be an Activity.
        setBackgroundAlpha(1f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public interface OnSureClickListener {
        void onSure(String status);
    }

}
