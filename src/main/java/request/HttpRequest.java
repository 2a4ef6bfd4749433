/*
 * Gives http.HttpRequest a name in the request package, adding no members.
 */
package request;

public class HttpRequest extends http.HttpRequest {
}
