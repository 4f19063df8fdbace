package com.norlemex.estore.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时工具类
 */

public class CountTimerUtils extends CountDownTimer {
    private final TextView mTvCodeView;
    private final CountTimerUtilsCallack mCountTimerUtilsCallack;


    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     * @param mTvCodeView       获取验证码的TextView
     */
    public CountTimerUtils(long millisInFuture, long countDownInterval,
                           TextView mTvCodeView,
                           CountTimerUtilsCallack mCountTimerUtilsCallack) {
        super(millisInFuture, countDownInterval);
        this.mTvCodeView = mTvCodeView;
        this.mCountTimerUtilsCallack = mCountTimerUtilsCallack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds the remaining time to whole seconds and subtracts one. For example, 59600 ms
        // gives 60 - 1 = 59.
        int second = (int) (Math.round((double) millisUntilFinished / 1000) - 1);

        mTvCodeView.setText(String.valueOf(second) + "s后重新获取");
        // Stays disabled for the whole countdown; only onFinish enables it again.
        mTvCodeView.setEnabled(false);
        mTvCodeView.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onFinish() {
        mTvCodeView.setTextColor(Color.parseColor("#FF6600"));
        mTvCodeView.setText("重新获取验证码");
        mTvCodeView.setEnabled(true);
        // The callback runs after the view is restored and must not be null.
        mCountTimerUtilsCallack.CountTimeronFinish();
    }


    /**
     * Notified once, when the countdown ends.
     */
    public interface CountTimerUtilsCallack {
        void CountTimeronFinish();
    }
}
