/*
 * Pair of callbacks taking the TextView to switch into its on or off selected state.
 */
package com.norlemex.estore.listener;

import android.widget.TextView;

public interface PopwindowSelect {
    void selectON(TextView textView);
    void selectOFF(TextView textView);
}
