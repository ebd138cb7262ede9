/*
 * Nests a code and message around a data part holding a level list, bonus and status; each level
 * carries daily bonus, level and name as strings.
 */
package com.quadetix.xj.bean;

import java.util.ArrayList;

public class GradeBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public ArrayList<LevelsBean> levels;
        public String bonus;
        public String status;

        public static class LevelsBean {
            public String dailyBonus;
            public String level;
            public String name;
        }
    }
}
