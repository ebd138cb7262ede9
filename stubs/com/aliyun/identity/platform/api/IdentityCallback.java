// Stand-in for com.aliyun.identity.platform.api.IdentityCallback of the Aliyun identity-verification SDK (vendor AAR, not served).
package com.aliyun.identity.platform.api;

public interface IdentityCallback {
    boolean response(IdentityResponse response);
}
