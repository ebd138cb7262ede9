/*
 * Response holder describing an app build: version string, int versionNum, desc, url and a force
 * flag.
 */
package com.quadetix.xj.bean;

public class UpdateAppBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private int versionNum;
        private String desc;
        private String url;
        /**
         * Defaults to false when never assigned, so a missing value reads the same as false.
         */
        private boolean force;

        public String getVersion() {
            return version;
        }

        public int getVersionNum() {
            return versionNum;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public boolean isForce() {
            return force;
        }
    }
}
