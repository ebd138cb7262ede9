/*
 * Holds one exchange record's rate, time, source and target, and their types, as strings.
 */
package com.quadetix.xj.bean;

public class WalletExchangeRecordBean {

    public String rate;
    public String createdAt;
    public String rateStr;
    public String source;
    public String target;
    public String targetType;
    public String sourceType;
}
