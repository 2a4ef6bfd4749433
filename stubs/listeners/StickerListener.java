// Stand-in for SmartRefreshLayout's OnLoadMoreListener under its renamed name.
package listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface StickerListener extends OnLoadMoreListener {
    void onStickerChanged(RefreshLayout layout);

    @Override
    default void onLoadMore(RefreshLayout layout) {
        onStickerChanged(layout);
    }
}
