/*
 * Three authentication states, each pairing a code from 1 to 3 with a display label. The labels
 * are read from the app context's string resources once, when the enum class first loads.
 */
package com.quadetix.xj.enumtype;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;

public enum AuthEnum implements BaseEnum {

    AUTH_WAIT(1, LCApp.getContext().getString(R.string.rz1)),
    AUTH_SUCCESS(2, LCApp.getContext().getString(R.string.rz2)),
    AUTH_FAIL(3, LCApp.getContext().getString(R.string.rz3));

    private int type;

    private String text;

    AuthEnum(int type, String text) {
        this.type = type;
        this.text = text;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public String getText() {
        // Falls back to an empty string, so callers never receive null text.
        return this.text == null ? "" : text;
    }

}
