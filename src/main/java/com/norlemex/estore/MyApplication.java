/*
 * Application subclass that sets up process-wide services on start. It stores itself in a static
 * instance, installs BaseException as the uncaught-exception handler, initialises VolleyHelp with
 * the network, server and timeout error strings, and starts JPush with debug logging off. It also
 * holds an industry-type list that any caller can read through the getter.
 */
package com.norlemex.estore;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.base.BaseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {

    public static MyApplication instance = null;
    private VolleyHelp volleyHelp = null;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        /**
         * 捕捉异常
         */
        BaseException.newInstance().init();
        /**
         * 初始化框架
         */
        volleyHelp = VolleyHelp.newInstance();
        volleyHelp.init(getApplicationContext(), getString(R.string.common_network_error),
                getString(R.string.common_server_error), getString(R.string.common_timeout_error));

        /**
         * 初始化云推送平台
         */
        JPushInterface.setDebugMode(false);
        JPushInterface.init(MyApplication.this);

    }

    private List<Map<String, Object>> listIndustryType = new ArrayList<>();

    public List<Map<String, Object>> getListIndustryType() {
        return listIndustryType;
    }

    public void setListIndustryType(List<Map<String, Object>> listIndustryType) {
        // Stores the given list itself, not a copy.
        this.listIndustryType = listIndustryType;
    }

}
