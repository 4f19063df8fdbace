package com.norlemex.estore.util;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 文件或文件夹(含其下所有文件)的大小, 单位M
     */
    public static double getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length() / 1024.0 / 1024.0;
        }
        double size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * 删除文件夹下的所有文件和子文件夹(文件夹本身保留); 是文件时删除该文件
     */
    public static void deleteAllFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteAllFile(child);
                    child.delete();
                }
            }
        } else {
            file.delete();
        }
    }
}
