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
import com.app.music.fragment.MusicListFragment$4;
import json.JsonParser;
import playback.PlaybackController;
import playback.PlaybackManager;
import player.PlayerEvents;
import player.PlayerStateHolder;
import util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One listener type serves several call sites. caseId picks the branch, and payload must be the
 * type that branch casts to, or the cast throws ClassCastException.
 */
public final class ActionItemListener implements BaseAdapter.OnItemClickListener, Listeners.Callback {
        // caseId selects which of the shared handlers below runs for the payload
        public final int caseId;
        public final Object payload;

    public ActionItemListener(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }


    @Override
    public final void invoke(Object o) {
        // Only caseId 4 reads a PlayerStateHolder. Every other value treats payload as an
        // ActionCallback.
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
        // then be a MusicListFragment$4.
        switch (caseId) {
            case 0:
                GameSearchActivity holder = (GameSearchActivity) payload;
                GameSearchActivity.handleItemClick(holder, itemView, (HashMap) clickedItem, position);
                break;
            case 1:
                LanzouFolderCallback callback = (LanzouFolderCallback) payload;
                HashMap<String, Object> item = (HashMap<String, Object>) clickedItem;
                // String.valueOf turns a missing key into the text "null" instead of throwing. The
                // third branch runs only when neither of the first two conditions holds.
                if (String.valueOf(item.get(LanzouFolderCallback.decodeHexXor("363e373b"))).equals(LanzouFolderCallback.decodeHexXor("2b3f3d24")) && !String.valueOf(item.get(LanzouFolderCallback.decodeHexXor("3139202c"))).contains(LanzouFolderCallback.decodeHexXor("a35435477b29776539"))) {
                    // Failures such as no activity handling the intent are only printed, so the
                    // click then does nothing.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(LanzouFolderCallback.decodeHexXor("242b2e323922296e63233e352f3e7e6b2633392225645c3b2836"));
                        Uri content_url = Uri.parse(String.valueOf(item.get(LanzouFolderCallback.decodeHexXor("30233a"))));
                        intent.setData(content_url);
                        callback.holder.outer.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(item.get(LanzouFolderCallback.decodeHexXor("3139202c"))).contains(LanzouFolderCallback.decodeHexXor("a35435477b29776539"))) {
                    Intent intent = new Intent(callback.holder.outer.context, LanzouFolderActivity.class);
                    intent.putExtra(LanzouFolderCallback.decodeHexXor("30233a"), LanzouFolderCallback.decodeHexXor("2d382420") + AppUtils.replaceText(callback.holder.outer.getIntent().getStringExtra(LanzouFolderCallback.decodeHexXor("30233a")), LanzouFolderCallback.decodeHexXor("2d382420"), LanzouFolderCallback.decodeHexXor("6b69282666")) + LanzouFolderCallback.decodeHexXor("6b69282666") + item.get(LanzouFolderCallback.decodeHexXor("2c29")));
                    // This int extra is forwarded from the current intent, falling back to 0 when
                    // absent.
                    intent.putExtra(LanzouFolderCallback.decodeHexXor("353b383e39392225"), callback.holder.outer.getIntent().getIntExtra(LanzouFolderCallback.decodeHexXor("353b383e39392225"), 0));
                    callback.holder.outer.startActivity(intent);
                } else {
                    Intent intent = new Intent(callback.holder.outer.context, AppDetailsActivity.class);
                    intent.putExtra(LanzouFolderCallback.decodeHexXor("3139393c2d"), String.valueOf(item.get(LanzouFolderCallback.decodeHexXor("2b2b282c1e1a2924"))).replace(LanzouFolderCallback.decodeHexXor("6b6b353f"), ""));
                    intent.putExtra(LanzouFolderCallback.decodeHexXor("363e373b"), String.valueOf(item.get(LanzouFolderCallback.decodeHexXor("363e373b"))));
                    intent.putExtra(LanzouFolderCallback.decodeHexXor("3139202c"), String.valueOf(item.get(LanzouFolderCallback.decodeHexXor("3139202c"))));
                    intent.putExtra(LanzouFolderCallback.decodeHexXor("2c20282226"), LanzouFolderCallback.decodeHexXor("2d382420276d312462202822266f7d3c2431312424656928266662202822266e622e2864") + item.get(LanzouFolderCallback.decodeHexXor("2c2e28")));
                    // The appended value comes from the folder list at position, not from
                    // clickedItem, so position must index that list.
                    intent.putExtra(LanzouFolderCallback.decodeHexXor("30233a"), LanzouFolderCallback.decodeHexXor("2d382420") + AppUtils.replaceText(callback.holder.outer.getIntent().getStringExtra(LanzouFolderCallback.decodeHexXor("30233a")), LanzouFolderCallback.decodeHexXor("2d382420"), LanzouFolderCallback.decodeHexXor("6b69282666")) + LanzouFolderCallback.decodeHexXor("6b69282666") + ((HashMap) LanzouFolderActivity.getFolderList(callback.holder.outer).get(position)).get(LanzouFolderCallback.decodeHexXor("2c29")));
                    intent.putExtra(LanzouFolderCallback.decodeHexXor("29213e23"), new JsonParser().parse(LanzouFolderActivity.getFolderData(callback.holder.outer)));
                    intent.putExtra(LanzouFolderCallback.decodeHexXor("353b383e39392225"), callback.holder.outer.getIntent().getIntExtra(LanzouFolderCallback.decodeHexXor("353b383e39392225"), 0));
                    callback.holder.outer.startActivity(intent);
                }
                break;
            case 2:
                VideoParseActivity holder2 = (VideoParseActivity) payload;
                VideoParseActivity.openMovieInBrowser(holder2, itemView, (HashMap) clickedItem, position);
                break;
            default:
                MusicListFragment$4 holder3 = (MusicListFragment$4) payload;
                HashMap<String, Object> itemMap = (HashMap<String, Object>) clickedItem;
                // The whole play list is rebuilt on every click, so position indexes the same
                // entries in queue and in MusicActivity.playList.
                ArrayList<MediaBrowserCompat.MediaItem> queue = new ArrayList<>();
                for (HashMap<String, Object> map : MusicListFragment.getPlayList(holder3.outer)) {
                    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
                    // Missing keys become the text "null" rather than failing the build.
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, String.valueOf(map.get("SONGNAME")));
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, String.valueOf(map.get("ARTIST")));
                    builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, AppUtils.replaceText(String.valueOf(map.get("MUSICRID")), "MUSIC_", ""));
                    MediaMetadataCompat metadata = new MediaMetadataCompat(builder.mBundle);
                    // Flag 2 is MediaItem.FLAG_PLAYABLE.
                    queue.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(), 2));
                }
                // The queue, list and start position are assigned before play() so playback starts
                // at the clicked entry.
                PlaybackController.getInstance().queue = queue;
                MusicActivity.playList = MusicListFragment.getPlayList(holder3.outer);
                PlaybackController.getInstance().currentPosition = position;
                PlaybackManager.getInstance().controller.getPlayer().play();
                break;
        }
    }
}
