/*
 * Holds a contact name, phone, address and default flag through setters only; with no getters,
 * this class never reads the values back.
 */
package com.quadetix.xj.bean;

public class AddressBodyBean {
    private String contacts;
    private String phone;
    private String address;
    private boolean isDefault;

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
