/*
 * Mutable holder for a duration split into day, hour, minute and second, next to the whole
 * remaining seconds as a long. Setters only assign and never recompute, so the parts and
 * remainSeconds agree only if the caller sets them together.
 */
package com.quadetix.xj.bean;

public class HourMinuteSecondBean {
    private int day;
    private int hour;
    private int minute;
    private int second;
    private long remainSeconds;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public long getRemainSeconds() {
        return remainSeconds;
    }

    public void setRemainSeconds(long remainSeconds) {
        this.remainSeconds = remainSeconds;
    }
}
