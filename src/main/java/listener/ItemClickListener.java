package listener;

import android.view.View;

import com.app.ayrjk.base.BaseAdapter;

public final class ItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;

    public ItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
    }
}
