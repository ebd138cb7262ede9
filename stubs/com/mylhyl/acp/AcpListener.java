// Stand-in for com.mylhyl.acp.AcpListener of Acp (com.mylhyl:acp), which is not served.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    /** 全部权限已授予 */
    void onGranted();

    /** 未授予的权限 */
    void onDenied(List<String> permissions);
}
