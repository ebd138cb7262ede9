/*
 * Countdown view showing days, hours, minutes and seconds from a remaining-seconds count. setTime
 * loads and shows the value. start schedules a main-thread tick each second that decrements and
 * redraws until zero. destroy cancels the pending tick.
 */
package com.quadetix.xj.customize;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quadetix.xj.bean.HourMinuteSecondBean;
import com.quadetix.xj.databinding.ViewCountdowntimerBinding;

import java.util.Locale;

/**
 * 抢购倒计时：显示剩余的天、时、分、秒，start 后每秒减一，到 0 停止
 */
public class RushBuyCountDownTimerView extends LinearLayout {

    private final ViewCountdowntimerBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remainSeconds;

    /**
     * The count drops only while positive, and the tick reschedules only while it is still
     * positive, so reaching 0 ends the loop. Starting at 0 runs the tick once with no effect.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remainSeconds > 0) {
                remainSeconds--;
                showTime();
            }
            if (remainSeconds > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewCountdowntimerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** 设置剩余时间 */
    public void setTime(HourMinuteSecondBean bean) {
        // Negative remaining time is shown as zero.
        remainSeconds = Math.max(0, bean.getRemainSeconds());
        showTime();
    }

    /** 开始倒计时 */
    public void start() {
        // Clearing any queued tick first stops repeated start calls from running two loops that
        // would count twice per second.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    /** 停止倒计时，页面销毁时调用 */
    public void destroy() {
        handler.removeCallbacks(tick);
    }

    private void showTime() {
        // Example: 90061 seconds shows 1 day, then 01, 01, 01. Only the day field is left
        // unpadded.
        binding.tvDayDecade.setText(String.valueOf(remainSeconds / 86400));
        binding.tvHourDecade.setText(String.format(Locale.US, "%02d", remainSeconds % 86400 / 3600));
        binding.tvMinDecade.setText(String.format(Locale.US, "%02d", remainSeconds % 3600 / 60));
        binding.tvSecDecade.setText(String.format(Locale.US, "%02d", remainSeconds % 60));
    }
}
