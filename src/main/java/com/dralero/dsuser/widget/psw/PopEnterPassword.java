/*
 * Shows a bottom popup with a password field and passes the text to a listener whenever it is
 * exactly six characters long. The keyboard is kept visible and the window resizes around it. show
 * clears the field and focuses it, then anchors the popup to the activity's decor view.
 */
package com.dralero.dsuser.widget.psw;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dralero.dsuser.R;

/**
 * 输入六位支付密码的弹出框
 */
public class PopEnterPassword extends PopupWindow {

    private Activity mActivity;
    private EditText etPassword;

    public PopEnterPassword(Activity activity, OnPasswordInputFinish listener) {
        super(activity);
        mActivity = activity;
        View mMenuView = LayoutInflater.from(activity).inflate(R.layout.layout_enter_password, null);
        etPassword = mMenuView.findViewById(R.id.et_password);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every change, so editing the text back to six characters calls the
                // listener again.
                if (s.length() == 6) {
                    listener.inputFinish(s.toString());
                }
            }
        });
        // Cancel closes the popup without calling the listener.
        mMenuView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup has to be focusable for the field to take keyboard input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Keeps the keyboard up and resizes the popup so it stays above the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Placed on the activity's decor view, since BaseActivity's mRootView is not attached.
     */
    public void show(View view) {
        // Clearing the field drops an earlier entry, and because the length becomes zero the
        // listener is not called.
        etPassword.setText("");
        etPassword.requestFocus();
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
