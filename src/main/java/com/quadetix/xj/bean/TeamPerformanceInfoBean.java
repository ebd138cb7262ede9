/*
 * Wraps a code and message around a data part holding yeji, inputs, withdraw and recharge strings.
 */
package com.quadetix.xj.bean;

public class TeamPerformanceInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String yeji;
        public String inputs;
        public String withdraw;
        public String recharge;
    }

}
