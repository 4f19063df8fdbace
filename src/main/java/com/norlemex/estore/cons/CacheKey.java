/*
 * Four string keys for cached values, each distinct from the others.
 */
package com.norlemex.estore.cons;

public class CacheKey {

    public static final String USER = "user";
    public static final String H5_PAGER = "h5_pager";
    public static final String SHARE = "share";
 public static final String TOKEN = "token";


}
