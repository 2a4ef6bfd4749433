package config;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigLoader {
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>]+");

    /** The first link in the text, or "" when there is none. */
    public static String extractKey(String text) {
        Matcher m = LINK.matcher(text);
        return m.find() ? m.group() : "";
    }

    /** The text as one URL query value. */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /** The URL with the characters a URL can't hold percent-encoded; reserved characters and escapes stay. */
    public static String resolve(String url) {
        return Uri.encode(url, ":/?#[]@!$&'()*+,;=-._~%");
    }

    public static String resolveUrl(String url) {
        return resolve(url);
    }

    public static String buildUrl(String url) {
        return resolve(url);
    }
}
