// Stand-in for com.aliyun.identity.platform.api.IdentityResponse of the Aliyun identity-verification SDK (vendor AAR, not served).
package com.aliyun.identity.platform.api;

public class IdentityResponse {
    /** 1000 = 刷脸流程完成，结果以服务端查询为准 */
    public int code;
    public String message;

    public IdentityResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
