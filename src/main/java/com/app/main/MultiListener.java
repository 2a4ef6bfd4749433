/*
 * One class implements five callback interfaces, and the host that registers an instance decides
 * which method is called. invoke and onConfigureTab ignore kind and only cast target. Both
 * onItemClick methods switch on kind. In the view overload, kinds 2 and 3 open one of three
 * screens from an app-list entry: a search activity is the host for kind 2 and a list fragment for
 * kind 3. In the map overload, kind 0 sends a search request with the entered text and every other
 * kind plays a song by its id.
 */
package com.app.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.ayrjk.adapter.MusicKgAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.music.fragment.AppListDataCallback;
import com.app.music.fragment.AppListFragment;
import com.app.music.fragment.OneFragment;
import com.app.movie.activity.MovieDetailsActivity;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MusicBangListAdapter;
import com.app.music.fragment.MusicListFragment;
import com.app.music.fragment.ChartSongsCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import events.ListenerGroup;
import http.HttpRequest;
import com.google.gson.Gson;
import metadata.TrackMetadata;
import playback.MediaPlayerHost;
import utils.AppUtils;

/** Shared listener that forwards each callback to the handler selected by {@code kind}. */
public final class MultiListener implements MusicKgAdapter.OnMoreClickListener,
        TabLayoutMediator.TabConfigurationStrategy, BaseAdapter.OnItemClickListener,
        MusicBangListAdapter.OnItemClickListener, ListenerGroup.ListenerEvent {
    /**
     * Object each handler casts to its own type; it must match the kind and the interface through
     * which this instance is called.
     */
    public final Object target;
    /**
     * Selects the branch in both onItemClick methods; invoke and onConfigureTab never read it.
     */
    public final int kind;

    public MultiListener(int kind, Object target) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        // target must be a TrackMetadata, and the given listener must be a PlayerEventListener;
        // its onMetadata receives the metadata.
        TrackMetadata metadata = (TrackMetadata) target;
        ((MediaPlayerHost.PlayerEventListener) listener).onMetadata(metadata);
    }

    /**
     * Tab titles come from the SearchActivity held in target, whatever kind is.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ((SearchActivity) target).setTabTitle(tab, position);
    }

    /**
     * In every branch data is cast to HashMap, so a different type throws ClassCastException.
     */
    @Override
    public final void onItemClick(View view, Object data, int position) {
        switch (kind) {
            case 2: {
                SearchAppCallback searchAppCallback = (SearchAppCallback) target;
                HashMap map = (HashMap) data;
                // String.valueOf turns a missing key into the text "null", so a missing field
                // compares unequal instead of throwing.
                boolean equals = String.valueOf(map.get(SearchAppCallback.decodeString("145d5458")))
                        .equals(SearchAppCallback.decodeString("095c5e47"));
                // Three outcomes: equals is true and the second field lacks the marker, so a view
                // intent opens the entry's link; the field contains the marker, whatever equals
                // is, so the folder screen opens; every other case opens the details screen.
                if (equals && !String.valueOf(map.get(SearchAppCallback.decodeString("135a434f")))
                        .contains(SearchAppCallback.decodeString("81375624184a14065a"))) {
                    // If no installed activity handles the intent, startActivity throws
                    // ActivityNotFoundException, which is printed here and ends the click with
                    // nothing opened.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(SearchAppCallback.decodeString("06484d515a414a0d00405d564c5d1d0845505a4146073f584b55"));
                        intent.setData(Uri.parse(String.valueOf(map.get(SearchAppCallback.decodeString("124059")))));
                        searchAppCallback.owner.activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(map.get(SearchAppCallback.decodeString("135a434f")))
                        .contains(SearchAppCallback.decodeString("81375624184a14065a"))) {
                    Intent intent = new Intent(searchAppCallback.owner.activity.context, LanzouFolderActivity.class);
                    String key = SearchAppCallback.decodeString("124059");
                    String prefix = SearchAppCallback.decodeString("0f5b4743");
                    SearchAppActivity searchAppActivity = searchAppCallback.owner.activity;
                    Context context = searchAppActivity.context;
                    // The link is a fixed prefix, then the part of the static config value that
                    // lies between that prefix and a fixed suffix, then the suffix, then one field
                    // of the clicked entry.
                    intent.putExtra(key, prefix + AppUtils.substringBetween(String.valueOf(FirstActivity.config.get(SearchAppCallback.decodeString("8e344d3f385f2c1b6c312e71"))), SearchAppCallback.decodeString("0f5b4743"), SearchAppCallback.decodeString("490a4b4505")) + SearchAppCallback.decodeString("490a4b4505") + map.get(SearchAppCallback.decodeString("0e4a")));
                    // This screen always receives 0 for this extra.
                    intent.putExtra(SearchAppCallback.decodeString("17585b5d5a5a4146"), 0);
                    searchAppActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(searchAppCallback.owner.activity.context, AppDetailsActivity.class);
                    // Name, type and size extras are all copied from the clicked map, and the name
                    // has one fixed substring removed.
                    intent.putExtra(SearchAppCallback.decodeString("135a5a5f4e"), String.valueOf(map.get(SearchAppCallback.decodeString("09484b4f7d794a47"))).replace(SearchAppCallback.decodeString("4908565c"), ""));
                    intent.putExtra(SearchAppCallback.decodeString("145d5458"), String.valueOf(map.get(SearchAppCallback.decodeString("145d5458"))));
                    intent.putExtra(SearchAppCallback.decodeString("135a434f"), String.valueOf(map.get(SearchAppCallback.decodeString("135a434f"))));
                    intent.putExtra(SearchAppCallback.decodeString("0e434b4145"), SearchAppCallback.decodeString("0f5b4743440e524701434b41450c1e5f4752524747060a4b450501434b41450d014d4b07") + map.get(SearchAppCallback.decodeString("0e4d4b")));
                    String key = SearchAppCallback.decodeString("124059");
                    String prefix = SearchAppCallback.decodeString("0f5b4743");
                    SearchAppActivity searchAppActivity = searchAppCallback.owner.activity;
                    Context context = searchAppActivity.context;
                    // Unlike the folder branch, this link reads the entry at position from the
                    // activity's own list, not from data, so position must index that list.
                    intent.putExtra(key, prefix + AppUtils.substringBetween(String.valueOf(FirstActivity.config.get(SearchAppCallback.decodeString("8e344d3f385f2c1b6c312e71"))), SearchAppCallback.decodeString("0f5b4743"), SearchAppCallback.decodeString("490a4b4505")) + SearchAppCallback.decodeString("490a4b4505") + ((HashMap) SearchAppActivity.getListMap(searchAppActivity).get(position)).get(SearchAppCallback.decodeString("0e4a")));
                    // The activity's whole list is passed as one JSON string built with Gson.
                    intent.putExtra(SearchAppCallback.decodeString("0b425d40"), new Gson().toJson(SearchAppActivity.getListMap(searchAppActivity)));
                    intent.putExtra(SearchAppCallback.decodeString("17585b5d5a5a4146"), 0);
                    searchAppActivity.startActivity(intent);
                }
                break;
            }
            // Kind 3 mirrors kind 2 for a fragment: the domain comes from getDomainConfig, the
            // page type comes from the fragment instead of a fixed 0, and the screens are started
            // through the fragment.
            case 3: {
                AppListDataCallback appListDataCallback = (AppListDataCallback) target;
                HashMap map = (HashMap) data;
                boolean equals = String.valueOf(map.get(AppListDataCallback.decodeString("3e5f565a")))
                        .equals(AppListDataCallback.decodeString("235e5c45"));
                if (equals && !String.valueOf(map.get(AppListDataCallback.decodeString("3958414d")))
                        .contains(AppListDataCallback.decodeString("ab3554261a48160458"))) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(AppListDataCallback.decodeString("2c4a4f535843480f02425f544e5f1f0a4752584344053d5a4957"));
                        intent.setData(Uri.parse(String.valueOf(map.get(AppListDataCallback.decodeString("38425b")))));
                        appListDataCallback.outer.fragment.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(map.get(AppListDataCallback.decodeString("3958414d")))
                        .contains(AppListDataCallback.decodeString("ab3554261a48160458"))) {
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when the click arrives.
                    Intent intent = new Intent(appListDataCallback.outer.fragment.requireContext(), LanzouFolderActivity.class);
                    String key = AppListDataCallback.decodeString("38425b");
                    String prefix = AppListDataCallback.decodeString("25594541");
                    AppListFragment fragment = appListDataCallback.outer.fragment;
                    FragmentActivity activity = fragment.context;
                    intent.putExtra(key, prefix + AppUtils.substringBetween(AppListFragment.getDomainConfig(fragment), AppListDataCallback.decodeString("25594541"), AppListDataCallback.decodeString("6308494707")) + AppListDataCallback.decodeString("6308494707") + map.get(AppListDataCallback.decodeString("2448")));
                    intent.putExtra(AppListDataCallback.decodeString("3d5a595f58584344"), AppListFragment.getPageType(fragment));
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(appListDataCallback.outer.fragment.requireContext(), AppDetailsActivity.class);
                    intent.putExtra(AppListDataCallback.decodeString("3958585d4c"), String.valueOf(map.get(AppListDataCallback.decodeString("234a494d7f7b4845"))).replace(AppListDataCallback.decodeString("630a545e"), ""));
                    intent.putExtra(AppListDataCallback.decodeString("3e5f565a"), String.valueOf(map.get(AppListDataCallback.decodeString("3e5f565a"))));
                    intent.putExtra(AppListDataCallback.decodeString("3958414d"), String.valueOf(map.get(AppListDataCallback.decodeString("3958414d"))));
                    intent.putExtra(AppListDataCallback.decodeString("2441494347"), AppListDataCallback.decodeString("25594541460c504503414943470e1c5d4550504545040849470703414943470f034f4905") + map.get(AppListDataCallback.decodeString("244f49")));
                    String key = AppListDataCallback.decodeString("38425b");
                    String prefix = AppListDataCallback.decodeString("25594541");
                    AppListFragment fragment = appListDataCallback.outer.fragment;
                    FragmentActivity activity = fragment.context;
                    // The link's last field is read from getListMap at position, but the extra
                    // below serializes getAllList, a separate list.
                    intent.putExtra(key, prefix + AppUtils.substringBetween(AppListFragment.getDomainConfig(fragment), AppListDataCallback.decodeString("25594541"), AppListDataCallback.decodeString("6308494707")) + AppListDataCallback.decodeString("6308494707") + ((HashMap) AppListFragment.getListMap(fragment).get(position)).get(AppListDataCallback.decodeString("2448")));
                    intent.putExtra(AppListDataCallback.decodeString("21405f42"), new Gson().toJson(AppListFragment.getAllList(fragment)));
                    intent.putExtra(AppListDataCallback.decodeString("3d5a595f58584344"), AppListFragment.getPageType(fragment));
                    fragment.startActivity(intent);
                }
                break;
            }
            case 4:
                ((OneFragment) target).onHomeToolClick(view, (HashMap) data, position);
                break;
            // Every kind other than 2, 3 and 4 treats target as a MovieDetailsActivity.
            default:
                MovieDetailsActivity.handleItemClick((MovieDetailsActivity) target, view, (HashMap) data, position);
                break;
        }
    }

    /**
     * Called with the clicked entry's map and position; kind 0 searches and every other kind plays
     * the entry.
     */
    public final void onItemClick(HashMap musicListMap, int position) {
        switch (kind) {
            case 0: {
                MusicKgSearchCallback kgCallback = (MusicKgSearchCallback) target;
                MusicKgActivity musicKgActivity = kgCallback.activity;
                // The loading indicator is shown before the request is built and sent.
                AppUtils.showLoading(musicKgActivity.context);
                HttpRequest request = new HttpRequest();
                // The URL is a fixed base, then the source chosen by the activity's current source
                // index, then position + 1 (position 0 sends 1), then the search box text passed
                // through Uri.encode.
                request.url = MusicKgSearchCallback.decryptString("6c223e3a3d772b3e663e3e67783e3a23263b3d3f37232c236573337f702f2778753d060a202c3624183c41602626717533372b666927223f76693a2a333b23337a") + MusicKgActivity.getSources(musicKgActivity)[MusicKgActivity.getSourceIndex(musicKgActivity)] + MusicKgSearchCallback.decryptString("227625266e363b28766d") + (position + 1) + MusicKgSearchCallback.decryptString("2275202a64") + Uri.encode(String.valueOf(musicKgActivity.binding.textInputEditText1.getText()));
                // MusicKgDownloadCallback receives both the search callback and the clicked map,
                // so it can act on the entry once the response arrives.
                request.execute().enqueue(new MusicKgDownloadCallback(kgCallback, musicListMap));
                break;
            }
            default: {
                MusicListFragment fragment = ((ChartSongsCallback) target).fragment;
                // The map's id value is passed as a string, and requireActivity must return a
                // MusicActivity, or the cast throws ClassCastException.
                AppUtils.playMusic(fragment.context, String.valueOf(musicListMap.get("id")), ((MusicActivity) fragment.requireActivity()).getBinding().getRoot());
                break;
            }
        }
    }
}
