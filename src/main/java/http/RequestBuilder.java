/*
 * A GET request that adds nothing to HttpRequest.
 */
package http;

public class RequestBuilder extends HttpRequest {
}
