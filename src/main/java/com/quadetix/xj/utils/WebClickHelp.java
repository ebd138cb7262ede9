/*
 * Holds a switch over a click-type string for web clicks, plus a private helper that launches an
 * Activity by class with a plain explicit Intent.
 */
package com.quadetix.xj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WebClickHelp {

    // No click type currently triggers any action.
    public static void setOnClick(Activity mContext, String clickType, int position, String clickUrl) {
        switch (clickType) {
            case "1":
                break;
            default:
                break;
        }
    }


    private static void startActivity(Context context, Class class_) {
        Intent intent = new Intent(context, class_);
        context.startActivity(intent);
    }
}
