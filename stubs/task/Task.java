// Stand-in for a media library's listener-set event, named as a task listener.
package task;

public final class Task {
    public interface Listener<T> {
        void invoke(T listener);
    }
}
