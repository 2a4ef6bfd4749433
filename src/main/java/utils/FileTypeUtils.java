package utils;

import android.webkit.MimeTypeMap;

public class FileTypeUtils {
    /** The MIME type for the file's extension, or a wildcard when it is unknown. */
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension.isEmpty() && path.lastIndexOf('.') >= 0) extension = path.substring(path.lastIndexOf('.') + 1);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type == null ? "*/*" : type;
    }
}
