/*
 * A loading dialog that is not closed by touches outside it and whose message can be changed.
 * showDialog shows it only when it was built with an Activity that is neither finishing nor
 * destroyed, so calls made while a screen is closing are ignored.
 */
package com.dralero.dsuser.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dralero.dsuser.R;

/**
 * 加载框
 */
public class LoadingDialog extends Dialog {

    private Context mContext;
    private TextView tvText;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        tvText = findViewById(R.id.tv_loading);
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    /**
     * 只在未关闭的Activity上显示
     */
    public void showDialog() {
        // A context that is not an Activity never shows the dialog.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
            show();
        }
    }
}
