/*
 * Forwards a pull-to-refresh to HlxSqAppFragment.refreshData, with target as the fragment and arg
 * as its binding.
 */
package listeners;

import com.app.ayrjk.databinding.FragmentMusicTwoBinding;
import com.app.music.fragment.HlxSqAppFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class FragmentRefreshListener implements OnRefreshListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public FragmentRefreshListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // The layout is cast to SmartRefreshLayout, so this listener works only on that layout
        // class.
        HlxSqAppFragment.refreshData((HlxSqAppFragment) target, (FragmentMusicTwoBinding) arg, (SmartRefreshLayout) layout);
    }
}
