/*
 * Holds a code and the chart data as one unparsed string.
 */
package com.quadetix.xj.bean;

public class LineChartBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
