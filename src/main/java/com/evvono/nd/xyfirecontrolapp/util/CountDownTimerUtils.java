/*
 * Countdown bound to a TextView, started through CountDownTimer's start(). While it runs, the view
 * can't be clicked and shows the whole seconds left; on finish it shows the resend label and can
 * be clicked again.
 */
package com.evvono.nd.xyfirecontrolapp.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView=textView;
    }
    @Override
    public void onTick(long l) {
        //设置倒计时时间
        /**
         * 设置按钮不可点击
         */
        mTextView.setClickable(false);
        // Integer division truncates, so 59,800 ms left shows 59 and the last partial second can
        // show 0.
        mTextView.setText(l / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        /**
         * 设置按钮可以点击
         */
        mTextView.setClickable(true);
    }
}
