/*
 * Loads network images into ImageView widgets through Volley's ImageLoader, backed by an
 * ImageLreCache sized from the device memory class. init must run first, and VolleyHelp.init calls
 * it, because the loader, cache and resources are only created there. The loader and cache are
 * static, so every caller shares them. Each public loadImage wraps the view in a listener that
 * shows the bitmap, a default drawable while nothing is loaded, or an error drawable, then
 * delegates down to ImageLoader.get.
 */
package com.norlemex.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

/**
 * 基于Volley的图片加载与缓存管理
 * 
 */
public class ImageCacheManger {
    private static ImageCacheManger instance;

    private Resources resources;
    private static ImageLoader mImageLoader;
    private static ImageLreCache mImageLreCache;
    private static int MEM_CACHE_SIZE;

    private ImageCacheManger() {
    }

    public static synchronized ImageCacheManger newInstance() {
        if (instance == null) {
            instance = new ImageCacheManger();
        }
        return instance;
    }

    public void init(Context context, RequestQueue requestQueue) {
        resources = context.getResources();
        ActivityManager activityManager = (ActivityManager)context.getSystemService(
                Context.ACTIVITY_SERVICE);
        // One-eighth of the app's memory class, in bytes: a 64 MB class gives 1024 × 1024 × 64 / 8
        // = 8 388 608.
        MEM_CACHE_SIZE = 1024 * 1024 * activityManager.getMemoryClass() / 8;
        // The last argument is 50 × 1024 × 1024 = 52 428 800; running init again builds a new
        // cache and loader in place of the old ones.
        mImageLreCache = new ImageLreCache(context, MEM_CACHE_SIZE, "images", 50 * 1024 * 1024);
        mImageLoader = new ImageLoader(requestQueue, mImageLreCache);
    }

    /**
     * 回调
     * @param view
     * @param defaultImageId
     * @param errorImageId
     * @return
     */
    private ImageListener getImageListener(final ImageView view, final int defaultImageId, final int errorImageId) {
        return new ImageListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error drawable is decoded from resources again on every failure.
                view.setImageBitmap(BitmapFactory.decodeResource(resources, errorImageId));
            }

            @Override
            public void onResponse(ImageContainer imageContainer, boolean isImmediate) {
                // On a cache miss ImageLoader first calls onResponse immediately with a null
                // bitmap, so the default image acts as a placeholder until a second call delivers
                // the loaded bitmap.
                if(imageContainer.getBitmap()!=null){
                    view.setImageBitmap(imageContainer.getBitmap());
                }else{
                    view.setImageBitmap(BitmapFactory.decodeResource(resources, defaultImageId));
                }
            }
        };
    }

    /**
     * 加载网络图片
     * @param urlString
     * @param view
     * @param defaultImageId
     * @param errorImageId
     * @return
     */
    public ImageContainer loadImage(String urlString, ImageView view, int defaultImageId, int errorImageId) {
        // Goes through the private two-argument overload, which passes 0 × 0 to ImageLoader.get;
        // Volley treats 0 as no size limit.
        return loadImage(urlString, getImageListener(view, defaultImageId, errorImageId));
    }

    /**
     * 加载网络图片（限定最大尺寸）
     * @param urlString
     * @param imageView
     * @param defaultImageId
     * @param errorImageId
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    public ImageContainer loadImage(String urlString, ImageView imageView, int defaultImageId, int errorImageId, int maxWidth, int maxHeight) {
        return loadImage(urlString, getImageListener(imageView, defaultImageId, errorImageId), maxWidth, maxHeight);
    }
    
    /**
     * 加载网络图片
     * @param requestUrl
     * @param imageListener
     * @return
     */
    private ImageContainer loadImage(final String requestUrl, final ImageListener imageListener) {
        return loadImage(requestUrl, imageListener, 0, 0);
    }

    /**
     * 加载网络图片（限定最大尺寸）
     * @param requestUrl
     * @param imageListener
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    private ImageContainer loadImage(final String requestUrl, final ImageListener imageListener, int maxWidth, int maxHeight) {
        // The returned container lets callers cancel the request; on a cache hit the listener has
        // already run before this returns.
        return mImageLoader.get(requestUrl, imageListener, maxWidth, maxHeight);
    }
}
