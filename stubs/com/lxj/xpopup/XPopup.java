// Stand-in for com.lxj.xpopup.XPopup of XPopup (com.lxj:xpopup), which is not served. Only the Builder the app uses.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean hasShadowBg = true;
        private PopupPosition popupPosition;

        public Builder(Context context) {
            this.context = context;
        }

        /** 依附的 View：弹窗显示在它旁边 */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /** 是否显示半透明背景 */
        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupPosition = position;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(atView, hasShadowBg, popupPosition);
            return popupView;
        }
    }
}
