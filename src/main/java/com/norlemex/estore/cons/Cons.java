/*
 * App-wide numeric and string constants; as compile-time constants they are copied into calling
 * classes, so changing one needs those classes rebuilt.
 */
package com.norlemex.estore.cons;

public class Cons {
    public static final int PAGE_SIZE = 10;
    public static final int INT_ZERO = 0;
    public static final int REQUEST_SUCCESS = 200;
    public static final int REQUEST_TOKEN_TIMEOUT = 401;
    public static final int OS_ANDROID = 1;
    public static final String DEFAIL_ORDER_BY = "4";
    public static final String FULL_SCREEN = "full_screen";
    public static final String IMAGE_URL = "http://test.shop.example/r/gou";
    public static final int INTENT_RESULT_OK = 10086;
    public static final String ORDER_TO_SHOP = "order_to_shop";

    public static final String FIND_STORE = "2";
    // 店铺
    public static final int ITEM_OTHER = 118;
    public static final int ITEM_TB = 115;
    public static final int ITEM_TMAIL = 16;


    /**
     * String forms of the three ITEM_ codes above: "16", "115" and "118" match ITEM_TMAIL, ITEM_TB
     * and ITEM_OTHER, so keep each pair in step.
     */
    public static final String TIAN_MAO = "16";
    public static final String TAO_BAO = "115";
    public static final String QI_TA = "118";



    /**
     * A separate 1 to 3 numbering for the same three store kinds, sharing no values with the ITEM_
     * codes.
     */
    public static final int SHORE_TMAIL = 1;
    public static final int SHORE_TB = 2;
    public static final int SHORE_OTHER = 3;

    // 店铺搜索
    public static final int SELL_STORE = 1;

    /**
     * Equals SELL_STORE and SHORE_TMAIL, so these cannot be told apart by value.
     */
    public static final int SEARCH_STORE = 1; //综合搜索


    public static final int INTENT_LOGIN_REQUEST = 100;



    /**
     * The leading space lets this be appended straight after a date string, giving the date
     * followed by a midnight time.
     */
    public static final String END_TIME = " 00:00:00";



    public static final String  QQ = "10000001";
    public static final int ARTICLE = 132; //文章

    public static final int SEARCH_SHORE_TYPE = 4; //选择类型

    public static final int SEARCH_SHORE_FILTER = 5; //筛选类型


    public static final int SEARCH_GUILD_TYPE = 3; //指南类型
    public static final int SEARCH_NEW = 2; //最新拿店


    public static final int SRERCH_NUM = 10;  //文章搜索的个数

}
