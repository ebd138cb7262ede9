package com.quadetix.xj.utils;

import android.content.Context;

import java.math.BigDecimal;

import com.quadetix.xj.R;

/**
 * 矿机数据工具。rulePeriodUnit: 0 小时, 1 天, 2 月, 3 年; any other value reads as hours, as in
 * ProjectPeriodUtil.
 */
public class DataUtil {

    /**
     * 周期单位，如 "天"，跟在周期数之后
     */
    public static String getRulePeriodUnit(Context context, int unit) {
        switch (unit) {
            case 1:
                return context.getString(R.string.tian);
            case 2:
                return context.getString(R.string.geyue);
            case 3:
                return context.getString(R.string.time_n);
            default:
                return context.getString(R.string.time_hour);
        }
    }

    /**
     * 产出周期词，如 "日"，用于 "预计%s产出"
     */
    public static String getRulePeriod(Context context, int unit) {
        return pick(context.getResources().getStringArray(R.array.rule_period), unit);
    }

    /**
     * 发放周期词，如 "每日"，用于 "收益发放：%s"
     */
    public static String getRulePeriods(Context context, int unit) {
        return pick(context.getResources().getStringArray(R.array.rule_periods), unit);
    }

    /**
     * true when first is not greater than second, e.g. copies left "0" against "0" (sold out).
     * A value that is not a number reads as 0.
     */
    public static boolean comparison(String first, String second) {
        return toDecimal(first).compareTo(toDecimal(second)) <= 0;
    }

    /**
     * 余额是否足够支付：cost 不大于 balance 时为 true
     */
    public static boolean costComparison(String cost, String balance) {
        return toDecimal(cost).compareTo(toDecimal(balance)) <= 0;
    }

    /**
     * 单价 × 份数，如 "300" × 2 → "600"
     */
    public static String getTotalPrice(String price, int amount) {
        return toDecimal(price).multiply(new BigDecimal(amount)).stripTrailingZeros().toPlainString();
    }

    private static String pick(String[] words, int unit) {
        return words[unit >= 0 && unit < words.length ? unit : 0];
    }

    private static BigDecimal toDecimal(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
