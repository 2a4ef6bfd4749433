// Stand-in for a media loader's pending source request (library internal) under the name request.PendingRequest.
package request;

public class PendingRequest {
    public Object currentSource, source, listener;
    public long durationUs;
    public boolean usePlaceholder, prepared, isCancelled, completed;
    public int priority;

    public void complete() {
        completed = true;
    }
}
