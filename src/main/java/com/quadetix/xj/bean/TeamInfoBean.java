/*
 * Holds team size, total results and total inputs as strings.
 */
package com.quadetix.xj.bean;

public class TeamInfoBean {

    public String teamSize;
    public String totalResultsWithUSDT;
    public String totalInputs;
}
