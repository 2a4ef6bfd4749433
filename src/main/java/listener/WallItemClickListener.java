package listener;

import android.view.View;

import com.app.ayrjk.base.BaseAdapter;
import com.app.main.MediaComponentFactory;

/** The wallpaper click of the three-column list: the same click as the two-column list's. */
public final class WallItemClickListener implements BaseAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, Object item, int position) {
        new MediaComponentFactory(2).onItemClick(view, item, position);
    }
}
