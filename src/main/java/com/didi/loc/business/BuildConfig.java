package com.didi.loc.business;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.didi.loc.business";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "0.01.037.3";
    public static final int VERSION_CODE = -1;

    public static final boolean DEBUG = false;

}
