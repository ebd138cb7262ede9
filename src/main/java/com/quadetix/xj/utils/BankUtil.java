/*
 * Chooses one of two card background drawables by looking for keywords inside a bank name.
 */
package com.quadetix.xj.utils;

import android.content.Context;

import com.quadetix.xj.R;

public class BankUtil {

    /**
     * 银行主色为蓝色系的关键字，其余银行用红色系背景
     */
    private static final String[] BLUE_BANKS = {"建设", "交通", "浦发", "兴业", "光大", "上海", "渤海",
            "Construction", "Communications", "Pudong", "Industrial", "Everbright", "Shanghai"};

    /**
     * 根据银行名返回银行卡背景
     */
    public static int getNameMatchBankBg(Context context, String bankName) {
        // Matching is case-sensitive substring search in array order. A null name or no match
        // gives the other background.
        if (bankName != null) {
            for (String key : BLUE_BANKS) {
                if (bankName.contains(key)) {
                    return R.drawable.home_mall_item_bg_2;
                }
            }
        }
        return R.drawable.home_mall_item_bg_1;
    }
}
