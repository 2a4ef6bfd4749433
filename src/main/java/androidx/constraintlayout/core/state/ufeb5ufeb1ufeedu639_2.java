package androidx.constraintlayout.core.state;

import android.view.View;

import com.app.ayrjk.base.BaseAdapter;

public final class ufeb5ufeb1ufeedu639_2 implements BaseAdapter.OnItemClickListener {
    public final int kind;

    public ufeb5ufeb1ufeedu639_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
    }
}
