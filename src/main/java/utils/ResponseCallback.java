/*
 * Exposes util.ResponseCallback in the utils package; the constructor only forwards bodyType.
 */
package utils;

public abstract class ResponseCallback extends util.ResponseCallback {
    public ResponseCallback(int bodyType) {
        super(bodyType);
    }
}
