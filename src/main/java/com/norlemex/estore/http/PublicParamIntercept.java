/*
 * OkHttp interceptor that appends the application's shared public parameters to each request URL.
 * It also adds markOnly when a user object and its markOnly value both exist. The request is then
 * rebuilt with its original method and body, so only the URL changes.
 */
package com.norlemex.estore.http;

import com.norlemex.estore.AndroidApplication;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PublicParamIntercept implements Interceptor {

    public PublicParamIntercept() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();

        //添加公共参数
        HttpUrl.Builder authorizedUrlBuilder = originalRequest.url()
                .newBuilder();
        Map<String, String> publicParamBuilder = AndroidApplication.getInstance().getPublicParamMap();

        // addQueryParameter appends rather than replaces, so a key already present in the URL
        // appears twice afterwards.
        for (String key : publicParamBuilder.keySet()) {
            authorizedUrlBuilder.addQueryParameter(key, publicParamBuilder.get(key));
        }
        // Both getUser_2() and getMarkOnly() must be non-null; otherwise no markOnly parameter is
        // added.
        if(AndroidApplication.getInstance().getUser_2()!=null&&AndroidApplication.getInstance().getUser_2().getMarkOnly()!=null){
            authorizedUrlBuilder.addQueryParameter("markOnly", AndroidApplication.getInstance().getUser_2().getMarkOnly());
        }



        // Rebuild the request with the new URL
        Request.Builder requestBuilder = originalRequest.newBuilder();

        HttpUrl newHttpUrl = authorizedUrlBuilder.build();

        // The body is passed through as is, so for form or multipart POSTs the public parameters
        // go only into the query string.
        requestBuilder.method(originalRequest.method(), originalRequest.body()).url
                (newHttpUrl);

        Request newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }
}
