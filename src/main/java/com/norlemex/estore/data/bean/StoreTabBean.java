package com.norlemex.estore.data.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of the store detail tab bar.
 */
public class StoreTabBean implements CustomTabEntity {

    private final String title;

    public StoreTabBean(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * The tabs have no icons.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
