/*
 * Detects the soft keyboard opening and closing on each global layout pass. It compares the
 * visible window frame with the root view's height and notifies listeners only when the state
 * flips.
 */
package com.quadetix.xj.customize;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 软键盘弹出/收起监听：窗口可见区域比根 View 矮出四分之一以上即视为键盘弹出
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        // The helper registers itself here, so layout callbacks start as soon as it is
        // constructed.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = activityRootView.getRootView().getHeight();
        // Keyboard height is the root height minus the visible bottom. Example: root 2000 and
        // bottom 1200 give 800, which is above 2000/4 = 500, so the keyboard counts as open.
        int keyboardHeight = rootHeight - r.bottom;
        // The flag allows one callback per transition; further layouts while the keyboard stays up
        // notify nobody.
        if (!isSoftKeyboardOpened && keyboardHeight > rootHeight / 4) {
            isSoftKeyboardOpened = true;
            // Iterating over a copy lets a listener add listeners during the callback without
            // breaking the loop.
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardOpened(keyboardHeight);
            }
        } else if (isSoftKeyboardOpened && keyboardHeight <= rootHeight / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }
}
