// Stand-in for a media loader's source-info listener (library internal) under the name request.ProgressListener.
package request;

public interface ProgressListener {
    void onUpdate(long durationUs, boolean isLive, boolean usePlaceholder);
}
