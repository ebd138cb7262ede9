/*
 * Write-only holder for registration input: deviceId, mobile, mobileCaptcha, password, inviteUser
 * and username. Each setter only assigns and does no validation, so empty or null values pass
 * through unchanged, and with no getters the fields are read only by reflection.
 */
package com.quadetix.xj.bean;

public class RegisteredBean {
    private String deviceId;
    private String mobile;
    private String mobileCaptcha;
    private String password;
    private String inviteUser;
    private String username;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCaptcha(String mobileCaptcha) {
        this.mobileCaptcha = mobileCaptcha;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setInviteUser(String inviteUser) {
        this.inviteUser = inviteUser;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
