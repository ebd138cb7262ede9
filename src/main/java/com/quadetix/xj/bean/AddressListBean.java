/*
 * Holds a response made of a status code, a message and a list of addresses, each with an id,
 * contact, phone, address text and default flag.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class AddressListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Has no initializer, so it stays null unless assigned, rather than empty.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String contacts;
        private String phone;
        private String address;
        private boolean isDefault;

        public int getId() {
            return id;
        }

        public String getContacts() {
            return contacts;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public boolean isIsDefault() {
            return isDefault;
        }
    }
}
