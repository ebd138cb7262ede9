/*
 * A toast-like dialog in which show(String) writes the message, shows the dialog and schedules an
 * automatic dismissal on the main thread three seconds later.
 */
package com.quadetix.xj.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quadetix.xj.R;
import com.quadetix.xj.customize.BaseDialog;

public class ToastDialog extends BaseDialog {
    private TextView msgView;
    private View bgView;
    private View inflate;
    /**
     * Bound to the main looper, so dismissRunnable runs on the UI thread.
     */
    private final Handler dismissHandler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // The check skips dismissal if the dialog was already closed, e.g. by a background
            // tap.
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public ToastDialog(Context context) {
        super(context);
        initEvent();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(inflate);
    }

    /**
     * 初始化控件
     */
    private void initEvent() {
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_toast_layout, null);
        msgView = inflate.findViewById(R.id.msg);
        bgView = inflate.findViewById(R.id.view_bg);
    }

    public void show(String msg) {
        msgView.setText(msg);
        show();
        // Removing any pending dismissal first restarts the timer, so a call at 0ms and another at
        // 2000ms closes the dialog at 5000ms rather than 3000ms.
        dismissHandler.removeCallbacks(dismissRunnable);
        dismissHandler.postDelayed(dismissRunnable, 3000);
    }

    public void setBlackClear(boolean isBlackClear) {
        // A false argument leaves background taps unhandled here.
        if (null != bgView && isBlackClear) {
            bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }
}
