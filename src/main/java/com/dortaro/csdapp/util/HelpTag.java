/*
 * Holds static final constants: a name, an int TYPE of 1, three table names, two info keys, and
 * keys for a login flag, the logged-in user and a first-run flag.
 */
package com.dortaro.csdapp.util;

/**
 * 帮助tag管理
 */

public class HelpTag {
    public static final String SP_TABLE = "wk_sp";

    public static final int TYPE = 1;
    /**
     * cat_table
     */
    public static final String CAT_TABLE = "cat_table";

    /**
     * user_table
     */
    public static final String USER_TABLE = "user_table";

    /**
     * object_table
     */
    public static final String OBJECT_TABLE = "object_table";





    /**
     * cat_info
     */
    public static final String CAT_INFO = "cat_info";

    /**
     * user_info
     */
    public static final String USET_INFO = "user_info";




    /**
     * 登录
     */
    public static final String IS_LOGIN="is_login";

    /**
     * 登录用户
     */
    public static final String LOGIN_INFO="login_info";


    /** 是否是第一次 */
    public static final String IS_First="is_first";

}
