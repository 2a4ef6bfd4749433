/*
 * One class serves as item-click handler, tab configurer, slider label formatter and two listener
 * callbacks, casting payload to whatever type each of those contexts supplies. onItemClick has
 * four outcomes: it delegates to a details screen, starts an asynchronous search or song request,
 * opens a browser screen for a game, or rebuilds the shared playback queue from a chart list and
 * plays from the clicked row. In the request branches the reply arrives later on a separate
 * callback object built from the same payload.
 */
package com.app.main;

import android.net.Uri;
import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import callback.ClickCallback;
import callback.Listeners;
import com.app.ayrjk.base.BaseAdapter;
import com.app.music.fragment.GameFragment;
import com.app.music.fragment.GameRefreshCallback;
import com.app.music.fragment.MusicOneDataCallback;
import com.app.music.fragment.MusicOneFragment;
import com.app.music.fragment.MusicOneRequestListener;
import com.app.music.fragment.MusicPlayDialogCallback;
import com.app.music.fragment.MusicTwoFragment;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.MusicListFragment;
import com.app.music.fragment.ChartSongsCallback;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import download.DownloadErrorListener;
import net.HttpRequest;
import playback.PlaybackController;
import playback.PlaybackManager;
import player.PlayerEvents;
import player.PlayerState;
import util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * accept, invoke, getFormattedValue and onConfigureTab ignore caseId and cast payload to one fixed type
 * each. An instance only works for the interface its payload matches.
 */
public final class ResultClickListener implements BaseAdapter.OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy, LabelFormatter, Listeners.Callback, ClickCallback {
        // caseId selects which of the shared item-click handlers below runs
        public final int caseId;
        /**
         * Owner or value cast differently in each method, for example an Exception in accept, a
         * StateInfo in invoke or a SearchActivity in onConfigureTab.
         */
        public final Object payload;

    public ResultClickListener(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final void accept(Object o) {
        // The stored exception is delivered to whichever error listener is passed in, so one
        // instance can report the same failure to several listeners.
        Exception exc = (Exception) payload;
        ((DownloadErrorListener.DownloadErrorInfo) o).onError(exc);
    }

    @Override
    public final void invoke(Object o) {
        PlayerState.StateInfo info = (PlayerState.StateInfo) payload;
        ((PlayerEvents.PlayerEventListener) o).onMediaMetadataChanged(info.outer.metadata);
    }

    @Override
    public final void onItemClick(View itemView, Object clickedItem, int position) {
        // Cases 0, 1, 3 and 4 are explicit. 2 and any other value run the music queue branch with
        // a ChartSongsCallback payload.
        switch (caseId) {
            case 0:
                AppDetailsActivity holder = (AppDetailsActivity) payload;
                AppDetailsActivity.onItemClicked(holder, itemView, (HashMap) clickedItem, position);
                break;
            case 1:
                MusicKgSearchCallback listener = (MusicKgSearchCallback) payload;
                HashMap<String, Object> mapResultItem = (HashMap<String, Object>) clickedItem;
                AppUtils.showProgress(listener.activity.context);
                HttpRequest httpRequest = new HttpRequest();
                // The URL is built from these parts in order: a decoded base, the keyword at the
                // activity's current index, a decoded separator, position + 1 as a one-based
                // number, another separator, and the URI-encoded search text. For the first row,
                // position 0, the number is 1. An index outside the keyword array throws here.
                httpRequest.url = MusicKgSearchCallback.decryptString("6c223e3a3d772b3e663e3e67783e3a23263b3d3f37232c236573337f702f2778753d060a202c3624183c41602626717533372b666927223f76693a2a333b23337a") + MusicKgActivity.getKeywords(listener.activity)[MusicKgActivity.getKeywordIndex(listener.activity)] + MusicKgSearchCallback.decryptString("227625266e363b28766d") + (position + 1) + MusicKgSearchCallback.decryptString("2275202a64") + Uri.encode(String.valueOf(listener.activity.binding.textInputEditText1.getText()));
                // The request runs asynchronously and MusicKgResponseCallback handles the reply. The
                // progress shown above is not closed in this method.
                httpRequest.getCall().enqueue(new MusicKgResponseCallback(listener));
                break;
            case 3:
                GameRefreshCallback gameCallback = (GameRefreshCallback) payload;
                HashMap<String, Object> clickedItem2 = (HashMap<String, Object>) clickedItem;
                Intent intent = new Intent();
                // The extra is a decoded prefix plus a field taken from the fragment's list at
                // position, not from clickedItem2, so that list must match the adapter order.
                intent.putExtra(GameRefreshCallback.decodeString("526079"), GameRefreshCallback.decodeString("4f7b6763642e72673f67673e3077656124276c76") + ((HashMap) GameFragment.getListMap(gameCallback.fragment).get(position)).get(GameRefreshCallback.decodeString("526079")));
                intent.setClass(gameCallback.fragment.context, GameBrowserActivity.class);
                gameCallback.fragment.startActivity(intent);
                break;
            case 4:
                MusicOneRequestListener requestListener = (MusicOneRequestListener) payload;
                HashMap<String, Object> item = (HashMap<String, Object>) clickedItem;
                AppUtils.showProgress(requestListener.fragment.context);
                HttpRequest httpRequest2 = new HttpRequest();
                // The request URL wraps a field of the clicked row, with a decoded substring
                // removed, between a decoded base and a decoded suffix.
                httpRequest2.url = MusicOneFragment.decodeText("5d2935317f20357776702b372d74783874743e272a682f692f323c3e3c23696929343c3b323d3c3b3a3f3d2b2469672d332f3f1f186c") + AppUtils.replaceText(String.valueOf(item.get(MusicOneFragment.decodeText("782d332f3f242e38"))), MusicOneFragment.decodeText("782d332f3f29"), "") + MusicOneFragment.decodeText("137b293531361512202034337b39226122210d186c303a676531356666292c39686129293561327a793032652b7a333731336969683f363366");
                // MusicOneDataCallback gets the same request listener, so the reply can reach the
                // fragment that started the request.
                httpRequest2.getCall().enqueue(new MusicOneDataCallback(requestListener));
                break;
            default:
                ChartSongsCallback playListCallback = (ChartSongsCallback) payload;
                HashMap<String, Object> mapMusicItem = (HashMap<String, Object>) clickedItem;
                ArrayList<MediaBrowserCompat.MediaItem> queue = new ArrayList<>();
                // Each chart row becomes a playable MediaItem in list order, read through the
                // lowercase name, artist and id keys, so position indexes the same song in the
                // queue.
                for (HashMap<String, Object> map : MusicListFragment.getPlayList(playListCallback.fragment)) {
                    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, String.valueOf(map.get("name")));
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, String.valueOf(map.get("artist")));
                    builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(map.get("id")));
                    MediaMetadataCompat metadata = builder.build();
                    queue.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                }
                // Queue, static play list and position are all set before play is called, so the
                // shared playback state already refers to the clicked row.
                PlaybackController.getInstance().queue = queue;
                MusicActivity.playList = MusicListFragment.getPlayList(playListCallback.fragment);
                PlaybackController.getInstance().currentPosition = position;
                PlaybackManager.getInstance().controller.getPlayer().play();
                break;
        }
    }

    @Override
    public final String getFormattedValue(float value) {
        // The int cast truncates toward zero before the fragment formats the value as time, so
        // 12.9 becomes 12.
        return ((MusicPlayDialogCallback) payload).outerListener.fragment.formatTime((int) value);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SearchActivity holder = (SearchActivity) payload;
        // The activity supplies the title, receiving the tab together with its zero-based index
        // from the mediator.
        holder.setTabTitle(tab, position);
    }
}
