/*
 * Shared string constants: a base URL, a file-provider authority, a flag value, and four USER_
 * strings each equal to its own name.
 */
package com.fenvivan.media.constant;

public class Constants {
    public static final String BASE_URL = "https://api.example/";

    public static final String SELECT_PIC_PROVIDER = "com.fenvivan.media.fileprovider";

    /*** 共享选择是否为推广号*/
    public static final String IS_POPULARIZE = "1";

    public static final String USER_TOKEN = "USER_TOKEN";
    public static final String USER_HEAD = "USER_HEAD";
    public static final String USER_VIP = "USER_VIP";
    public static final String USER_ID = "USER_ID";
}
