/*
 * Describes a GET request as a url plus public params and headers maps. toRequest builds the
 * OkHttp request, and PostRequest overrides it to send the params as a form. Every accessor at the
 * end of the class returns a new HttpCall on this request. Nothing is sent until that call's
 * enqueue runs.
 */
package http;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET request: params go into the query string. Every accessor returns the call that sends it. */
public class HttpRequest {
    public String url;
    /**
     * Keys are unique, so giving a name twice keeps only the last value; addParam and put behave
     * the same, as do addHeader and setHeader.
     */
    public HashMap<String, String> params = new HashMap<>();
    public HashMap<String, String> headers = new HashMap<>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public void put(String name, String value) {
        params.put(name, value);
    }

    Request toRequest() {
        // HttpUrl.get throws IllegalArgumentException for a malformed or non-http(s) url;
        // HttpCall.enqueue turns that into onFailure.
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        // addQueryParameter encodes the values; e.g. q set to "a b" becomes ?q=a%20b.
        if (params != null) for (Map.Entry<String, String> p : params.entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
        return withHeaders(new Request.Builder().url(u.build())).build();
    }

    Request.Builder withHeaders(Request.Builder b) {
        // header() replaces any earlier value for the name instead of adding a second one.
        if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) b.header(h.getKey(), h.getValue());
        return b;
    }

    public HttpCall execute() { return new HttpCall(this); }

    public HttpCall build() { return new HttpCall(this); }

    public HttpCall request() { return new HttpCall(this); }

    public HttpCall async() { return new HttpCall(this); }

    public HttpCall getCall() { return new HttpCall(this); }

    public HttpCall newCall() { return new HttpCall(this); }

    public HttpCall send() { return new HttpCall(this); }

    public HttpCall sender() { return new HttpCall(this); }

    public HttpCall newTask() { return new HttpCall(this); }

    public HttpCall getBuilder() { return new HttpCall(this); }

    public HttpCall getCallbacks() { return new HttpCall(this); }
}
