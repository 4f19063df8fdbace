/*
 * Reads the "state" field of a server JSON reply and, when it is "0", opens LoginActivity with
 * extra "type" set to "1".
 */
package com.norlemex.estore.util;

import android.content.Context;
import android.content.Intent;

import com.norlemex.estore.my.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查返回数据中的登录状态标记
 *
 */
public class LoginMarkUtil {

    public static void isState(Context context,String jsonString){
        String state= null;
        try {
            // Bad JSON or a missing key throws here, leaving state null so no redirect happens.
            state = new JSONObject(jsonString).getString("state");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("0".equals(state)) {                        //标记为未登录状态
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("type", "1");
            context.startActivity(intent);          //跳转到登录
        }
    }
}
