/*
 * Loads the industry category list and uploads the push registration id for the logged-in user,
 * through one process-wide instance. init must run before any other method, because it sets both
 * the context and the MainDao. loadData either fetches the tags over the network or reuses the
 * JSON saved in the "Regular" preferences. initIndustryType then fills the list MyApplication
 * holds, and a Config.ACTION_INDUSTRY_TYPE broadcast signals the change. Two flags stop a second
 * request of the same kind while one is in flight.
 */
package com.norlemex.estore.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.ProductTagList;
import com.norlemex.estore.entity.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载行业类别及上传极光推送Key
 *
 */
public class MainServiceUtil {

    /**
     * Set while a tag request is in flight and cleared in both response callbacks, so loadData
     * calls during a request return early.
     */
    private boolean isLoadingData = false;      //获取数据
    private boolean isUploadKey = false;        //推送极光标记

    private MainDao mainDao;
    private Context context;

    private MainServiceUtil() {/* 必须 确定是一个单例*/}

    private static MainServiceUtil instance = null;

    public synchronized static MainServiceUtil newInstance(){

        if (instance == null) instance = new MainServiceUtil();

        return instance;
    }

    public void init(Context context) {

        this.context = context;

        mainDao = new MainDao();
    }

    /**
     * 加载数据
     */
    public void loadData() {

        String industryType = getIndustryType();

        // Fetches only when nothing is saved. Once a non-empty list is saved, a later start builds
        // the application's list from the saved copy.
        if (industryType == null ||industryType.length() ==0) {

            // A request is already running; its response will fill the list and send the
            // broadcast.
            if (isLoadingData) return;

            isLoadingData =true;

            VolleyHelp.newInstance().get(false,MainServiceUtil.class.getSimpleName(),
                    mainDao.getProductTags(),"",new IVolleyHelp(){

                        @Override
                        public void onResponse(String jsonString) {
                            // Cleared first so a later loadData can retry; the broadcast below
                            // goes out even when parsing found no tags and the list holds only the
                            // placeholder.
                            isLoadingData =false;
                            initIndustryType(jsonString);
                            sendBroadcast(Config.ACTION_INDUSTRY_TYPE);
                        }

                        @Override
                        public void onErrorResponse() {
                            // Nothing is saved or broadcast on error, so the next loadData call
                            // fetches again.
                            isLoadingData =false;
                        }
                    });
        } else if (MyApplication.instance.getListIndustryType().isEmpty()) {
            // The saved JSON is parsed only while the application's list is still empty, so
            // repeated loadData calls leave a filled list alone.
            initIndustryType(industryType);
            sendBroadcast(Config.ACTION_INDUSTRY_TYPE);
        }
    }

    /**
     * 行业类别
     * @param jsonString
     */
    public void setIndustryType(String jsonString) {
        SharedPreferences sp = context.getSharedPreferences("Regular",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("IndustryType", jsonString);
        edit.commit();
    }

    /**
     * 获取行业类别
     */
    public String getIndustryType() {
        SharedPreferences sp = context.getSharedPreferences("Regular",
                Context.MODE_PRIVATE);
        return sp.getString("IndustryType", "");
    }

    public void sendBroadcast(String action) {

        Intent intent = new Intent(action);

        context.sendBroadcast(intent);
    }

    /**
     * 行业类别 -
     * @param jsonString
     */
    private void initIndustryType(String jsonString) {

        List<Map<String,Object>> listIndustryType =new ArrayList<Map<String,Object>>();

        // The first entry is always a placeholder with an empty id and the common_none label, so
        // the list has at least one item even when parsing fails.
        Map<String,Object> map = new HashMap<String,Object>();

        map.put("id","");
        map.put("left",context.getString(R.string.common_none));

        listIndustryType.add(map);

        ProductTagList productTagList = mainDao.parseProductTags(jsonString);

        if (productTagList != null && productTagList.getList() != null &&
                productTagList.getList().size() > 0) {

            // Only a reply with at least one tag is saved, so an empty or unparsable reply is not
            // stored and the next loadData fetches again; a reply with two tags yields a list of
            // three entries.
            setIndustryType(jsonString);

            for (ProductTagList.ProductTag entity : productTagList.getList()) {

                map = new HashMap<String,Object>();

                map.put("id",entity.getTagId());
                map.put("left",entity.getTagName());

                listIndustryType.add(map);
            }
        }

        // Filled in place: the screens' adapters hold the application's list.
        MyApplication.instance.getListIndustryType().clear();
        MyApplication.instance.getListIndustryType().addAll(listIndustryType);
    }

    /**
     * 上传极光推送的Key
     * @param registrationId
     */
    public void uploadJPushKey(String registrationId) {

        User user = UserUtil.getUser(context);

        // Skipped while an upload is running, or when no user with a positive id is stored.
        if (isUploadKey || user == null || user.getUserId() <=0) return;

        isUploadKey = true;

        VolleyHelp.newInstance().get(false,MainServiceUtil.class.getSimpleName(),
                mainDao.uploadJPushKey(user.getUserId(),registrationId),"",new IVolleyHelp(){

                    @Override
                    public void onResponse(String jsonString) {
                        isUploadKey =false;

                        BaseEntity entity = mainDao.parseBaseEntity(jsonString);

                        // Status 0 counts as success and is recorded through NotificationUtil,
                        // which needs its own init call first; any other status or an unparsable
                        // reply records failure.
                        if (entity != null && entity.getStatus() ==0) {

                            NotificationUtil.newInstance().setNotificationSuccess(true);

                            LogUtil.i("上传极光推送Key成功");
                        } else {

                            NotificationUtil.newInstance().setNotificationSuccess(false);

                            LogUtil.i("上传极光推送Key失败");
                        }
                    }

                    @Override
                    public void onErrorResponse() {

                        NotificationUtil.newInstance().setNotificationSuccess(false);

                        isUploadKey =false;
                    }
                });
    }
}
