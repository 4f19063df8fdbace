/*
 * Holds app-wide constants (page size, log tag, date patterns, broadcast actions, storage
 * directories) and builds tables that turn numeric status codes into localized labels. Each table
 * method reads its labels through MyApplication.instance, so it can only run once the application
 * object is set. Each call also builds a new HashMap, so callers that look up often can keep the
 * map they get. A code missing from a table gives null from get, so callers need a fallback.
 * Several codes share one label, so a label cannot be turned back into a single code.
 */
package com.norlemex.estore.util;

import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 该类主要用来定义一些常量数据定义
 */
public class Config {


    public static final int PAGE_SIZE = 20; //每页显示数量

    //1.常规设置
    public static final String TAG = "estore";                  //日志TAG

    /**
     * Date patterns; DATEFORMAT1 is passed to DateUtil.getCurrentDate to name the daily log file
     * in LogUtil.saveSdcard.
     */
    public static final String DATEFORMAT1 = "yyyy-MM-dd";
    public static final String DATEFORMAT2 = "yyyy/MM/dd";
    public static final String DATEFORMAT3 = "yyyy";
    public static final String DATEFORMAT4 = "MM";
    public static final String DATEFORMAT5 = "dd";
    public static final String DATEFORMAT6 = "yyyy-MM-dd HH:mm";
    public static final String DATEFORMAT7 = "yyyy-MM-dd HH:mm:ss";

    //2.配置自定义接收广播
    public static final String ACTION_INDUSTRY_TYPE = "com.norlemex.estore.INDUSTRY_TYPE";
    /**
     * Action of the broadcast NotificationUtil.sendBroadcast sends, with the shown message in the
     * "entity" extra.
     */
    public static final String ACTION_REFRESH_MESSAGE = "com.norlemex.estore.REFRESH_MESSAGE";
    public static final String ACTION_REFRESH_LOGIN= "com.norlemex.estore.REFRESH_LOGIN";

    //3.文件相关
    public static final boolean ISLOG_TO_SDCARD = true;         //日志是否记录在SDCARD上 true 是 false 否
    /**
     * Relative directory resolved by CheckSdcard.isExitsSdcard; CacheUtil measures and deletes it,
     * and LogUtil writes its daily files into it.
     */
    public static final String LOG_DIRECTORY = "100Estore/Logs"; //日志存储路径
    public static final String INSTALL_DIRECTORY = "100Estore/Apk/";//APK存储路径
    public static final String FILES_DIRECTORY = "100Estore/Files";  //文件存储路径

    //4.网络请求
    public static final String WEB_DEFAULT_ADDRESS = "http://www.market.example"; //默认网络地址

    //5.常量表

    /**
     * 商品状态
     */
    public static Map<Integer,String> productStatusMap() {

        // Codes 1, 3, 4 and 7 all map to the sold-out string, 5 and 6 share the
        // product_status_relaying string, and 2 alone has the selling string; codes outside 1 to 7
        // give null.
        Map<Integer,String> mapProductStatus = new HashMap<Integer,String>();

        mapProductStatus.put(1,
                MyApplication.instance.getString(R.string.product_status_sell_out));

        mapProductStatus.put(2,
                MyApplication.instance.getString(R.string.product_status_selling));

        mapProductStatus.put(3,
                MyApplication.instance.getString(R.string.product_status_sell_out));

        mapProductStatus.put(4,
                MyApplication.instance.getString(R.string.product_status_sell_out));

        mapProductStatus.put(5,
                MyApplication.instance.getString(R.string.product_status_relaying));

        mapProductStatus.put(6,
                MyApplication.instance.getString(R.string.product_status_relaying));

        mapProductStatus.put(7,
                MyApplication.instance.getString(R.string.product_status_sell_out));

        return mapProductStatus;
    }

    /**
     * 商品上架审核状态
     */
    public static Map<Integer,String> productSellStatusMap() {

        // Each of codes 1 to 7 gets a different string. Codes 2, 6 and 7 reuse the same resources
        // that productStatusMap shows for codes 2, 5 and 7, so both tables give identical text for
        // those states.
        Map<Integer,String> mapProductSellStatus = new HashMap<Integer,String>();

        mapProductSellStatus.put(1,
                MyApplication.instance.getString(R.string.product_status_auditing));

        mapProductSellStatus.put(2,
                MyApplication.instance.getString(R.string.product_status_selling));

        mapProductSellStatus.put(3,
                MyApplication.instance.getString(R.string.product_status_no_audit));

        mapProductSellStatus.put(4,
                MyApplication.instance.getString(R.string.product_status_relayed));

        mapProductSellStatus.put(5,
                MyApplication.instance.getString(R.string.product_status_preordained));

        mapProductSellStatus.put(6,
                MyApplication.instance.getString(R.string.product_status_relaying));

        mapProductSellStatus.put(7,
                MyApplication.instance.getString(R.string.product_status_sell_out));

        return mapProductSellStatus;
    }

    /**
     * 订单状态
     */
    public static Map<Integer,String> orderStatusMap() {

        // Codes start at 0 here, unlike the product tables, and run to 10; codes 9 and 10 share
        // the order_status_relaying string.
        Map<Integer,String> mapOrderStatus = new HashMap<Integer,String>();

        mapOrderStatus.put(0,
                MyApplication.instance.getString(R.string.order_status_no_pay));

        mapOrderStatus.put(1,
                MyApplication.instance.getString(R.string.order_status_pay_fail));

        mapOrderStatus.put(2,
                MyApplication.instance.getString(R.string.order_status_no_acceptance_check));

        mapOrderStatus.put(3,
                MyApplication.instance.getString(R.string.order_status_payed));

        mapOrderStatus.put(4,
                MyApplication.instance.getString(R.string.order_status_relay_fail));

        mapOrderStatus.put(5,
                MyApplication.instance.getString(R.string.order_status_cancel));

        mapOrderStatus.put(6,
                MyApplication.instance.getString(R.string.order_status_no_relay));

        mapOrderStatus.put(7,
                MyApplication.instance.getString(R.string.order_status_relayed));

        mapOrderStatus.put(8,
                MyApplication.instance.getString(R.string.order_status_preorder));

        mapOrderStatus.put(9,
                MyApplication.instance.getString(R.string.order_status_relaying));

        mapOrderStatus.put(10,
                MyApplication.instance.getString(R.string.order_status_relaying));

        return mapOrderStatus;
    }

    /**
     * 求购审核状态
     */
    public static Map<Integer,String> auditBuyStatus() {

        // Six codes collapse to three labels: 0 and 2 give the auditing string, 1 and 3 the
        // audited string, and 4 and 5 the message_no_audit string.
        Map<Integer,String> mapAuditBuyStatus = new HashMap<Integer,String>();

        mapAuditBuyStatus.put(0,
                MyApplication.instance.getString(R.string.message_auditing));

        mapAuditBuyStatus.put(1,
                MyApplication.instance.getString(R.string.message_audited));

        mapAuditBuyStatus.put(2,
                MyApplication.instance.getString(R.string.message_auditing));

        mapAuditBuyStatus.put(3,
                MyApplication.instance.getString(R.string.message_audited));

        mapAuditBuyStatus.put(4,
                MyApplication.instance.getString(R.string.message_no_audit));

        mapAuditBuyStatus.put(5,
                MyApplication.instance.getString(R.string.message_no_audit));

        return mapAuditBuyStatus;
    }

    /**
     * 求售审核状态
     */
    public static Map<Integer,String> auditSellStatus() {

        // Holds only codes 2, 3 and 5, with the same labels auditBuyStatus gives those codes;
        // codes 0, 1 and 4 give null here.
        Map<Integer,String> mapAuditSellStatus = new HashMap<Integer,String>();

        mapAuditSellStatus.put(2,
                MyApplication.instance.getString(R.string.message_auditing));

        mapAuditSellStatus.put(3,
                MyApplication.instance.getString(R.string.message_audited));

        mapAuditSellStatus.put(5,
                MyApplication.instance.getString(R.string.message_no_audit));

        return mapAuditSellStatus;
    }

    /**
     * 我的求购状态
     */
    public static Map<Integer,String> wantBuyStatusMap() {

        // Codes 1 to 4; codes 1 and 3 reuse the auditing and message_no_audit strings of the audit
        // tables, while 2 and 4 have their own strings.
        Map<Integer,String> mapWantBuyStatus = new HashMap<Integer,String>();

        mapWantBuyStatus.put(1,
                MyApplication.instance.getString(R.string.message_auditing));

        mapWantBuyStatus.put(2,
                MyApplication.instance.getString(R.string.message_want_buy));

        mapWantBuyStatus.put(3,
                MyApplication.instance.getString(R.string.message_no_audit));

        mapWantBuyStatus.put(4,
                MyApplication.instance.getString(R.string.message_want_buy_undercarriage));

        return mapWantBuyStatus;
    }

}
