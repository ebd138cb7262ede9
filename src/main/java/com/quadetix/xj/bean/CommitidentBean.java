/*
 * Carries a full name and an identity card number through private fields with plain getters and
 * setters, and applies no validation.
 */
package com.quadetix.xj.bean;

public class CommitidentBean {

    private String fullname;
    private String idcardNo;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }
}
