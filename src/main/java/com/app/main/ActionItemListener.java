/*
 * Adapter item clicks and listener callbacks from several screens go through one class, whose
 * caseId picks the handler and whose payload is cast to the owner that handler needs. onItemClick
 * does one of three things: it delegates to a static helper on the owning activity, builds an
 * intent for a folder entry from a HashMap row, or rebuilds the shared playback queue from a music
 * list and starts playing at the clicked row. invoke forwards a stored value to a player event
 * listener or runs an action target against the payload. Every branch casts without checking, so
 * the payload type must match the caseId.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import app.ui.actions.ActionTarget;
import callback.Listeners;
import com.app.ayrjk.base.BaseAdapter;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.MusicListFragment;
import com.app.music.fragment.SearchResultsCallback;
import com.google.gson.Gson;
import playback.PlaybackController;
import playback.PlaybackManager;
import player.PlayerEvents;
import player.PlayerStateHolder;
import util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActionItemListener implements BaseAdapter.OnItemClickListener, Listeners.Callback {
        // caseId selects which of the shared handlers below runs for the payload
        public final int caseId;
        /**
         * Owner object cast per case: PlayerStateHolder or ActionTarget.ActionCallback for invoke,
         * and a screen or callback holder for onItemClick.
         */
        public final Object payload;

    public ActionItemListener(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }


    @Override
    public final void invoke(Object o) {
        // Only caseId 4 is special here. Every other value, including those used for item clicks,
        // treats payload as an ActionCallback.
        switch (caseId) {
            case 4:
                PlayerStateHolder holder = (PlayerStateHolder) payload;
                ((PlayerEvents.PlayerEventListener) o).onPlaybackSuppressionReasonChanged(holder.playbackSuppressionReason);
                break;
            default:
                ActionTarget.ActionCallback actionCallback = (ActionTarget.ActionCallback) payload;
                ((ActionTarget) o).perform(actionCallback);
                break;
        }
    }

    @Override
    public final void onItemClick(View itemView, Object clickedItem, int position) {
        // Cases 0 to 2 are explicit. Any other caseId runs the music queue branch, so payload must
        // then be a SearchResultsCallback.
        switch (caseId) {
            case 0:
                GameSearchActivity holder = (GameSearchActivity) payload;
                GameSearchActivity.onResultItemClicked(holder, itemView, (HashMap) clickedItem, position);
                break;
            case 1:
                FolderItemHandler callback = (FolderItemHandler) payload;
                HashMap<String, Object> item = (HashMap<String, Object>) clickedItem;
                // The row is routed three ways. If one decoded field equals a decoded value and a
                // second field lacks a decoded substring, the value under a decoded key is opened
                // with an implicit intent. If that substring is present, a nested folder screen
                // opens. Otherwise the details screen opens.
                if (String.valueOf(item.get(FolderItemHandler.decodeHexXor("363e373b"))).equals(FolderItemHandler.decodeHexXor("2b3f3d24")) && !String.valueOf(item.get(FolderItemHandler.decodeHexXor("3139202c"))).contains(FolderItemHandler.decodeHexXor("a35435477b29776539"))) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(FolderItemHandler.decodeHexXor("242b2e323922296e63233e352f3e7e6b2633392225645c3b2836"));
                        Uri content_url = Uri.parse(String.valueOf(item.get(FolderItemHandler.decodeHexXor("30233a"))));
                        intent.setData(content_url);
                        // Exceptions such as having no activity able to handle the URI are printed
                        // and swallowed, so the click silently does nothing.
                        callback.owner.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(item.get(FolderItemHandler.decodeHexXor("3139202c"))).contains(FolderItemHandler.decodeHexXor("a35435477b29776539"))) {
                    // The same folder activity is started again for the child entry. Its extra is
                    // a decoded prefix, then the parent's extra with that prefix replaced by a
                    // second decoded string, then that second string and a value from the clicked
                    // row.
                    Intent intent = new Intent(callback.owner.context, LanzouFolderActivity.class);
                    intent.putExtra(FolderItemHandler.decodeHexXor("30233a"), FolderItemHandler.decodeHexXor("2d382420") + AppUtils.replaceText(callback.owner.getIntent().getStringExtra(FolderItemHandler.decodeHexXor("30233a")), FolderItemHandler.decodeHexXor("2d382420"), FolderItemHandler.decodeHexXor("6b69282666")) + FolderItemHandler.decodeHexXor("6b69282666") + item.get(FolderItemHandler.decodeHexXor("2c29")));
                    // The integer extra is copied from the parent intent with 0 as the default, so
                    // it carries down through every nested level.
                    intent.putExtra(FolderItemHandler.decodeHexXor("353b383e39392225"), callback.owner.getIntent().getIntExtra(FolderItemHandler.decodeHexXor("353b383e39392225"), 0));
                    callback.owner.startActivity(intent);
                } else {
                    Intent intent = new Intent(callback.owner.context, AppDetailsActivity.class);
                    // Replacing with an empty string removes every occurrence of a decoded
                    // substring from that field before it is passed on.
                    intent.putExtra(FolderItemHandler.decodeHexXor("3139393c2d"), String.valueOf(item.get(FolderItemHandler.decodeHexXor("2b2b282c1e1a2924"))).replace(FolderItemHandler.decodeHexXor("6b6b353f"), ""));
                    intent.putExtra(FolderItemHandler.decodeHexXor("363e373b"), String.valueOf(item.get(FolderItemHandler.decodeHexXor("363e373b"))));
                    intent.putExtra(FolderItemHandler.decodeHexXor("3139202c"), String.valueOf(item.get(FolderItemHandler.decodeHexXor("3139202c"))));
                    intent.putExtra(FolderItemHandler.decodeHexXor("2c20282226"), FolderItemHandler.decodeHexXor("2d382420276d312462202822266f7d3c2431312424656928266662202822266e622e2864") + item.get(FolderItemHandler.decodeHexXor("2c2e28")));
                    // Unlike the folder branch, the appended value is read from getFolderList at
                    // position rather than from the clicked map, so that list must stay in the
                    // same order as the adapter's rows.
                    intent.putExtra(FolderItemHandler.decodeHexXor("30233a"), FolderItemHandler.decodeHexXor("2d382420") + AppUtils.replaceText(callback.owner.getIntent().getStringExtra(FolderItemHandler.decodeHexXor("30233a")), FolderItemHandler.decodeHexXor("2d382420"), FolderItemHandler.decodeHexXor("6b69282666")) + FolderItemHandler.decodeHexXor("6b69282666") + ((HashMap) LanzouFolderActivity.getFolderList(callback.owner).get(position)).get(FolderItemHandler.decodeHexXor("2c29")));
                    // The folder data is serialized with Gson, so the details screen receives it
                    // as one JSON string extra.
                    intent.putExtra(FolderItemHandler.decodeHexXor("29213e23"), new Gson().toJson(LanzouFolderActivity.getFolderData(callback.owner)));
                    intent.putExtra(FolderItemHandler.decodeHexXor("353b383e39392225"), callback.owner.getIntent().getIntExtra(FolderItemHandler.decodeHexXor("353b383e39392225"), 0));
                    callback.owner.startActivity(intent);
                }
                break;
            case 2:
                VideoParseActivity videoParseActivity = (VideoParseActivity) payload;
                VideoParseActivity.dispatchOpenMovie(videoParseActivity, itemView, (HashMap) clickedItem, position);
                break;
            default:
                SearchResultsCallback holder3 = (SearchResultsCallback) payload;
                HashMap<String, Object> itemMap = (HashMap<String, Object>) clickedItem;
                ArrayList<MediaBrowserCompat.MediaItem> queue = new ArrayList<>();
                // Each row of the fragment's play list becomes one playable MediaItem. List order
                // is kept, so position indexes the same song in the queue.
                for (HashMap<String, Object> map : MusicListFragment.getPlayList(holder3.outer)) {
                    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, String.valueOf(map.get("SONGNAME")));
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, String.valueOf(map.get("ARTIST")));
                    builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, AppUtils.replaceText(String.valueOf(map.get("MUSICRID")), "MUSIC_", ""));
                    MediaMetadataCompat metadata = builder.build();
                    queue.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                }
                // The queue, the activity's static play list and the current position are all
                // replaced before play is called, so playback is triggered only after the shared
                // state points at the clicked row.
                PlaybackController.getInstance().queue = queue;
                // getPlayList is called a second time. The static copy must hold the same rows as
                // the queue built above for position to refer to the same song in both.
                MusicActivity.playList = MusicListFragment.getPlayList(holder3.outer);
                PlaybackController.getInstance().currentPosition = position;
                PlaybackManager.getInstance().controller.getPlayer().play();
                break;
        }
    }
}
