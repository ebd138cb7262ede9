/*
 * Puts plain text on the system clipboard under the label "text", then shows a centered toast from
 * string resource tip_6.
 */
package com.quadetix.xj.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.quadetix.xj.R;

public class ClipboardUtils {

    /**
     * 复制文本到剪贴板并提示
     */
    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showCenter(context.getString(R.string.tip_6));
    }
}
