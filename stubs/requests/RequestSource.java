// Stand-in for a library request type (only passed along) under the name requests.RequestSource.
package requests;

public class RequestSource {
}
