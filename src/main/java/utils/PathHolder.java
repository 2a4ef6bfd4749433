package utils;

/** The storage root, and the folders made under it once storage may be written. */
public class PathHolder extends util.StorageHelper {
    public static String getPath() { return getRootPath(); }
    public static void setPath(String path) { createDirs(path); }
}
