// Stand-in for a media player library's supplier (renamed).
package supply;

public interface ValueSupplier {
    Object get();
}
