/*
 * Sends an HttpRequest on a shared OkHttp client and delivers the outcome to a ResponseCallback on
 * the main thread. The callback's bodyType picks the payload: 0 gives the Content-Type header and
 * body length as a String array, and any other value gives the body text. A request that can't be
 * built fails without being sent. The remaining public methods each just call enqueue.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import util.ResponseCallback;

/** Sends one request over OkHttp; the callback runs on the main thread, a request that can't be built fails. */
public class HttpCall {
    /**
     * One client for every call, so connection pools and threads are shared.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final HttpRequest request;

    HttpCall(HttpRequest request) {
        this.request = request;
    }

    public void enqueue(ResponseCallback cb) {
        Request r;
        try {
            r = request.toRequest();
        } catch (RuntimeException e) {
            // Posted rather than called directly, so a build failure reaches the callback on the
            // main thread like every other outcome.
            MAIN.post(() -> cb.onFailure(e));
            return;
        }
        CLIENT.newCall(r).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> cb.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body even when only the headers are read.
                try (ResponseBody body = response.body()) {
                    Object result = cb.bodyType == 0
                            ? new String[]{String.valueOf(response.header("Content-Type")), String.valueOf(body.contentLength())}
                            : body.string();
                    // The status code is passed as it is; a 404 still arrives through onSuccess.
                    MAIN.post(() -> cb.onSuccess(response.code(), result));
                } catch (IOException e) {
                    MAIN.post(() -> cb.onFailure(e));
                }
            }
        });
    }

    public void setCallback(ResponseCallback cb) {
        enqueue(cb);
    }

    public void execute(ResponseCallback cb) {
        enqueue(cb);
    }

    public void send(ResponseCallback cb) {
        enqueue(cb);
    }

    public void addCallback(ResponseCallback cb) {
        enqueue(cb);
    }
}
