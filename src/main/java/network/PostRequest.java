/*
 * A form POST request that adds nothing to http.PostRequest.
 */
package network;

public class PostRequest extends http.PostRequest {
}
