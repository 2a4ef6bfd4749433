/*
 * One object serves several callback roles, and each role casts target to a different type. For
 * committed input content, target must be a View. For player events, it must be a
 * PlayerStateHolder. For row clicks, it must be an AppList1DataCallback. Using an instance in a
 * role that does not match its target throws ClassCastException. A row click picks one of three
 * screens from values in the clicked row's map, then starts that screen through the callback's
 * fragment.
 */
package androidx.core.view.inputmethod;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.main.AppDetailsActivity;
import com.app.main.LanzouFolderActivity;
import com.app.ayrjk.base.BaseAdapter;
import com.app.music.fragment.AppList1Callback;
import com.app.music.fragment.AppList1Fragment;
import com.app.music.fragment.AppList1DataCallback;

import java.util.HashMap;

import com.google.gson.Gson;
import player.PlayerCallbacks;
import player.PlayerEvents;
import player.PlayerStateHolder;
import task.Task;
import util.AppUtils;
import util.ResponseCallback;

public final class AppListItemListener
        implements InputConnectionCompat.OnCommitContentListener,
   BaseAdapter.OnItemClickListener,
   PlayerCallbacks.Event,
   Task.Listener {
    /**
     * Its runtime type is fixed by the role this instance was built for.
     */
    public final Object target;

    public AppListItemListener(Object o) {
        target = o;
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat them, int than, Bundle bundle) {
        // The body of the listener InputConnectionCompat.createWrapper(View, ...) builds: the content goes to the view.
        if (android.os.Build.VERSION.SDK_INT >= 25 && (than & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                them.requestPermission();
            } catch (Exception e) {
                return false;
            }
            // The caller's bundle is copied rather than changed, and a new one is made when none
            // was passed.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (android.os.Parcelable) them.unwrap());
        }
        android.content.ClipData clip = new android.content.ClipData(them.getDescription(), new android.content.ClipData.Item(them.getContentUri()));
        androidx.core.view.ContentInfoCompat payload = new androidx.core.view.ContentInfoCompat.Builder(clip, androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(them.getLinkUri()).setExtras(bundle).build();
        // performReceiveContent returns the part the view did not consume. Null means the view
        // took everything, and only then does the commit report true.
        return androidx.core.view.ViewCompat.performReceiveContent((View) target, payload) == null;
    }

    @Override
    public final void invoke(Object self) {
        PlayerStateHolder holder = (PlayerStateHolder) target;
        PlayerEvents.Listener listener = (PlayerEvents.Listener) self;

        // Passes the holder's current state to the one listener given as self.
        listener.onPlaybackStateChanged(holder.state);
    }
    @Override
    public final void onItemClick(View v, Object object, int position)
    {

        AppList1DataCallback thisRef = (AppList1DataCallback) target;
        HashMap map = (HashMap) object;

        // The result of getClass() is discarded. The call throws NullPointerException here when
        // target is null.
        thisRef.getClass();

        boolean equals = String.valueOf(map.get(AppList1DataCallback.stringDecrypt(""))).equals(AppList1DataCallback.stringDecrypt(""));
        AppList1Callback callback = thisRef.callback;
        // This branch needs the equality test to pass and the containment test to fail. When the
        // containment test holds, the else-if below handles the row, whatever the equality gave.
        if (equals && !String.valueOf(map.get(AppList1DataCallback.stringDecrypt(""))).contains(AppList1DataCallback.stringDecrypt(""))) {

            try
            {
                Intent intent2 = new Intent();

                intent2.setAction(AppList1DataCallback.stringDecrypt(""));
                intent2.setData(Uri.parse(String.valueOf(map.get(AppList1DataCallback.stringDecrypt("")))));
                // If no activity handles the implicit intent, startActivity throws
                // ActivityNotFoundException. The catch only prints it, so the tap does nothing.
                callback.fragment.startActivity(intent2);
            }
            catch (Exception e)
            {

                e.printStackTrace();

            }
        } else if (String.valueOf(map.get(AppList1DataCallback.stringDecrypt(""))).contains(AppList1DataCallback.stringDecrypt(""))) {

            // Row values that pass the containment test open the folder activity instead of the
            // details screen.
            Intent intent1 = new Intent(callback.fragment.requireContext(), LanzouFolderActivity.class);

            String key1 = AppList1DataCallback.stringDecrypt("");
            String part1 = AppList1DataCallback.stringDecrypt("");
            AppList1Fragment fragment1 = callback.fragment;
            // The host is taken from the fragment's host list at its current string position.
            // AppUtils.replace rewrites it, and it is then placed between two fixed parts, with
            // the row's value under the suffix key at the end.
            String host = (String)AppList1Fragment.getHosts(fragment1).get(AppList1Fragment.getStrPosition(fragment1));
            String subStr = AppUtils.replace(host, AppList1DataCallback.stringDecrypt(""), AppList1DataCallback.stringDecrypt(""));
            String part2 = AppList1DataCallback.stringDecrypt("");
            String suffix = AppList1DataCallback.stringDecrypt("");

            intent1.putExtra(key1, 
                part1 + subStr + part2 + map.get(suffix));
            // The fragment's position goes on to the opened screen.
            intent1.putExtra(AppList1DataCallback.stringDecrypt(""), AppList1Fragment.getPosition(fragment1));

            fragment1.startActivity(intent1);
        } else {

            // Every remaining row opens AppDetailsActivity, filled from several values of the
            // clicked row's map.
            Intent intent2 = new Intent(callback.fragment.requireContext(), AppDetailsActivity.class);

            intent2.putExtra(AppList1DataCallback.stringDecrypt(""), String.valueOf(map.get(AppList1DataCallback.stringDecrypt(""))).replace(AppList1DataCallback.stringDecrypt(""), ""));
            intent2.putExtra(AppList1DataCallback.stringDecrypt(""), String.valueOf(map.get(AppList1DataCallback.stringDecrypt(""))));
            intent2.putExtra(AppList1DataCallback.stringDecrypt(""), String.valueOf(map.get(AppList1DataCallback.stringDecrypt(""))));
            intent2.putExtra(AppList1DataCallback.stringDecrypt(""), AppList1DataCallback.stringDecrypt("") + map.get(AppList1DataCallback.stringDecrypt("")));

            String key2 = AppList1DataCallback.stringDecrypt("");
            String part4 = AppList1DataCallback.stringDecrypt("");
            AppList1Fragment fragment2 = callback.fragment;
            String hostObj = (String)AppList1Fragment.getHosts(fragment2).get(AppList1Fragment.getStrPosition(fragment2));
            String replaced = AppUtils.replace(hostObj, AppList1DataCallback.stringDecrypt(""), AppList1DataCallback.stringDecrypt(""));
            String part5 = AppList1DataCallback.stringDecrypt("");
            String domainSubstituted = AppList1DataCallback.stringDecrypt("");

            // This value comes from the fragment's list map at the clicked position, not from map,
            // so both lists must hold the same row at that index. The position comes from the
            // adapter at click time.
            intent2.putExtra(key2, 
                part4 + replaced + part5 + 
                ((HashMap) AppList1Fragment.getListMap(fragment2).get(position)).get(domainSubstituted));

            // Gson serialises the fragment's whole list to JSON, so the details screen receives
            // every row, along with the position given next.
            intent2.putExtra(AppList1DataCallback.stringDecrypt(""), new Gson().toJson(AppList1Fragment.getList(fragment2)));
            intent2.putExtra(AppList1DataCallback.stringDecrypt(""), AppList1Fragment.getPosition(fragment2));

            fragment2.startActivity(intent2);
        }
    }
}
