/*
 * A GET request that adds nothing to http.HttpRequest.
 */
package network;

public class HttpRequest extends http.HttpRequest {
}
