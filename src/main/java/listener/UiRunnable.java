/*
 * Builds the app list adapter from AppListFragment's row list and sets it on the binding's list
 * view. Tapping a row goes to MultiListener kind 3 over the same callback.
 */
package listener;

import com.app.ayrjk.adapter.AppListAdapter;
import com.app.ayrjk.databinding.FragmentAppListBinding;
import com.app.main.MultiListener;
import com.app.music.fragment.AppListDataCallback;
import com.app.music.fragment.AppListFragment;

/** Posted by AppListDataCallback once the rows are parsed: shows them with the row click of MultiListener kind 3. */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public UiRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        // target must be an AppListDataCallback and arg a FragmentAppListBinding, or these casts
        // throw ClassCastException.
        AppListDataCallback callback = (AppListDataCallback) target;
        AppListAdapter adapter = new AppListAdapter(AppListFragment.getListmap(callback.outer.fragment));
        adapter.setOnItemClickListener(new MultiListener(3, callback));
        ((FragmentAppListBinding) arg).rv.setAdapter(adapter);
    }
}
