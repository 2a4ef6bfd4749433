package util;

/**
 * Result of a request, delivered on the main thread. bodyType 0: the body is a String[] of the response's
 * content type and length; otherwise the body text as a String. Each success method hands on to the next
 * unless a subclass overrides it, so whichever pair a subclass overrides is the one that runs.
 */
public abstract class ResponseCallback {
    public final int bodyType;

    public ResponseCallback(int bodyType) {
        this.bodyType = bodyType;
    }

    public void onSuccess(int code, Object body) {
        onResponse(code, body);
    }

    public void onResponse(int code, Object body) {
        onResult(code, body);
    }

    public void onResult(int code, Object body) {
    }

    public void onFailure(Exception e) {
        onError(e);
    }

    public void onError(Exception e) {
    }
}
