/*
 * Holds one base URL as a non-final static, reassignable at runtime.
 */
package com.norlemex.estore.http;

public class URLConfig {
    public static String BaseUrl = "http://www.market.example/";
}
