// Stand-in for com.lxj.xpopup.core.BasePopupView of XPopup (com.lxj:xpopup), which is not served.
// The popup is this FrameLayout holding the subclass's layout (getImplLayoutId()), shown in a Dialog window:
// at the bottom of the screen or beside the view it is attached to.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {

    protected View atView;
    protected boolean hasShadowBg = true;
    protected PopupPosition popupPosition;
    private Dialog dialog;
    private boolean contentAdded;

    public BasePopupView(Context context) {
        super(context);
    }

    /** XPopup.Builder 传入的选项 */
    public void setOptions(View atView, boolean hasShadowBg, PopupPosition popupPosition) {
        this.atView = atView;
        this.hasShadowBg = hasShadowBg;
        this.popupPosition = popupPosition;
    }

    /** 弹窗内容的布局 */
    protected abstract int getImplLayoutId();

    /** 第一次 show 时调用：放入内容后子类可以 findViewById */
    protected void init() {
        initPopupContent();
        onCreate();
    }

    protected void initPopupContent() {
        if (!contentAdded) {
            contentAdded = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }

    /** 内容已放入，子类在这里绑定控件 */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            init();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = hasShadowBg ? 0.5f : 0f;
            placeWindow(lp);
            window.setAttributes(lp);
            int width = lp.width == WindowManager.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.setContentView(this, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The popup appears at once with only the dialog window's default behaviour, while XPopup
        // runs its own show and dismiss animations.
        dialog.show();
        return this;
    }

    /** 窗口位置，默认居中；子类按依附方式改 */
    protected void placeWindow(WindowManager.LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
