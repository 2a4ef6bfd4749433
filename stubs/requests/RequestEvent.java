// Stand-in for a library request type (only passed along) under the name requests.RequestEvent.
package requests;

public class RequestEvent {
}
