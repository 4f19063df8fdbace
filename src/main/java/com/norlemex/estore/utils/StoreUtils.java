/*
 * Maps an item source id from Cons to a type code: ITEM_TMAIL gives 1, ITEM_OTHER gives 3, and
 * ITEM_TB or any unlisted id gives 2.
 */
package com.norlemex.estore.utils;

import com.norlemex.estore.cons.Cons;
public class StoreUtils {
    public static int getType(int ssid) {
        int type = 2;
        switch (ssid) { //商家商
            case Cons.ITEM_TB:
                type = 2;
                break;
            case Cons.ITEM_TMAIL:
                type = 1;
                break;
            case Cons.ITEM_OTHER:
                type = 3;
                break;

        }
        return type;
    }
}
