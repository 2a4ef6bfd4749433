package util;

import android.os.Environment;

import java.io.File;

/** The shared storage root downloads and saved files go under; the other storage helper names extend it. */
public class StorageHelper {
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
    public static String getSavePath() { return getRootPath(); }
    public static String getDownloadDir() { return getRootPath(); }
    public static String getBasePath() { return getRootPath(); }
    public static String getStoragePath() { return getRootPath(); }

    public static void createDirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
    }
}
