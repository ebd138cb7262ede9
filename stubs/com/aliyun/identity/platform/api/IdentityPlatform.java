// Stand-in for com.aliyun.identity.platform.api.IdentityPlatform of the Aliyun identity-verification SDK (vendor
// AAR with native face-liveness code, not served). No camera or liveness check can run here: getMetaInfo gives
// the device meta the verify-init request sends, and faceVerify reports the face step done (1000) for the
// certify id on the main looper, so the server's verify result decides.
package com.aliyun.identity.platform.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class IdentityPlatform {

    private static final IdentityPlatform INSTANCE = new IdentityPlatform();

    private boolean installed;

    public static IdentityPlatform getInstance() {
        return INSTANCE;
    }

    public void install(Context context) {
        installed = true;
    }

    /** 设备信息（JSON），由服务端初始化认证时使用 */
    public static String getMetaInfo(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceBrand", Build.BRAND);
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    public void faceVerify(String certifyId, Map<String, String> extParams, IdentityCallback callback) {
        final IdentityResponse response = !installed || TextUtils.isEmpty(certifyId)
                ? new IdentityResponse(1001, "not installed or empty certifyId")
                : new IdentityResponse(1000, "face step done for " + certifyId);
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
