/*
 * Gives http.HttpRequest a second name in the request package, adding nothing.
 */
package request;

public class RequestBuilder extends http.HttpRequest {
}
