/*
 * Key strings for stored settings and timestamps; every value here is distinct, so no two
 * constants address the same entry.
 */
package com.norlemex.estore.cons;

public class SpKey {

    public static final String IS_LOGIN = "is_login";

    public static final String IS_GUIDED = "is_guided";

    public static final String  HINT_UPDATE_TIME = "hint_update_time";

    public static final String  IS_LOGIN_GETCODE_TIME = "is_login_getcode_time";

    public static final String  IS_REGISTER_GETCODE_TIME = "is_register_getcode_time";

    public static final String  IS_FORGET_GETCODE_TIME = "is_forget_getcode_time";
    public static final String  HISTORY_RECORD = "history_record";

    public static final String  RESTART = "restart";

    public static final String  IS_INDEX_DIALOG = "is_index_dialog";

    /**
     * The key string is sp_deviceid rather than the constant name; changing it leaves anything
     * saved under the old key unreachable through this constant.
     */
    public static final String  DEVICE = "sp_deviceid";
    //第一次获取权限时间
    public static final String  HINT_PERMISSION_TIME = "hint_permission_time";
}
