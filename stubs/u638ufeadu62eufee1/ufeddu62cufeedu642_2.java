// Stand-in for SmartRefreshLayout's OnRefreshListener under its renamed name: receives the layout as SmartRefreshLayout.
package u638ufeadu62eufee1;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface ufeddu62cufeedu642_2 extends OnRefreshListener {
    void ﺵﺱﻭع(SmartRefreshLayout layout);

    @Override
    default void onRefresh(RefreshLayout layout) {
        ﺵﺱﻭع((SmartRefreshLayout) layout);
    }
}
