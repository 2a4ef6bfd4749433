/*
 * Refreshes the list in a FragmentMovieBinding with an animated transition. The constructor stores
 * kind and target, but run reads only arg, which must be a FragmentMovieBinding, or the cast
 * throws ClassCastException.
 */
package androidx.constraintlayout.motion.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.databinding.FragmentMovieBinding;

/** Posted by GameFragment after a page is appended to its list: shows the new rows. */
public final class AppendedRowsRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public AppendedRowsRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        FragmentMovieBinding binding = (FragmentMovieBinding) arg;
        // The transition has to begin before the change, so it captures the old layout and
        // animates to the layout that follows notifyDataSetChanged.
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        RecyclerView.Adapter adapter = binding.rv.getAdapter();
        // If no adapter is attached, the transition still starts, but no refresh is requested.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
