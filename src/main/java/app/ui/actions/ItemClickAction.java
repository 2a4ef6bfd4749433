/*
 * Serves two roles with one stored object: as a dispatcher callback it routes an EventInfo and
 * position to one of two ActionTarget methods, and as an adapter click listener it reads a clicked
 * HashMap row and starts one of two activities. Which role applies decides how the target field is
 * read, so each instance must be built with an object of the matching type.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.app.main.AppDetailsActivity;
import com.app.main.LanzouFolderActivity;
import com.app.main.SearchAppActivity;
import com.app.main.SearchResultHandler;
import com.app.ayrjk.base.BaseAdapter;
import events.EventDispatcher.Callback;
import support.AppUtils;

import java.util.HashMap;

public final class ItemClickAction implements Callback, BaseAdapter.OnItemClickListener {
    public final Object target;
    public final int position;
    /**
     * Zero selects applyWithIndex in invoke, and any other value selects applyWithValue.
     */
    public final int kind;

    public ItemClickAction(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    // kind selects which ActionTarget method receives the event
    @Override
	public final void invoke(Object target) {
        // Only kind 0 takes the index path, so negative or large values all fall to the default
        // branch.
        switch (kind) {
            case 0:
                ((ActionTarget)target).applyWithIndex((ActionTarget.EventInfo) this.target, position);
            break;
            default:
                ((ActionTarget)target).applyWithValue((ActionTarget.EventInfo) this.target, position);
        }
    }

	/**
	 * The constructor's position, not the clicked targetPosition, is what goes into both intents.
	 */
	@Override
	public final void onItemClick(View view, Object data, int targetPosition){
		// The target is read as a SearchResultHandler here but as an EventInfo in invoke.
		SearchResultHandler manager = (SearchResultHandler) this.target;
		// Keys are looked up on a raw HashMap, so a missing key yields null and String.valueOf
		// turns it into the text "null" instead of failing.
		HashMap item = (HashMap) data;
		// Entries matching the marker open LanzouFolderActivity, all others AppDetailsActivity
		if (String.valueOf(item.get(SearchResultHandler.text("241f060a"))).contains(SearchResultHandler.text("b67213615d0f51431f"))) {
			// The link is built from the search URL and two key strings, and the row's own value
			// is then appended.
			Intent intent = new Intent(manager.activity.context, LanzouFolderActivity.class);
			
			intent.putExtra(SearchResultHandler.text("25051c"), SearchResultHandler.text("381e0206") + AppUtils.buildLink(SearchAppActivity.getUrl(manager.activity), SearchResultHandler.text("381e0206"), SearchResultHandler.text("7e4f0e0040")) + SearchResultHandler.text("7e4f0e0040") + item.get(SearchResultHandler.text("390f")));
            // Both branches send the same extra with the stored position, so the receiving screen
            // gets the index given at construction.
            intent.putExtra(SearchResultHandler.text("201d1e181f1f0403"), position);
			manager.activity.startActivity(intent);
		} else {
			// Details are copied from the row as strings, so absent values arrive as the text
			// "null".
			Intent intent = new Intent(manager.activity.context, AppDetailsActivity.class);
			
			// One field has a fixed substring removed before it is sent on.
			intent.putExtra(SearchResultHandler.text("241f1f1a0b"), String.valueOf(item.get(SearchResultHandler.text("3e0d0e0a383c0f02"))).replace(SearchResultHandler.text("7e4d1319"), ""));
			intent.putExtra(SearchResultHandler.text("2318111d"), String.valueOf(item.get(SearchResultHandler.text("2318111d"))));
			intent.putExtra(SearchResultHandler.text("241f060a"), String.valueOf(item.get(SearchResultHandler.text("241f060a"))));
			intent.putExtra(SearchResultHandler.text("39060e0400"), SearchResultHandler.text("381e0206014b170244060e0400495b1a0217170202434f0e004044060e04004844080e42") + item.get(SearchResultHandler.text("39080e")));
			// Unlike the other branch, the appended value comes from the activity's list at
			// targetPosition, so that index must be within the list or get throws.
			intent.putExtra(SearchResultHandler.text("25051c"), SearchResultHandler.text("381e0206") + AppUtils.buildLink(SearchAppActivity.getUrl(manager.activity), SearchResultHandler.text("381e0206"), SearchResultHandler.text("7e4f0e0040")) + SearchResultHandler.text("7e4f0e0040") + ((HashMap)SearchAppActivity.getListMap(manager.activity).get(targetPosition)).get(SearchResultHandler.text("390f")));
            intent.putExtra(SearchResultHandler.text("201d1e181f1f0403"), position);
			manager.activity.startActivity(intent);
		}
	}

}
