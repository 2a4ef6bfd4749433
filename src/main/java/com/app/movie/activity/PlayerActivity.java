/*
 * Plays a single video with an ExoPlayer-based VideoView, taking its address and title from the
 * intent extras under URL and TITLE. The controller stacks the library's complete, error, gesture,
 * prepare and title components plus a ControlView whose speed and aspect buttons lead to
 * right-hand drawers. Each drawer is an inner class that reads and writes the activity's speed or
 * proportion index, so a newly opened drawer highlights the last choice. Lifecycle callbacks
 * pause, resume and release the player in step with the activity.
 */
package com.app.movie.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityPlayerBinding;
import com.app.main.ClickDispatcher;
import com.app.main.DrawerClickListener;
import com.app.main.DrawerClickListener2;
import com.app.main.DrawerPopupClickListener;
import com.app.main.DrawerPopupClickListener2;
import com.app.main.NavigationClickListener;
import com.app.main.R;
import com.app.main.VideoParseBrowserActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

import view.ControlView;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/** Plays the URL it is given, with a speed drawer and an aspect drawer opened from the control bar. */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {
    // The extras' keys as PlayVideoClickListener writes them.
    public static final String URL = VideoParseBrowserActivity.decryptString("791b02");
    public static final String TITLE = VideoParseBrowserActivity.decryptString("7801010415");
    /**
     * Index into CustomDrawerPopupView.speeds, not a multiplier; 1 is the 1.0f entry, so the
     * drawer first highlights normal speed.
     */
    private int speed = 1;
    /**
     * Index into CustomDrawerPopupView1.scaleTypes; 0 is SCREEN_SCALE_DEFAULT. Kept on the
     * activity because each drawer is built anew.
     */
    private int proportion = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Set before the URL and start below, so the player created for this playback comes from
        // the ExoPlayer factory.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        StandardVideoController controller = new StandardVideoController(this);
        controller.addControlComponent(new CompleteView(this), new ErrorView(this), new GestureView(this), new PrepareView(this));
        TitleView titleView = new TitleView(this);
        titleView.setTitle(getIntent().getStringExtra(TITLE));
        controller.addControlComponent(titleView);
        ControlView controlView = new ControlView(this);
        // ControlView is one more controller component; its speed button goes through
        // ClickDispatcher and its proportion button through NavigationClickListener, each given an
        // index and this activity.
        controlView.findViewById(R.id.speed).setOnClickListener(new ClickDispatcher(6, this));
        controlView.findViewById(R.id.proportion_button).setOnClickListener(new NavigationClickListener(7, this));
        controller.addControlComponent(controlView);
        binding.videoview.setVideoController(controller);
        binding.videoview.setUrl(getIntent().getStringExtra(URL));
        // Playback starts as soon as the activity initialises.
        binding.videoview.start();
    }

    /**
     * A fresh PopupInfo replaces whatever the popup held, so every drawer opens from the right
     * edge.
     */
    private void showDrawer(BasePopupView popupView) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.popupPosition = PopupPosition.Right;
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    // The chosen option in the theme colour, the others in the list colour.
    private void mark(TextView chosen, TextView... others) {
        chosen.setTextColor(ContextCompat.getColor(context, R.color.color_main));
        for (TextView other : others) other.setTextColor(ContextCompat.getColor(context, R.color.list_text));
    }

    public class CustomDrawerPopupView extends DrawerPopupView {
        /**
         * Multipliers in the order of option0 to option4 in xpopup_speed; speed stores an index
         * into this array, e.g. 3 means 1.5x.
         */
        private final float[] speeds = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

        public CustomDrawerPopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.xpopup_speed;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // Rows map to speeds by position, so this order must agree with the speeds array.
            TextView[] options = {findViewById(R.id.option0), findViewById(R.id.option1), findViewById(R.id.option2), findViewById(R.id.option3), findViewById(R.id.option4)};
            for (TextView option : options) option.setTextColor(ContextCompat.getColor(context, R.color.list_text));
            // Every row is reset to the list colour, then the row at the stored index gets the
            // theme colour; with the starting speed of 1 that is option1, 1.0x.
            options[speed].setTextColor(ContextCompat.getColor(context, R.color.color_main));
            // Rows 0, 3 and 4 call choose directly and rows 1 and 2 go through listener classes;
            // in each case the chosen row comes first and the other four follow, as mark expects.
            findViewById(R.id.button0).setOnClickListener(v -> choose(0, options[0], options[1], options[2], options[3], options[4]));
            findViewById(R.id.button1).setOnClickListener(new DrawerClickListener(this, options[1], options[0], options[2], options[3], options[4], 1));
            findViewById(R.id.button2).setOnClickListener(new DrawerPopupClickListener(this, options[2], options[0], options[1], options[3], options[4], 1));
            findViewById(R.id.button3).setOnClickListener(v -> choose(3, options[3], options[0], options[1], options[2], options[4]));
            findViewById(R.id.button4).setOnClickListener(v -> choose(4, options[4], options[0], options[1], options[2], options[3]));
        }

        /**
         * Applies the multiplier to the player, records the index on the activity for the next
         * drawer, then recolours the rows.
         */
        private void choose(int index, TextView chosen, TextView... others) {
            binding.videoview.setSpeed(speeds[index]);
            speed = index;
            mark(chosen, others);
        }

        /**
         * Selects index 1, 1.0x, with view1 as the highlighted row.
         */
        public static void applySpeed100(CustomDrawerPopupView popupView, TextView view1, TextView view2,
                                         TextView view3, TextView view4, TextView view5, View view) {
            popupView.choose(1, view1, view2, view3, view4, view5);
        }

        /**
         * Selects index 2, 1.25x, with view1 as the highlighted row.
         */
        public static void onOptionClick(CustomDrawerPopupView popupView, TextView view1, TextView view2,
                                         TextView view3, TextView view4, TextView view5, View view) {
            popupView.choose(2, view1, view2, view3, view4, view5);
        }
    }

    public class CustomDrawerPopupView1 extends DrawerPopupView {
        // Default, 16:9, original, fill, crop as in xpopup_proportion.
        private final int[] scaleTypes = {VideoView.SCREEN_SCALE_DEFAULT, VideoView.SCREEN_SCALE_16_9, VideoView.SCREEN_SCALE_ORIGINAL, VideoView.SCREEN_SCALE_MATCH_PARENT, VideoView.SCREEN_SCALE_CENTER_CROP};

        public CustomDrawerPopupView1(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.xpopup_proportion;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            TextView[] options = {findViewById(R.id.option0), findViewById(R.id.option1), findViewById(R.id.option2), findViewById(R.id.option3), findViewById(R.id.option4)};
            for (TextView option : options) option.setTextColor(ContextCompat.getColor(context, R.color.list_text));
            // Same reset-then-highlight as the speed drawer, using proportion, which starts at 0
            // (default scale).
            options[proportion].setTextColor(ContextCompat.getColor(context, R.color.color_main));
            findViewById(R.id.button0).setOnClickListener(v -> choose(0, options[0], options[1], options[2], options[3], options[4]));
            findViewById(R.id.button1).setOnClickListener(v -> choose(1, options[1], options[0], options[2], options[3], options[4]));
            findViewById(R.id.button2).setOnClickListener(v -> choose(2, options[2], options[0], options[1], options[3], options[4]));
            // Rows 3 and 4 go through listener classes, the others call choose directly; the
            // chosen row is always passed first.
            findViewById(R.id.button3).setOnClickListener(new DrawerPopupClickListener2(this, options[3], options[0], options[1], options[2], options[4], 1));
            findViewById(R.id.button4).setOnClickListener(new DrawerClickListener2(this, options[4], options[0], options[1], options[2], options[3], 1));
        }

        /**
         * Sets the player's scale type from scaleTypes, e.g. index 3 gives
         * SCREEN_SCALE_MATCH_PARENT, and remembers the index on the activity.
         */
        private void choose(int index, TextView chosen, TextView... others) {
            binding.videoview.setScreenScaleType(scaleTypes[index]);
            proportion = index;
            mark(chosen, others);
        }

        /**
         * Selects index 3, fill to the parent.
         */
        public static void applyScaleType3(CustomDrawerPopupView1 popupView, TextView view1, TextView view2,
                                           TextView view3, TextView view4, TextView view5, View view) {
            popupView.choose(3, view1, view2, view3, view4, view5);
        }

        /**
         * Selects index 4, centre crop.
         */
        public static void selectOption(CustomDrawerPopupView1 popupView, TextView view1, TextView view2,
                                        TextView view3, TextView view4, TextView view5, View view) {
            popupView.choose(4, view1, view2, view3, view4, view5);
        }
    }

    /**
     * A new speed drawer on each open; its highlight comes from the activity's speed field, not
     * from the popup.
     */
    public static void handleViewClick(PlayerActivity activity, View view) {
        activity.showDrawer(activity.new CustomDrawerPopupView(activity));
    }

    /**
     * A new aspect drawer on each open, highlighted from the proportion field.
     */
    public static void onViewClick(PlayerActivity activity, View view) {
        activity.showDrawer(activity.new CustomDrawerPopupView1(activity));
    }

    @Override
    public void onBackPressed() {
        // The VideoView gets back first, e.g. to leave full screen; only when it returns false
        // does the activity handle it.
        if (!binding.videoview.onBackPressed()) super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the video whenever the activity leaves the foreground; onResume resumes it.
        binding.videoview.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player so its resources do not outlive the activity.
        binding.videoview.release();
    }
}
