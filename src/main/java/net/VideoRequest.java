/*
 * A form POST request that adds nothing to http.PostRequest.
 */
package net;

public class VideoRequest extends http.PostRequest {
}
