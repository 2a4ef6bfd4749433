// Stand-in for a media player library's error listener (renamed), with the calls the listener classes make.
package download;

public interface DownloadErrorListener {
    void onError(Exception error, String message);

    void notifyError(String url, String filePath, Exception e);

    abstract class DownloadErrorInfo {
        public Exception error;
        public String message;
        public String url;
        public String filePath;

        public abstract void onError(Exception e);
    }
}
