package com.norlemex.estore.utils;

public class StoreUtils {
    public static int getType(int ssid) {
        // Every id except 16 and 118 gives type 2, including 115.
        int type = 2;
        switch (ssid) { //商家商
            case 115:
                type = 2;
                break;
            case 16:
                type = 1;
                break;
            case 118:
                type = 3;
                break;

        }
        return type;
    }
}
