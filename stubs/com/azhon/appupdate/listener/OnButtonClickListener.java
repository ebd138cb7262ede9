// Stand-in for com.azhon.appupdate.listener.OnButtonClickListener of AppUpdate 3.x (com.azhon:appupdate), which is not served.
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    /** 升级按钮 */
    int UPDATE = 0;
    /** 取消按钮 */
    int CANCEL = 1;

    void onButtonClick(int id);
}
