/*
 * Counts down on a TextView, keeping it disabled and showing the remaining whole seconds, then
 * re-enables it with retry text when the time runs out.
 */
package com.dralero.dsuser.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时
 */
public class TimeCount extends CountDownTimer {

    private TextView textView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Rounds up, so 59001 ms shows 60s and 1 ms shows 1s rather than 0s.
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
