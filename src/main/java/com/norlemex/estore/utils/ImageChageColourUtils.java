/*
 * Recolours the drawable of an ImageView, or the four compound drawables around a TextView. It
 * tints a mutated, wrapped drawable and sets that back on the view.
 */
package com.norlemex.estore.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 改变图标颜色。The drawables are mutated first, so other views that share them keep their colour.
 */
public class ImageChageColourUtils {

    public static void changeImageViewColors(ImageView imageView, int color) {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            imageView.setImageDrawable(tint(drawable, color));
        }
    }

    /**
     * 改变 TextView 四周图标的颜色（文字颜色不变）
     */
    public static void changeTextViewColors(TextView textView, int color) {
        // The array runs left, top, right, bottom; empty slots stay null and are passed back as
        // null.
        Drawable[] drawables = textView.getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                drawables[i] = tint(drawables[i], color);
            }
        }
        // setCompoundDrawables draws each drawable within its own bounds, which tint copied over
        // from the original.
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    private static Drawable tint(Drawable drawable, int color) {
        // mutate gives the drawable state of its own before it is tinted. The wrapper can be a
        // different object, so the original bounds are copied onto it.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        wrapped.setBounds(drawable.getBounds());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
