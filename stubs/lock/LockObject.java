// Stand-in for a library's monitor object, held while an action waits and then handed to its dispatcher.
package lock;

public final class LockObject {
}
