/*
 * Loads an image from a web address or local path into an ImageView through Glide. The same
 * placeholder resource shows both while the image loads and when loading fails.
 */
package com.norlemex.estore.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    /**
     * 加载图片（网址或本地路径），加载中和失败时显示 placeholder
     */
    public static void display(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
