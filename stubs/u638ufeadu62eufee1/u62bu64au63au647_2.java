// Stand-in for SmartRefreshLayout's OnLoadMoreListener under its renamed name.
package u638ufeadu62eufee1;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface u62bu64au63au647_2 extends OnLoadMoreListener {
    void ﻝبـق(RefreshLayout layout);

    @Override
    default void onLoadMore(RefreshLayout layout) {
        ﻝبـق(layout);
    }
}
