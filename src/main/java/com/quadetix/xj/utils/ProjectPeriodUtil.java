/*
 * Formats durations for display. getDateDesc appends a unit resource to a number,
 * calculateCountDownTime advances a countdown by one second and splits it into parts, and getMills
 * converts hours, minutes and seconds to milliseconds.
 */
package com.quadetix.xj.utils;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.bean.HourMinuteSecondBean;

public class ProjectPeriodUtil {
    /**
     * @param dateType 0:小时 1:天 2:个月 3:N  默认位小时
     * @param dateNum  天数 值
     * @return "XXX "
     */
    public static String getDateDesc(int dateType, int dateNum) {
        // A dateType outside 0 to 3 uses the hour unit, as 0 does.
        switch (dateType) {
            case 0:
                return dateNum + LCApp.getContext().getString(R.string.time_hour);
            case 1:
                return dateNum + LCApp.getContext().getString(R.string.tian);
            case 2:
                return dateNum + LCApp.getContext().getString(R.string.geyue);
            case 3:
                return dateNum + LCApp.getContext().getString(R.string.time_n);
            default:
                return dateNum + LCApp.getContext().getString(R.string.time_hour);
        }
    }


    /**
     * 将剩余秒数减一后拆分为天、时、分、秒
     */
    public static HourMinuteSecondBean calculateCountDownTime(long remainSeconds) {
        HourMinuteSecondBean result = new HourMinuteSecondBean();
        // One second is taken off before splitting, and the result never goes below 0. For 90061
        // the stored remainder is 90060, which splits into 1 day, 1 hour, 1 minute and 0 seconds.
        remainSeconds = remainSeconds - 1;
        remainSeconds = remainSeconds <= 0 ? 0 : remainSeconds;

        result.setRemainSeconds(remainSeconds);
        int day = (int) (remainSeconds / 24 / 60 / 60);
        int hour = (int) (remainSeconds % 86400 / 3600);
        int minute = (int) (remainSeconds % 3600 / 60);
        int second = (int) (remainSeconds % 60);

        result.setDay(day);
        result.setHour(hour);
        result.setMinute(minute);
        result.setSecond(second);
        return result;
    }
    public static long  getMills(int hour, int minute, int second){
        // For example, 1, 2, 3 gives 3723000.
        return hour * 60 * 60 * 1000  + minute * 60 *1000 + second * 1000;
    }

}
