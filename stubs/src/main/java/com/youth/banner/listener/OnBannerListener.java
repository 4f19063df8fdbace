package com.youth.banner.listener;

/**
 * Stand-in for youth Banner 1.4's OnBannerListener (not served): a tap on the page at position.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
