/*
 * Holds application ID and secret strings as public compile-time constants.
 */
package com.norlemex.estore.cons;

public class AppKey {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "";
}
