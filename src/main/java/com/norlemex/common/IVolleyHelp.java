/*
 * VolleyHelp reports each request's outcome here: response text, or failure.
 */
package com.norlemex.common;

public interface IVolleyHelp {
    public void onResponse(String result);
    public void onErrorResponse();
}
