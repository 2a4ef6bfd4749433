// Stand-in for an immutable list and its builder (renamed), as FragmentCallback.measureItems builds it.
package items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemList<T> extends ItemResult {
    public static final Constant DEFAULT = new Constant();
    public final List<T> items;

    public ItemList(List<T> items) {
        this.items = Collections.unmodifiableList(items);
    }

    public static final class Constant {}

    public static final class Builder<T> {
        private final ArrayList<T> items = new ArrayList<>();

        public Builder<T> add(T item) {
            items.add(item);
            return this;
        }

        public ItemList<T> build() {
            return new ItemList<>(new ArrayList<>(items));
        }
    }
}
