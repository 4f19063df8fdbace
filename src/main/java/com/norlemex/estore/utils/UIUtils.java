package com.norlemex.estore.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：sizes come in units of a 750 x 1334 px design and are scaled to this screen, widths
 * by the screen width and heights by the screen height below the status bar.
 */
public class UIUtils {
    private static final float STANDARD_WIDTH = 750f;
    private static final float STANDARD_HEIGHT = 1334f;
    private static final float STANDARD_STATUS_BAR_HEIGHT = 40f;

    private static UIUtils instance;

    private final float displayMetricsWidth;
    private final float displayMetricsHeight;
    private final boolean fromContext;

    private UIUtils(Resources resources, Context context) {
        this.fromContext = context != null;
        DisplayMetrics dm = resources.getDisplayMetrics();
        int statusBar = context == null ? 0 : getSystemBarHeight(context);
        // Portrait and landscape scale alike: the short side is the width.
        this.displayMetricsWidth = Math.min(dm.widthPixels, dm.heightPixels);
        this.displayMetricsHeight = Math.max(dm.widthPixels, dm.heightPixels) - statusBar;
    }

    /**
     * Makes the instance from this context's screen the first time; later calls return it.
     */
    public static UIUtils getInstance(Context context) {
        if (instance == null || !instance.fromContext) {
            instance = new UIUtils(context.getResources(), context);
        }
        return instance;
    }

    /**
     * The instance made by {@link #getInstance(Context)}; before that, one made from the system
     * display metrics.
     */
    public static UIUtils getInstance() {
        if (instance == null) {
            instance = new UIUtils(Resources.getSystem(), null);
        }
        return instance;
    }

    private float getHorizontalScaleValue() {
        return displayMetricsWidth / STANDARD_WIDTH;
    }

    private float getVerticalScaleValue() {
        return displayMetricsHeight / (STANDARD_HEIGHT - STANDARD_STATUS_BAR_HEIGHT);
    }

    /**
     * Design width in px to screen px; a positive size never goes below 1.
     */
    public int getWidth(int width) {
        return scale(width, getHorizontalScaleValue());
    }

    /**
     * Design height in px to screen px; a positive size never goes below 1.
     */
    public int getHeight(int height) {
        return scale(height, getVerticalScaleValue());
    }

    /**
     * 状态栏高度（px），取不到时 0
     */
    public int getSystemBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int scale(int value, float factor) {
        int result = Math.round(value * factor);
        return value > 0 && result == 0 ? 1 : result;
    }
}
