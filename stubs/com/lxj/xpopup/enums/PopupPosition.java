// Stand-in for com.lxj.xpopup.enums.PopupPosition of XPopup (com.lxj:xpopup), which is not served.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
