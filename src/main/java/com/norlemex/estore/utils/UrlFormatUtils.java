/*
 * Normalizes display values: it puts a fixed site base in front of relative links and turns null
 * text into "-".
 */
package com.norlemex.estore.utils;

public class UrlFormatUtils {

    public static String getFormatUrl(String href){
        if (!(href.startsWith("http:") || href.startsWith("https:"))) {
            href = "http://www.mall.example/r/gou" + href;
        }
        return href;
    }
    public static String getFormatNull(String text){
        if (text==null){
            return "-";
        }else
        return text;
    }
}
