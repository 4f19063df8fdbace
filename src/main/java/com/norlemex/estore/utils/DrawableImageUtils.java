/*
 * Loads a drawable resource, sets its bounds to the given pixel size or its intrinsic size, and
 * puts it as a TextView's right or top compound drawable; one variant also sets the text.
 */
package com.norlemex.estore.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 给 TextView 设置四周图标。Each call replaces all four compound drawables, so only the one set
 * here remains.
 */
public class DrawableImageUtils {

    /**
     * 右侧图标，原始大小
     */
    public static void setImageRight(TextView textView, Context context, int resId) {
        Drawable drawable = getDrawable(context, resId, -1, -1);
        // setCompoundDrawables draws with the bounds set in getDrawable; a drawable without bounds
        // would show at zero size.
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 顶部图标，原始大小
     */
    public static void setImageTop(TextView textView, Context context, int resId) {
        // -1 asks getDrawable for the intrinsic width and height.
        setImageTop(textView, context, resId, -1, -1);
    }

    /**
     * 顶部图标，按给定的像素宽高
     */
    public static void setImageTop(TextView textView, Context context, int resId, int width, int height) {
        Drawable drawable = getDrawable(context, resId, width, height);
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 顶部图标加文字
     */
    public static void setImageTopAndText(TextView textView, Context context, int resId, String text) {
        setImageTop(textView, context, resId);
        textView.setText(text);
    }

    private static Drawable getDrawable(Context context, int resId, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A null drawable is passed on as is, so that side of the TextView shows no icon.
        if (drawable != null) {
            // Each negative dimension falls back to its intrinsic size on its own, so width 48
            // with height -1 gives 48 px wide at intrinsic height; 0 gives an empty side.
            drawable.setBounds(0, 0, width < 0 ? drawable.getIntrinsicWidth() : width,
                    height < 0 ? drawable.getIntrinsicHeight() : height);
        }
        return drawable;
    }
}
