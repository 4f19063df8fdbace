/*
 * Holds one permission-name constant, nested in a permission class.
 */
package com.norlemex.estore;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.norlemex.estore.permission.JPUSH_MESSAGE";
    }
}
