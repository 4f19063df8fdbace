/*
 * Two-level bitmap cache for Volley's ImageLoader: an in-memory LruCache measured in bytes, backed
 * by PNG files in a folder under the app cache directory. getBitmap tries memory first, then
 * decodes the disk file and puts it back into memory. putBitmap stores the bitmap in memory,
 * writes the file and then trims the folder. Disk eviction goes by file modification time, which
 * reads refresh, so the least recently used files are removed first.
 */
package com.norlemex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Volley 图片缓存: 内存 LRU + 磁盘缓存 (缓存目录下的文件, 超过大小时删最旧的)
 */
public class ImageLreCache implements ImageLoader.ImageCache {

    private final LruCache<String, Bitmap> memoryCache;
    private final File diskDir;
    private final long diskSize;

    public ImageLreCache(Context context, int memorySize, String dirName, int diskSize) {
        memoryCache = new LruCache<String, Bitmap>(memorySize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Entries are weighed in bytes, so memorySize is a byte budget, not a bitmap
                // count. For example, a 100×100 ARGB_8888 bitmap has 400 row bytes × 100 = 40000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
        diskDir = getDiskCacheDir(context, dirName);
        if (!diskDir.exists()) {
            diskDir.mkdirs();
        }
        // The limit is compared with the summed file lengths, so it is in bytes.
        this.diskSize = diskSize;
    }

    /**
     * 图片缓存目录: 应用缓存目录下的 dirName
     */
    public static File getDiskCacheDir(Context context, String dirName) {
        return new File(context.getCacheDir(), dirName);
    }

    @Override
    public Bitmap getBitmap(String url) {
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap == null) {
            File file = new File(diskDir, fileName(url));
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) {
                    memoryCache.put(url, bitmap);
                    // Touching the file marks it as recently used, so trimDisk, which deletes the
                    // oldest-modified files first, keeps it longer.
                    file.setLastModified(System.currentTimeMillis());
                }
            }
        }
        return bitmap;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        memoryCache.put(url, bitmap);
        File file = new File(diskDir, fileName(url));
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless and ignores the quality value. A failed write is only logged, and
            // the memory entry stays in place.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Trimming runs after every write, so the folder can exceed the limit only between a write
        // and this call.
        trimDisk();
    }

    /**
     * File name is the URL's hashCode in hex plus its length. For example, a hash of 255 and a
     * 20-char URL give "ff_20". A negative hash prints as eight hex digits.
     */
    private static String fileName(String url) {
        return Integer.toHexString(url.hashCode()) + "_" + url.length();
    }

    /** 删除最旧的文件, 直到磁盘缓存不超过 diskSize */
    private void trimDisk() {
        File[] files = diskDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Deletes from the oldest file until the total is at most diskSize. With files of 40, 30
        // and 50 bytes, oldest first, and a limit of 60: 120 drops to 80, then to 50, and the loop
        // stops.
        for (int i = 0; i < files.length && total > diskSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
