package com.quadetix.xj;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.heiseguoji.kk";
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = Boolean.parseBoolean(null);

    public static final String VERSION_NAME = "2.1.5";

    public static final int VERSION_CODE = 65;
}
