/*
 * Forwards a load-more gesture to HlxSqAppFragment.loadMoreData, with target as the fragment and
 * arg as its binding.
 */
package listeners;

import com.app.ayrjk.databinding.FragmentMusicTwoBinding;
import com.app.music.fragment.HlxSqAppFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class FragmentLoadMoreListener implements OnLoadMoreListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public FragmentLoadMoreListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // The casts require target to be an HlxSqAppFragment and arg a FragmentMusicTwoBinding.
        HlxSqAppFragment.loadMoreData((HlxSqAppFragment) target, (FragmentMusicTwoBinding) arg, layout);
    }
}
