/*
 * Countdown for a verification-code button. Each tick disables the TextView, shows the rounded
 * seconds left and optionally recolours it. On finish it restores the text and colours saved at
 * the first tick and re-enables the view.
 */
package com.quadetix.xj.customize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 获取验证码倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原文字
 */
public class VerificationCountDownTimer extends CountDownTimer {

    /** 计时中的文字颜色(资源 id)，0 为不改颜色 */
    public int color;

    private final TextView textView;
    private final Context context;
    private CharSequence normalText;
    private ColorStateList normalColor;
    /**
     * Set on the first tick so the original text and colours are saved only once; without it a
     * later tick would save "59s" as the normal text.
     */
    private boolean counting;

    public VerificationCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!counting) {
            counting = true;
            normalText = textView.getText();
            normalColor = textView.getTextColors();
        }
        textView.setEnabled(false);
        // Rounds to the nearest second; 59600 ms shows "60s".
        textView.setText(Math.round(millisUntilFinished / 1000.0) + "s");
        // color is a resource id resolved on every tick; 0 leaves the colour as it is.
        if (color != 0) {
            textView.setTextColor(ContextCompat.getColor(context, color));
        }
    }

    @Override
    public void onFinish() {
        // If the timer finishes without any tick, nothing was saved, so it only re-enables the
        // view.
        if (counting) {
            counting = false;
            textView.setText(normalText);
            textView.setTextColor(normalColor);
        }
        textView.setEnabled(true);
    }
}
