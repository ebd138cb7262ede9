// Stand-in for com.lxj.xpopup.core.AttachPopupView of XPopup (com.lxj:xpopup), which is not served.
// Shows the layout on getPopupBackground() beside the attached view: below it, or to its right with
// PopupPosition.Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.WindowManager;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        Drawable background = getPopupBackground();
        if (background != null) {
            setBackground(background);
        }
    }

    /** 弹窗背景，null 为透明 */
    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    protected void placeWindow(WindowManager.LayoutParams lp) {
        lp.gravity = Gravity.TOP | Gravity.START;
        if (atView == null) {
            return;
        }
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        if (popupPosition == PopupPosition.Right) {
            lp.x = location[0] + atView.getWidth();
            lp.y = location[1];
        } else {
            lp.x = location[0];
            lp.y = location[1] + atView.getHeight();
        }
    }
}
