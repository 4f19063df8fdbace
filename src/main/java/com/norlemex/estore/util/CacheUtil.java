/*
 * Stores three strings in the "HomeShop" preferences, chosen by an int type. It also measures and
 * wipes a cache made up of three places: that preference file, the "images" disk cache directory
 * and the log directory. getCacheSize and clearCache visit the same three places, so a place added
 * to one belongs in the other too.
 */
package com.norlemex.estore.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.norlemex.common.CheckSdcard;
import com.norlemex.common.ImageLreCache;

import java.io.File;

/**
 * 缓存工具类
 */
public class CacheUtil {

    /**
     * 特定数据写入文件
     * @param context
     * @param type
     * @param data
     */
    public static void setHomeShop(Context context, int type, String data) {

        SharedPreferences sp = context.getSharedPreferences("HomeShop",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sp.edit();

        // Types 1, 2 and 3 each pick one key; any other type stores nothing, and the commit below
        // still runs with no change.
        if (1 ==type) {
            edit.putString("TianMao", data);
        } else if (2 ==type) {
            edit.putString("TaoBao", data);
        } else if (3 ==type) {
            edit.putString("Other", data);
        }

        edit.commit();
    }

    /**
     * 获取特定数据
     * @param context
     * @param type
     * @return
     */
    public static String getHomeShop(Context context, int type) {

        // Stays "" for an unknown type, the same value returned when the key was never stored.
        String data = "";

        SharedPreferences sp = context.getSharedPreferences("HomeShop",
                Context.MODE_PRIVATE);

        if (1 ==type) {
            data = sp.getString("TianMao", "");
        } else if (2 ==type) {
            data = sp.getString("TaoBao", "");
        } else if (3 ==type) {
            data = sp.getString("Other", "");
        }

        return data;
    }

    /**
     * 获取缓存大小
     * @param context
     * @return
     */
    public static String getCacheSize(Context context) {

        double size = 0;

        // Path of the XML file Android keeps for the "HomeShop" preferences; %s takes the package
        // name.
        String fileName ="/data/data/%s/shared_prefs/HomeShop.xml";

        File file = new File(String.format(fileName, context.getPackageName()));

        size = FileUtil.getDirSize(file);

        //图片
        file = ImageLreCache.getDiskCacheDir(context,"images");

        size+= FileUtil.getDirSize(file);

        //日志
        file = new File(CheckSdcard.isExitsSdcard(context, Config.LOG_DIRECTORY));

        size+= FileUtil.getDirSize(file);

        // The summed size is printed with two decimals and an "M" suffix, e.g. 3.456 becomes
        // "3.46M".
        String sizeM = String.format("%1.2fM",size);

        return sizeM;
    }

    /**
     * 清除缓存
     * @param context
     */
    public static void clearCache(Context context) {
        //配置
        String fileName ="/data/data/%s/shared_prefs/HomeShop.xml";

        File file = new File(String.format(fileName, context.getPackageName()));

        // Clearing through the editor before deleting the file also empties the values the
        // preferences object holds in memory, which deleting the file alone would leave readable.
        context.getSharedPreferences("HomeShop", Context.MODE_PRIVATE).edit().clear().commit();

        FileUtil.deleteAllFile(file);

        //图片
        file = ImageLreCache.getDiskCacheDir(context,"images");

        FileUtil.deleteAllFile(file);

        //日志
        file = new File(CheckSdcard.isExitsSdcard(context, Config.LOG_DIRECTORY));

        FileUtil.deleteAllFile(file);
    }

}
