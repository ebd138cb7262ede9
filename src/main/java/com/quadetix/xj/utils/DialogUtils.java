package com.quadetix.xj.utils;

import android.app.Activity;

import com.quadetix.xj.dialog.PromptDialog;

public class DialogUtils {

    /**
     * 密码规则提示弹框；jjmm 为 true 时显示交易密码的提示
     */
    public static void prompt(Activity activity, boolean jjmm) {
        if (activity.isFinishing()) return;
        PromptDialog dialog = new PromptDialog(activity, jjmm);
        dialog.setBlackClear(true);
        dialog.show();
    }
}
