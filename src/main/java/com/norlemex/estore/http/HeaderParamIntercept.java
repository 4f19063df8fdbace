/*
 * OkHttp interceptor that adds a stored device id and a stored bearer token to each outgoing
 * request when they exist, then always sets a fixed User-Agent and hands the rebuilt request down
 * the chain.
 */
package com.norlemex.estore.http;

import com.norlemex.estore.utils.CacheUtils;
import com.norlemex.estore.utils.SpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderParamIntercept implements Interceptor {

    public HeaderParamIntercept() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 获取deviceId
        String deviceId = SpUtils.getInstance().getString("sp_deviceid", null);

        String token = CacheUtils.getString("token");

        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        originalRequest.url().toString();
        // header() replaces any value already present under the same name, so a missing id or
        // token leaves the request's own header untouched.
        if (deviceId != null) {
            builder.header("device", deviceId);
        }
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        // Set unconditionally, replacing whatever User-Agent the request carried.
        builder.header("User-Agent", "tdzyy");
        return chain.proceed(builder.build());
    }
}
