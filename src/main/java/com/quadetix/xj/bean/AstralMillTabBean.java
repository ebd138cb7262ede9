/*
 * Holds a code and a list of id and name pairs, exposed through getters only.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class AstralMillTabBean {
    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
