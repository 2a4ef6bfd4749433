/*
 * Hosts two fragment pages, songs and lists, in one ViewPager2, and a second pager holding the
 * player view and the queue list. Playback state lives in the PlaybackController and
 * PlaybackManager singletons: this activity reads their MediaPlayer for the play button and
 * slider, sets currentPosition to jump within the queue, and registers a TrackChangeCallback that
 * redraws the player and queue on each track change. A main-thread Handler polls progress once a
 * second from initActivity until onDestroy, which also clears the callback. Static handlers take
 * the activity as an argument and route menu, edit-sheet and player clicks back into it.
 */
package com.app.music.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityMusicBinding;
import com.app.ayrjk.databinding.DialogMusicPlayBinding;
import com.app.ayrjk.databinding.DialogSheetEditBinding;
import com.app.main.DialogActionClickListener;
import com.app.main.ClickDispatcher;
import com.app.main.CopyClickListener;
import com.app.main.DialogClickListener;
import com.app.main.MultiClickListener;
import com.app.main.MusicDialogClickListener;
import com.app.main.NavigationClickListener;
import com.app.main.R;
import com.app.music.adapter.MusicBangListAdapter;
import com.app.music.fragment.MusicListFragment;
import com.app.music.fragment.PlayListFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;

import playback.PlaybackController;
import playback.PlaybackManager;

/**
 * Music: a songs page and a lists page (charts, song lists), and below them the player sheet (the playing track, then the queue).
 * The menu opens search or a song list by id.
 */
public class MusicActivity extends BaseActivity<ActivityMusicBinding> {
    /** The list the queue was last built from. */
    public static ArrayList<HashMap<String, Object>> playList = new ArrayList<>();
    /**
     * Created once in initActivity and returned by Pages, so the edit sheet's search and
     * getMusicList reach the instance on screen.
     */
    public MusicListFragment musicListFragment;
    public PlayListFragment playListFragment;
    /**
     * Inflated without a parent and handed to SheetPages as page 0; TrackChangeCallback also
     * writes to it.
     */
    public DialogMusicPlayBinding playBinding;
    /**
     * Holds the rows built by showQueue; its positions match PlaybackController.queue, which the
     * row click relies on.
     */
    private MusicBangListAdapter queueAdapter;
    /** What the edit sheet's text is for: 0 search, 1 a song list's id. */
    private int editMode;
    /**
     * Bound to the main looper, so progress touches the slider on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Each second, the player's slider takes the playing track's length and position. */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            MediaPlayer player = PlaybackController.getInstance().getPlayer().mediaPlayer;
            if (player != null && player.isPlaying()) {
                // The slider's top is set to the duration first, at least 1 so the range never
                // shrinks to 0; the position is then clamped to it, e.g. a 180000 ms track at
                // 181000 ms reads 180000.
                playBinding.seekbar.setValueTo(Math.max(1, player.getDuration()));
                playBinding.seekbar.setValue(Math.min(player.getCurrentPosition(), playBinding.seekbar.getValueTo()));
            }
            // Reposts itself whether or not anything is playing, so polling continues until
            // onDestroy removes it.
            handler.postDelayed(this, 1000);
        }
    };

    public ActivityMusicBinding getBinding() {
        return binding;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        musicListFragment = new MusicListFragment();
        playListFragment = new PlayListFragment();
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(8, this));
        binding.search.setOnClickListener(new ClickDispatcher(7, this));
        // With two pages, a limit of 1 keeps the other page alive when switching tabs.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(new Pages(this));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(position == 0 ? R.string.music_songs : R.string.music_lists)).attach();

        playBinding = DialogMusicPlayBinding.inflate(getLayoutInflater());
        // The button shows only an icon.
        playBinding.button1.setText(null);
        playBinding.button1.setIconResource(R.drawable.zanting);
        playBinding.button1.setOnClickListener(new MultiClickListener(5, this));
        playBinding.seekbar.addOnChangeListener((slider, value, fromUser) -> {
            MediaPlayer player = PlaybackController.getInstance().getPlayer().mediaPlayer;
            // Only the user's drags seek; the setValue calls from progress also reach this
            // listener with fromUser false and are ignored.
            if (fromUser && player != null) player.seekTo((int) value);
        });
        // Polling starts before any track plays; progress skips the update while the player is
        // null or not playing.
        handler.post(progress);
        RecyclerView queueView = new RecyclerView(this);
        queueView.setLayoutManager(new LinearLayoutManager(this));
        queueAdapter = new MusicBangListAdapter(new ArrayList<>());
        queueAdapter.setOnItemClickListener((view, item, position) -> {
            // Sets the controller's position to the tapped row and plays; this holds because
            // showQueue builds rows in queue order.
            PlaybackController.getInstance().currentPosition = position;
            PlaybackManager.getInstance().controller.getPlayer().play();
        });
        queueView.setAdapter(queueAdapter);
        // The player view is page 0 and the queue page 1, matching SheetPages' view types.
        binding.sheetViewpager.setAdapter(new SheetPages(playBinding.getRoot(), queueView));
        // Registered after playBinding and queueAdapter exist, since the callback writes to both.
        PlaybackController.getInstance().callback = new TrackChangeCallback(this);
    }

    @Override
    protected void onDestroy() {
        // Stops polling and drops the singleton's reference to this activity's callback, so
        // neither outlives the activity.
        handler.removeCallbacks(progress);
        PlaybackController.getInstance().callback = null;
        super.onDestroy();
    }

    /** Shows the playback queue on the sheet's second page. */
    void showQueue() {
        // Rebuilt from scratch on each call; each row carries the media description's title under
        // "name" and subtitle under "artist".
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (MediaBrowserCompat.MediaItem item : PlaybackController.getInstance().queue) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", item.getDescription().getTitle());
            map.put("artist", item.getDescription().getSubtitle());
            list.add(map);
        }
        queueAdapter.setData(list);
    }

    /** The toolbar's menu button: a sheet with search and open-a-song-list. */
    public static void handleViewClick(MusicActivity activity, View view) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        MaterialButton search = new MaterialButton(activity);
        search.setText(R.string.music_search);
        search.setOnClickListener(new CopyClickListener(1, activity, sheet));
        MaterialButton songList = new MaterialButton(activity);
        songList.setText(R.string.music_song_list);
        songList.setOnClickListener(new MusicDialogClickListener(activity, sheet, 2));
        menu.addView(search);
        menu.addView(songList);
        sheet.setContentView(menu);
        sheet.show();
    }

    /**
     * Mode 0, search: closes the menu sheet, then opens the edit sheet.
     */
    public static void onSheetItemClicked(MusicActivity activity, BottomSheetDialog sheet, View view) {
        sheet.dismiss();
        showEditSheet(activity, 0);
    }

    /**
     * Mode 1, song list by id: closes the menu sheet, then opens the edit sheet.
     */
    public static void onSheetItemClick(MusicActivity activity, BottomSheetDialog sheet, View view) {
        sheet.dismiss();
        showEditSheet(activity, 1);
    }

    private static void showEditSheet(MusicActivity activity, int mode) {
        // Stored on the activity, not the sheet, so onEditSheetClick reads whichever mode was
        // opened last.
        activity.editMode = mode;
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        DialogSheetEditBinding edit = DialogSheetEditBinding.inflate(activity.getLayoutInflater());
        // The hint reuses the menu button's label, so the sheet shows what its text is for.
        edit.edit.setHint(mode == 0 ? R.string.music_search : R.string.music_song_list);
        edit.button1.setOnClickListener(new DialogActionClickListener(activity, edit, sheet, 2));
        edit.button2.setOnClickListener(new DialogClickListener(1, sheet));
        sheet.setContentView(edit.getRoot());
        sheet.show();
    }

    public static void onDialogClick(BottomSheetDialog sheet, View view) {
        sheet.dismiss();
    }

    /** The edit sheet's OK: searches for its text, or opens the song list with that id, on the songs page. */
    public static void onEditSheetClick(MusicActivity activity, DialogSheetEditBinding edit, BottomSheetDialog sheet, View view) {
        String text = String.valueOf(edit.edit.getText());
        sheet.dismiss();
        // Switches to the songs page first, since both modes fill musicListFragment.
        activity.binding.viewPager.setCurrentItem(0);
        if (activity.editMode == 0) activity.musicListFragment.search(text);
        else activity.musicListFragment.getMusicList(text);
    }

    public static void onViewClick(MusicActivity activity, View view) {
        activity.finish();
    }

    /** The player's button: pauses or resumes the track, or starts the queue when nothing has played yet. */
    public static void handleMusicClick(MusicActivity activity, View view) {
        // Each branch swaps the icon: pausing sets zanting and resuming sets play, the same icon
        // TrackChangeCallback sets on a new track; the first-play branch leaves the icon to that
        // callback.
        MediaPlayer player = PlaybackController.getInstance().getPlayer().mediaPlayer;
        if (player == null) {
            PlaybackManager.getInstance().controller.getPlayer().play();
        } else if (player.isPlaying()) {
            player.pause();
            activity.playBinding.button1.setIconResource(R.drawable.zanting);
        } else {
            player.start();
            activity.playBinding.button1.setIconResource(R.drawable.play);
        }
    }

    static final class Pages extends FragmentStateAdapter {
        private final MusicActivity activity;

        Pages(MusicActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the activity's existing fragments rather than new ones, so page 0 is
            // musicListFragment and page 1 playListFragment.
            return position == 0 ? activity.musicListFragment : activity.playListFragment;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /** Fixed views as the sheet's pages. */
    static final class SheetPages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final View[] pages;

        SheetPages(View... pages) {
            this.pages = pages;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so onCreateViewHolder picks the page by viewType
            // and each fixed view backs exactly one holder.
            return position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewPager2 requires its pages to match the parent in both directions, so the views
            // are stretched to fill it.
            pages[viewType].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(pages[viewType]) {
            };
        }

        /**
         * Nothing to bind: the views' content is set by the activity and TrackChangeCallback.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return pages.length;
        }
    }
}
