// Stand-in for a list library's item presenter (renamed).
package presenter;

import bind.BindCallback;
import model.ItemModel;

public interface ItemPresenter {
    void reset();

    void bind(ItemModel model, BindCallback callback);

    class Binder {
        public ItemPresenter presenter;
    }
}
