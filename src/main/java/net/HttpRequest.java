/*
 * A GET request that adds nothing to http.HttpRequest.
 */
package net;

public class HttpRequest extends http.HttpRequest {
}
