// Stand-in for a media player library's loader task (renamed).
package loader;

public final class LoadTask {
    public interface Listener {
        void onError(Exception e);
    }

    public static class Handle {
        public Listener listener;
    }
}
