/*
 * Describes the current level, name and experience along with a list of level entries, each with
 * percent, income addition, input amount and experience difference.
 */
package com.quadetix.xj.bean;

import java.util.ArrayList;

public class LevelBean {

    public ArrayList<ListDTO> list;
    public String currentExp;
    public String name;
    public int level;

    public static class ListDTO {

        public String percent;
        public String ruleIncomeAdd;
        public int level;
        public String ruleInputAmount;
        public String differenceExp;
        public String name;
        public String differenceExpTitle;
    }


}
