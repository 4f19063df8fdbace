/*
 * Click listener base that forwards a click to click(View) only when AntiShakeUtils.isInvalidClick
 * returns false, so rapid repeats can be dropped.
 */
package com.norlemex.estore.listener;

import android.view.View;

import com.norlemex.estore.utils.AntiShakeUtils;

public abstract class AntiShakeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            click(v);
        }
    }

    public abstract void click(View view);

}
