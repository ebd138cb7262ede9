/*
 * Shows the password-rule prompt dialog over an activity.
 */
package com.quadetix.xj.utils;

import android.app.Activity;

import com.quadetix.xj.dialog.PromptDialog;

public class DialogUtils {

    /**
     * 密码规则提示弹框；isTradePassword 为 true 时显示交易密码的提示
     */
    public static void prompt(Activity activity, boolean isTradePassword) {
        // A finishing activity gets no dialog, because showing a dialog on a closing window can
        // fail.
        if (activity.isFinishing()) return;
        PromptDialog dialog = new PromptDialog(activity, isTradePassword);
        dialog.setBlackClear(true);
        dialog.show();
    }
}
