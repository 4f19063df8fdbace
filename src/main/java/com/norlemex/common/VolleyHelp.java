/*
 * Wraps one shared Volley RequestQueue for JSON GET and form POST requests and turns failures into
 * Toast messages. init must run before get, post or cancel. It creates the queue once, stores the
 * context used for Toasts and the three fallback messages, and initialises ImageCacheManger with
 * the same queue. Each request reports to an IVolleyHelp: the body as text on success, or
 * onErrorResponse after handlerVolleyError has chosen a message. Requests given a non-empty tag
 * can later be cancelled together by cancel.
 */
package com.norlemex.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Volley访问网络框架最基础的类
 * 
 */
public class VolleyHelp {
    private Context context;
    /**
     * Fallback messages for network, server and timeout failures, shared by all callers and
     * replaced on each init.
     */
    private static String networkError = "";
    private static String serverError = "";
    private static String timeoutError = "";
    private static VolleyHelp instance;
    private static RequestQueue requestQueue;

    private VolleyHelp() {
    }

    public static synchronized VolleyHelp newInstance() {
        if (instance == null) {
            instance = new VolleyHelp();
        }
        return instance;
    }

    public void init(Context context, String networkError, String serverError, String timeoutError) {
        this.context = context;
        // Only the first init builds the queue; later calls replace the context and messages but
        // keep the queue and its pending requests.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        VolleyHelp.networkError = networkError;
        VolleyHelp.serverError = serverError;
        VolleyHelp.timeoutError = timeoutError;
        // Running init again therefore also rebuilds the image cache and loader on the existing
        // queue.
        ImageCacheManger.newInstance().init(context, requestQueue);
    }

    public void get(final boolean isShowToast, String tag, String url, final String errorInfo, final IVolleyHelp iVolleyHelp) {
        Log.i("estore", "GET地址:" + url);
        // The null body argument means the GET sends no JSON body; the parsed object is turned
        // back into a string so callers receive text, as with post.
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.i("estore", "GET结果:" + (jsonObject == null ? "" : jsonObject.toString()));
                Log.i("hxl", "用户信息" + (jsonObject == null ? "" : jsonObject.toString()));
                // A null object is reported as an empty string, not null.
                iVolleyHelp.onResponse(jsonObject == null ? "" : jsonObject.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handlerVolleyError(isShowToast, volleyError, errorInfo);
                // Any toast is shown before the caller's error callback runs.
                iVolleyHelp.onErrorResponse();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }
        };

        // Null or empty tags leave the request untagged, so cancel cannot reach it.
        if (!TextUtils.isEmpty(tag)) {
            jsonRequest.setTag(tag);
        }

        // Sets a 10 000 ms initial timeout; Volley adds timeout × multiplier on each retry, so
        // with 1.0 a retry waits 20 000 ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        // Throws NullPointerException if init has not yet created the queue.
        requestQueue.add(jsonRequest);
    }

    public void post(final boolean isShowToast, String tag, String url, final String errorInfo, 
            final Map<String, String> params, final IVolleyHelp iVolleyHelp) {
        // params must be non-null: its names are logged here (not its values, which may be
        // passwords) and it is returned as the request body.
        Log.i("estore", "POST地址:" + url + "参数：" + params.keySet());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, 
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        Log.i("estore", "POST结果:" + result);
                        iVolleyHelp.onResponse(result);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        handlerVolleyError(isShowToast, volleyError, errorInfo);
                        iVolleyHelp.onErrorResponse();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley encodes this map as an application/x-www-form-urlencoded body in UTF-8.
                return params;
            }
        };

        if (!TextUtils.isEmpty(tag)) {
            stringRequest.setTag(tag);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * 错误提示
     * @param volleyError
     */
    private void handlerVolleyError(boolean isShowToast, VolleyError volleyError, String errorInfo) {
        // Auth and server errors look for a JSON "error" field to show. Timeout, network and
        // no-connection errors show the stored messages. Anything else, such as a parse error,
        // shows errorInfo only when it is non-empty. Every branch is silent when isShowToast is
        // false.
        if (volleyError instanceof AuthFailureError || volleyError instanceof ServerError) {
            NetworkResponse response = volleyError.networkResponse;
            if (response != null) {
                // Only 404, 401 and 422 bodies are parsed; other status codes go straight to the
                // generic server message.
                switch (response.statusCode) {
                    case 404:
                    case 401:
                    case 422:
                        try {
                            Gson gson = new Gson();
                            // Expects a flat JSON object of strings: {"error":"Invalid token"}
                            // shows "Invalid token". A body that cannot be read as such a map
                            // throws and is caught.
                            Map<String, String> resultHashMap = gson.fromJson(new String(response.data), 
                                    new TypeToken<Map<String, String>>() {}.getType());
                            if (resultHashMap != null && resultHashMap.containsKey("error")) {
                                if (isShowToast) {
                                    Toast.makeText(context, resultHashMap.get("error"), Toast.LENGTH_SHORT).show();
                                }
                                // Returning here skips the fall-through; without an "error" key or
                                // after a parse failure, control drops into default and shows
                                // serverError.
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    default:
                        if (isShowToast) {
                            Toast.makeText(context, serverError, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            } else {
                if (isShowToast) {
                    Toast.makeText(context, serverError, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (volleyError instanceof TimeoutError) {
            if (isShowToast) {
                Toast.makeText(context, timeoutError, Toast.LENGTH_SHORT).show();
            }
        } else if (volleyError instanceof NetworkError || volleyError instanceof NoConnectionError) {
            if (isShowToast) {
                Toast.makeText(context, networkError, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!TextUtils.isEmpty(errorInfo) && isShowToast) {
                Toast.makeText(context, errorInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 如果tag不为空，取消该tag的请求，否则不做处理
     * 
     * @param tag
     */
    public void cancel(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            // Requests cancelled here deliver neither onResponse nor onErrorResponse to their
            // IVolleyHelp.
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * Null until init has run.
     */
    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
