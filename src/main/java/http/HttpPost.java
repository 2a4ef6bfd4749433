/*
 * A form POST request that adds nothing to PostRequest.
 */
package http;

public class HttpPost extends PostRequest {
}
