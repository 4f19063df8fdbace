/*
 * Base for data-access classes: it builds request URLs and POST parameter maps. It converts
 * between JSON strings and entities through one Gson instance held in a static field, so all
 * subclasses share it. The first BaseDao constructor to run creates that instance, and later ones
 * reuse it.
 */
package com.norlemex.estore.base;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norlemex.estore.entity.ProductTagList;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDao {

    public static Gson gson = null;

    public BaseDao() {

        if (gson == null) // 减少new操作
        {
            gson = (new GsonBuilder()).create();
        }
    }

    public String sendPhoneCode(String phone) {
        // The phone number is percent-encoded with Uri.encode so characters like + or & cannot
        // break the query string.
        return String.format("%s/mRegisterAct/sendPhoneCode.jspx?phone=%s", "http://www.shop.example", Uri.encode(phone));
    }

    /**
     * 密码放在POST的请求体里, 不放进地址: 地址会留在日志和代理里
     */
    public Map<String, String> password(String password) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("password", password);
        return params;
    }

    public String getProductTags() {
        return String.format("%s/mProductAct/getProductTags.jspx", "http://www.shop.example");
    }

    /**
     * 将字符串转换成BaseEntity
     *
     * @param str
     * @return BaseEntity
     */
    public BaseEntity parseBaseEntity(String str) {
        // Null or empty input returns null without reaching Gson; malformed JSON is not caught
        // here, so Gson's exception reaches the caller.
        if (gson != null && !TextUtils.isEmpty(str)) {
            return gson.fromJson(str, BaseEntity.class);
        } else
            return null;
    }

    /**
     * 将字符串转换成ProductTagList
     *
     * @param str
     * @return ProductTagList
     */
    public ProductTagList parseProductTags(String str) {
        if (gson != null && !TextUtils.isEmpty(str)) {
            // Same null-or-empty rule as parseBaseEntity.
            return gson.fromJson(str, ProductTagList.class);
        } else
            return null;
    }

    /**
     * 将对象转换成字符串
     *
     * @param obj Object
     *
     * @return 字符串
     */
    public String parseObject(Object obj) {
        if (gson != null && obj != null) {
            return gson.toJson(obj);
        } else {
            // A null object yields an empty string, not the JSON text null.
            return "";
        }
    }
}
