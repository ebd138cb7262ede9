/*
 * Holds only a data list, with no code or message field, where each entry has an id, bank name,
 * card number and remark.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class BankListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String bankName;
        private String cardNo;
        private String remark;

        public int getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getRemark() {
            return remark;
        }
    }
}
