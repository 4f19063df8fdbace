package com.norlemex.estore.utils;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    /**
     * Creates (if missing) the file fileName under dirPath, with any folders the name holds, and
     * returns it; null when it can't be created.
     */
    public static File createFile(String dirPath, String fileName) {
        File file = new File(dirPath, fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
