// Stand-in for a queued library request with a one-shot callback under the name requests.PendingRequest.
package requests;

public class PendingRequest {
    public interface Callback {
        void onRequest(PendingRequest request);
    }

    public boolean finished;
    public Callback callback;
}
