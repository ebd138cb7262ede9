/*
 * Currency identifiers, each holding its own name as a string value.
 */
package com.quadetix.xj.enumtype;

import android.text.TextUtils;

public enum CoinType {
    USDT("USDT"),
    FIL("FIL"),
    CNY("CNY");

    private String value;

    CoinType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Maps CNY to 0, FIL to 1 and USDT to 2; any value matching none of them also yields 0.
     */
    public int type() {
        if (TextUtils.equals(value, CNY.value)) {
            return 0;
        }
        if (TextUtils.equals(value, FIL.value)) {
            return 1;
        }
        if (TextUtils.equals(value, USDT.value)) {
            return 2;
        }
        return 0;
    }
}
