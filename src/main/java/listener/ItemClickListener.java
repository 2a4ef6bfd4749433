/*
 * Opens BrowserActivity for a tapped app row. The kind passed in decides which adapter's keys are
 * read from the row map: 0 uses VxatAppAdapter's, and any other value uses HlxAppAdapter's. Each
 * value is converted with String.valueOf before it goes into the intent.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.app.ayrjk.adapter.HlxAppAdapter;
import com.app.ayrjk.adapter.VxatAppAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.main.BrowserActivity;

import java.util.HashMap;

/** An app row's click: its page opens in the in-app browser, titled with its name (0 VxatAppFragment, 1 HlxAppFragment rows). */
public final class ItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;

    public ItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // A raw HashMap, so a row without the key yields the text "null" in the extra.
        HashMap map = (HashMap) item;
        Intent intent = new Intent(view.getContext(), BrowserActivity.class);
        switch (kind) {
            case 0:
                intent.putExtra(BrowserActivity.stringDecrypt("", 55), String.valueOf(map.get(VxatAppAdapter.stringDecrypt("", 29))));
                intent.putExtra(BrowserActivity.stringDecrypt("", 55), String.valueOf(map.get(VxatAppAdapter.stringDecrypt("", 29))));
                break;
            default:
                intent.putExtra(BrowserActivity.stringDecrypt("", 55), String.valueOf(map.get(HlxAppAdapter.stringDecrypt("", 121))));
                intent.putExtra(BrowserActivity.stringDecrypt("", 55), String.valueOf(map.get(HlxAppAdapter.stringDecrypt("", 121))));
                break;
        }
        // Started from the row view's context.
        view.getContext().startActivity(intent);
    }
}
