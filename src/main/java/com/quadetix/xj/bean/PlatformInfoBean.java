/*
 * Wraps a code and message around a list of id and title pairs.
 */
package com.quadetix.xj.bean;

import java.util.ArrayList;

public class PlatformInfoBean {

    public int code;
    public String msg;
    public ArrayList<DataDTO> data;

    public static class DataDTO {

        public String id;
        public String title;
    }
}
