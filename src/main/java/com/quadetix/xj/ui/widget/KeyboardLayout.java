/*
 * Frame layout that relays soft-keyboard show and hide events, detected by a
 * SoftKeyboardStateHelper on itself, to one listener. Opening passes the keyboard height in
 * pixels, and closing passes height 0.
 */
package com.quadetix.xj.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quadetix.xj.customize.SoftKeyboardStateHelper;

/**
 * Root layout that reports when the soft keyboard shows or hides, with the keyboard height.
 */
public class KeyboardLayout extends FrameLayout {

    private KeyboardLayoutListener mListener;

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Events that arrive before setKeyboardListener is called are dropped by the null checks
        // below.
        new SoftKeyboardStateHelper(this).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                if (mListener != null) {
                    mListener.onKeyboardStateChanged(true, keyboardHeightInPx);
                }
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (mListener != null) {
                    mListener.onKeyboardStateChanged(false, 0);
                }
            }
        });
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        mListener = listener;
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isShowing, int keyboardHeight);
    }
}
