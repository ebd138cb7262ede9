/*
 * Holds a code and a data object with a name, account, payee and minimum amount, all as strings.
 */
package com.quadetix.xj.bean;

public class BillingBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String account;
        private String payee;
        /**
         * A string, so comparing it with an entered amount needs parsing.
         */
        private String minMoney;

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getPayee() {
            return payee;
        }

        public String getMinMoney() {
            return minMoney;
        }
    }
}
