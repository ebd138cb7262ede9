/*
 * Response holder whose data lists withdrawal records, each with orderNo, amount, createdAt,
 * auditStatus, auditReason, settleStatus and settleReason through getters.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class WithdrawBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String orderNo;
            private String amount;
            private String createdAt;
            /**
             * auditStatus is a string while settleStatus is an int, so the two statuses need
             * different comparisons.
             */
            private String auditStatus;
            private String auditReason;
            /**
             * Int that defaults to 0 when unassigned; this class gives no meaning to its values,
             * and settleReason beside it is a separate string.
             */
            private int settleStatus;
            private String settleReason;

            public String getOrderNo() {
                return orderNo;
            }

            public String getAmount() {
                return amount;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public String getAuditReason() {
                return auditReason;
            }

            public int getSettleStatus() {
                return settleStatus;
            }

            public String getSettleReason() {
                return settleReason;
            }
        }
    }
}
