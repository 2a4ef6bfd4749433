/*
 * Lets the user type or paste a video link, send it to a chosen parse API and play the result in
 * an embedded player, with right-side drawers for playback speed and screen scale. initActivity
 * sets up the toolbar, the player and its control components, the input field, the buttons and the
 * movie list. Parsing goes through getVideoUrl, which configures the shared VideoParser and hands
 * its results to a VideoParseCallback. The fields api, position, speed and proportion are shared
 * state: the options dialog rewrites api and position, and each drawer reads and rewrites speed or
 * proportion every time it is built. The listener classes reach the private handlers through the
 * public static dispatch and accessor methods.
 */
package com.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.media.StringConcat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.adapter.VideoParseAdapter;
import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityVideoParsseBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;

import component.CompleteView;
import component.ErrorView;
import component.GestureView;
import component.PrepareView;
import component.TitleView;
import controller.VideoController;
import com.lxj.xpopup.enums.PopupPosition;
import parse.VideoParser;
import util.AppUtils;
import view.ControlView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.internal.MediaExtensionStrategy;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VideoParseActivity extends BaseActivity<ActivityVideoParsseBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Index into FirstActivity.movies_api of the selected API. It preselects that row when the API
     * dialog opens and changes only when onApiChosen finds a checked row.
     */
    private int position = 0;
    /**
     * Prefix handed to the parser. initActivity sets it from the first movies_api entry, so that
     * list must hold at least one map before this activity opens.
     */
    private String api;
    private VideoController controller;
    /**
     * Label of the current playback speed. The speed drawer compares it with each option when it
     * is built to decide which row to highlight, and every speed button overwrites it.
     */
    private String speed = stringDecrypt("", 65);
    /**
     * Label of the current scale mode. The scale drawer reads it when it is built and each of its
     * buttons overwrites it, so the choice survives closing and reopening the drawer.
     */
    private String proportion = stringDecrypt("", 65);

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // A uiMode of 33 is UI_MODE_TYPE_NORMAL (1) combined with UI_MODE_NIGHT_YES (32). Any
        // other value, including night mode on another device type, counts as light and gets dark
        // bar icons.
        boolean isLightMode = getResources().getConfiguration().uiMode != 33;
        immersionBar.statusBarDarkFont(isLightMode);
        immersionBar.navigationBarDarkIcon(isLightMode);
        immersionBar.init();

        // Registering the toolbar as the action bar is what lets onCreateOptionsMenu put its item
        // there.
        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle(stringDecrypt("", 65));
        binding.ctl.setSubtitle(stringDecrypt("", 65));
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(5, this));

        // The player factory is set here, ahead of any playback, so every stream this view plays
        // later uses the Exo-backed player.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());

        // Every control component is attached to this controller before setVideoController hands
        // it to the video view.
        controller = new VideoController(this);

        CompleteView completeView = new CompleteView(this);
        controller.addControlComponent(completeView);

        ErrorView errorView = new ErrorView(this);
        controller.addControlComponent(errorView);

        GestureView gestureView = new GestureView(this);
        controller.addControlComponent(gestureView);

        PrepareView prepareView = new PrepareView(this);
        controller.addControlComponent(prepareView);

        TitleView titleView = new TitleView(this);
        controller.addControlComponent(titleView);

        // The speed and scale buttons sit inside this control bar, so their listeners are attached
        // before the bar joins the controller.
        ControlView controlView = new ControlView(this);

        controlView.findViewById(R.id.speed).setOnClickListener(new ClickDispatcher(4, this));

        controlView.findViewById(R.id.proportion_button).setOnClickListener(new ActionClickListener3(2, this));

        controller.addControlComponent(controlView);

        binding.videoview.setVideoController(controller);

        // get(0) throws if movies_api is empty. The first API stays the default until the user
        // confirms another in the dialog.
        api = String.valueOf(FirstActivity.movies_api.get(0).get(stringDecrypt("", 65)));

        // Only onTextChanged does work here: any edit hides the error that onParseClicked shows
        // for an empty field.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                binding.textInputLayout1.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Both this listener and the one below are given this activity, which is the argument the
        // static dispatch methods require.
        binding.fab.setOnClickListener(new IconClickListener(3, this));

        binding.textInputLayout1.setEndIconOnClickListener(new ActivityClickListener(this, 2));

        // Starting a delayed transition before the adapter is set lets the list animate its change
        // instead of appearing at once.
        TransitionManager.beginDelayedTransition(binding.moviesRv, new AutoTransition());
        // The adapter reads the static FirstActivity.movies list directly, so that list must be
        // filled before this screen starts.
        VideoParseAdapter moviesAdapter = new VideoParseAdapter(FirstActivity.movies);
        moviesAdapter.setOnItemClickListener(new ActionItemListener(2, this));
        binding.moviesRv.setAdapter(moviesAdapter);
    }

    /**
     * Starts one parse of videourl against api. The current playback is released first so an old
     * stream does not keep playing while the new one loads. Every parser field is set before
     * start(), so the request runs with this call's listener, timeouts and request string.
     */
    private void getVideoUrl(String api, String videourl) {
        AppUtils.showLoading(context);
        binding.videoview.release();
        Toast.makeText(context, stringDecrypt("", 65), Toast.LENGTH_SHORT).show();
        Activity activity = context;
        // The parser is a shared instance, created on first use
        if (VideoParser.instance == null) {
            VideoParser.instance = new VideoParser(activity);
        }
        // Because the instance is shared, the assignments below replace whatever an earlier call
        // left. A later request therefore reports to this activity's new callback.
        VideoParser videoParser = VideoParser.instance;
        // The connect timeout value is larger than the read timeout: 50000 against 15000.
        videoParser.connectTimeout = 50000L;
        videoParser.readTimeout = 15000L;
        // userAgent is static on VideoParser, so this value applies to every use of the parser
        // class. It is taken from the platform WebView default for this context.
        VideoParser.userAgent = WebSettings.getDefaultUserAgent(context);
        videoParser.listener = new VideoParseCallback(this);
        videoParser.downloadListener = new MediaExtensionStrategy();
        // The request is formed from the api prefix and the entered link by StringConcat.concat,
        // in that order.
        videoParser.request = StringConcat.concat(api, videourl);
        videoParser.start();
    }

    /**
     * Opens the speed drawer from the right; both the back key and a tap outside close it.
     * popupInfo is assigned before show() so the popup appears with these settings.
     */
    private void showFirstDrawer(View view) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.popupPosition = PopupPosition.Right;
        popupInfo.isDismissOnBackPressed = true;
        popupInfo.isDismissOnTouchOutside = true;
        BasePopupView popupView = new CustomDrawerPopupView(this.context);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * Opens the scale drawer with the same position and dismiss settings as the speed drawer.
     */
    private void showSecondDrawer(View view) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.popupPosition = PopupPosition.Right;
        popupInfo.isDismissOnBackPressed = true;
        popupInfo.isDismissOnTouchOutside = true;
        BasePopupView popupView = new CustomDrawerPopupView1(this.context);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * Right-side drawer offering five speeds, 0.75, 1.0, 1.25, 1.5 and 2.0, on rows option0 to
     * option4, with button0 to button4 as their tap targets. A choice goes both to the player and
     * to the activity's speed field, so a drawer built later highlights the same row.
     */
    public class CustomDrawerPopupView extends DrawerPopupView {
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
            TextView speed0 = findViewById(R.id.option0);
            TextView speed1 = findViewById(R.id.option1);
            TextView speed2 = findViewById(R.id.option2);
            TextView speed3 = findViewById(R.id.option3);
            TextView speed4 = findViewById(R.id.option4);
            // Each row is tested on its own line, so only rows whose test passes change colour;
            // the others keep the colour from the layout.
            if (speed.equals(stringDecrypt("", 78))) speed0.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            if (speed.equals(stringDecrypt("", 78))) speed1.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            if (speed.equals(stringDecrypt("", 78))) speed2.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            if (speed.equals(stringDecrypt("", 78))) speed3.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            if (speed.equals(stringDecrypt("", 78))) speed4.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            // The first TextView passed is the row being chosen. The order of the rest matches the
            // parameter lists of the apply methods below.
            findViewById(R.id.button0).setOnClickListener(new DrawerPopupClickListener2(this, speed0, speed1, speed2, speed3, speed4, 0));
            findViewById(R.id.button1).setOnClickListener(new NormalSpeedClickListener(this, speed1, speed0, speed2, speed3, speed4, 0));
            findViewById(R.id.button2).setOnClickListener(new DrawerClickListener2(this, speed2, speed1, speed0, speed3, speed4, 0));
            findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row option3 stands for 1.5x. The player speed is set first, then the saved
                    // label, then the row colours.
                    binding.videoview.setSpeed(1.5f);
                    speed = stringDecrypt("", 78);
                    speed3.setTextColor(Color.parseColor(stringDecrypt("", 78)));
                    speed1.setTextColor(Color.parseColor(stringDecrypt("", 78)));
                    speed2.setTextColor(Color.parseColor(stringDecrypt("", 78)));
                    speed0.setTextColor(Color.parseColor(stringDecrypt("", 78)));
                    speed4.setTextColor(Color.parseColor(stringDecrypt("", 78)));
                }
            });
            findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row option4 stands for 2.0x, handled in the same order as the 1.5x button.
                    binding.videoview.setSpeed(2.0f);
                    speed = stringDecrypt("", 78);
                    speed4.setTextColor(Color.parseColor(stringDecrypt("", 78)));
                    speed1.setTextColor(Color.parseColor(stringDecrypt("", 78)));
                    speed2.setTextColor(Color.parseColor(stringDecrypt("", 78)));
                    speed3.setTextColor(Color.parseColor(stringDecrypt("", 78)));
                    speed0.setTextColor(Color.parseColor(stringDecrypt("", 78)));
                }
            });
        }

        /**
         * Applies 0.75x for row option0. The first parameter is the chosen row and is coloured
         * first; the trailing View is not used in the body.
         */
        private void applySpeed075(TextView speed0, TextView speed1, TextView speed2, TextView speed3,
                                   TextView speed4, View view) {
            binding.videoview.setSpeed(0.75f);
            speed = stringDecrypt("", 78);
            speed0.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            speed1.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            speed2.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            speed3.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            speed4.setTextColor(Color.parseColor(stringDecrypt("", 78)));
        }

        /**
         * Applies 1.0x for row option1. Callers pass speed1 first, so the argument order differs
         * from the order of the rows.
         */
        private void applySpeed100(TextView speed1, TextView speed0, TextView speed2, TextView speed3,
                                   TextView speed4, View view) {
            binding.videoview.setSpeed(1.0f);
            speed = stringDecrypt("", 78);
            speed1.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            speed0.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            speed2.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            speed3.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            speed4.setTextColor(Color.parseColor(stringDecrypt("", 78)));
        }

        /**
         * Applies 1.25x for row option2, with speed2 passed first and speed0 moved into its slot.
         */
        private void applySpeed125(TextView speed2, TextView speed1, TextView speed0, TextView speed3,
                                   TextView speed4, View view) {
            binding.videoview.setSpeed(1.25f);
            speed = stringDecrypt("", 78);
            speed2.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            speed1.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            speed0.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            speed3.setTextColor(Color.parseColor(stringDecrypt("", 78)));
            speed4.setTextColor(Color.parseColor(stringDecrypt("", 78)));
        }

        // Decodes a hex string obfuscated with a chained XOR
        public static String stringDecrypt(String p1, int p2) {
            try {
                byte[] cipherB, outB;
                byte bKey;

                int len = (p1.length()) / 2;
                char[] dataC = p1.toCharArray();
                cipherB = new byte[len];
                for (int n = 0; n < len; ++n) {
                    cipherB[n] = (byte) ("".indexOf(dataC[n * 2]) << 4 | "".indexOf(dataC[n * 2 + 1]));
                }
                // Key byte for every position after the first. Calls in this drawer pass p2 = 78
                // (0x4E), which gives 0x4E ^ 0x63 = 0x2D.
                bKey = (byte) (p2 ^ 0x63);
                outB = new byte[len];
                // The first byte is masked with a fixed 0x11 instead of the key.
                outB[0] = (byte) (
                        cipherB[0] ^ 0x11
                );
                // Each output byte depends on the previous one, so bytes must be produced in
                // order. With cipher bytes 0x31, 0x05 and key 0x2D: out[0] = 0x31 ^ 0x11 = 0x20,
                // and out[1] = 0x20 ^ 0x05 ^ 0x2D = 0x08.
                for (int n = 1; n < len; ++n) {
                    outB[n] = (byte) (
                            outB[n - 1] ^ cipherB[n] ^ bKey
                    );
                }
                return new String(outB, "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        // Static entry points used by the click listener classes
        public static void dispatchSpeed125(CustomDrawerPopupView popupView, TextView view1, TextView view2,
                                            TextView view3, TextView view4, TextView view5, View view6) {
            // Forwards the arguments unchanged, keeping the chosen row in first place.
            popupView.applySpeed125(view1, view2, view3, view4, view5, view6);
        }

        public static void dispatchSpeed100(CustomDrawerPopupView popupView, TextView view1, TextView view2,
                                            TextView view3, TextView view4, TextView view5, View view6) {
            popupView.applySpeed100(view1, view2, view3, view4, view5, view6);
        }

        public static void dispatchSpeed075(CustomDrawerPopupView popupView, TextView view1, TextView view2,
                                            TextView view3, TextView view4, TextView view5, View view6) {
            popupView.applySpeed075(view1, view2, view3, view4, view5, view6);
        }
    }

    /**
     * Right-side drawer offering five scale modes: default, 16:9, original, match parent and
     * center crop, on rows option0 to option4. A choice goes to the player and to the activity's
     * proportion field, which the next drawer reads to pick its highlighted row.
     */
    public class CustomDrawerPopupView1 extends DrawerPopupView {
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
            TextView proportion0 = findViewById(R.id.option0);
            TextView proportion1 = findViewById(R.id.option1);
            TextView proportion2 = findViewById(R.id.option2);
            TextView proportion3 = findViewById(R.id.option3);
            TextView proportion4 = findViewById(R.id.option4);
            if (proportion.equals(stringDecrypt("", 89))) proportion0.setTextColor(Color.parseColor(stringDecrypt("", 89)));
            if (proportion.equals(stringDecrypt("", 89))) proportion1.setTextColor(Color.parseColor(stringDecrypt("", 89)));
            if (proportion.equals(stringDecrypt("", 89))) proportion2.setTextColor(Color.parseColor(stringDecrypt("", 89)));
            if (proportion.equals(stringDecrypt("", 89))) proportion3.setTextColor(Color.parseColor(stringDecrypt("", 89)));
            if (proportion.equals(stringDecrypt("", 89))) proportion4.setTextColor(Color.parseColor(stringDecrypt("", 89)));
            findViewById(R.id.button0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The scale type goes to the player before the saved label is changed, then
                    // every row is recoloured starting with the chosen one.
                    binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                    proportion = stringDecrypt("", 89);
                    proportion0.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                    proportion1.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                    proportion2.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                    proportion3.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                    proportion4.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                }
            });
            findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
                    proportion = stringDecrypt("", 89);
                    proportion1.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                    proportion0.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                    proportion2.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                    proportion3.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                    proportion4.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                }
            });
            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL);
                    proportion = stringDecrypt("", 89);
                    proportion2.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                    proportion1.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                    proportion0.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                    proportion3.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                    proportion4.setTextColor(Color.parseColor(stringDecrypt("", 89)));
                }
            });
            // The chosen row proportion3 goes first and proportion0 takes its slot, matching
            // applyScaleType3's parameters. Button4 does the same with proportion4 and
            // proportion0.
            findViewById(R.id.button3).setOnClickListener(new DrawerPopupClickListener(this, proportion3, proportion1, proportion2, proportion0, proportion4, 0));
            findViewById(R.id.button4).setOnClickListener(new DrawerClickListener(this, proportion4, proportion1, proportion2, proportion3, proportion0, 0));
        }

        /**
         * Applies MATCH_PARENT scaling for row option3. The trailing View is not used.
         */
        private void applyScaleType3(TextView proportion3, TextView proportion1, TextView proportion2,
                                     TextView proportion0, TextView proportion4, View view) {
            binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
            proportion = stringDecrypt("", 89);
            proportion3.setTextColor(Color.parseColor(stringDecrypt("", 89)));
            proportion1.setTextColor(Color.parseColor(stringDecrypt("", 89)));
            proportion2.setTextColor(Color.parseColor(stringDecrypt("", 89)));
            proportion0.setTextColor(Color.parseColor(stringDecrypt("", 89)));
            proportion4.setTextColor(Color.parseColor(stringDecrypt("", 89)));
        }

        /**
         * Applies CENTER_CROP scaling for row option4, with proportion0 passed in the fifth slot.
         */
        private void applyScaleType5(TextView proportion4, TextView proportion1, TextView proportion2,
                                     TextView proportion3, TextView proportion0, View view) {
            binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
            proportion = stringDecrypt("", 89);
            proportion4.setTextColor(Color.parseColor(stringDecrypt("", 89)));
            proportion1.setTextColor(Color.parseColor(stringDecrypt("", 89)));
            proportion2.setTextColor(Color.parseColor(stringDecrypt("", 89)));
            proportion3.setTextColor(Color.parseColor(stringDecrypt("", 89)));
            proportion0.setTextColor(Color.parseColor(stringDecrypt("", 89)));
        }

        // Decodes a hex string obfuscated with a chained XOR
        public static String stringDecrypt(String p1, int p2) {
            try {
                byte[] cipherB, outB;
                byte bKey;

                int len = (p1.length()) / 2;
                char[] dataC = p1.toCharArray();
                cipherB = new byte[len];
                for (int n = 0; n < len; ++n) {
                    cipherB[n] = (byte) ("".indexOf(dataC[n * 2]) << 4 | "".indexOf(dataC[n * 2 + 1]));
                }
                bKey = (byte) (p2 ^ 0x23);
                outB = new byte[len];
                outB[0] = (byte) (
                        cipherB[0] ^ 0x11
                );
                for (int n = 1; n < len; ++n) {
                    outB[n] = (byte) (
                            outB[n - 1] ^ cipherB[n] ^ bKey
                    );
                }
                return new String(outB, "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        // Static entry points used by the click listener classes
        public static void dispatchScaleType3(CustomDrawerPopupView1 popupView, TextView view1, TextView view2,
                                              TextView view3, TextView view4, TextView view5, View view6) {
            popupView.applyScaleType3(view1, view2, view3, view4, view5, view6);
        }

        public static void dispatchScaleType5(CustomDrawerPopupView1 popupView, TextView view1, TextView view2,
                                              TextView view3, TextView view4, TextView view5, View view6) {
            popupView.applyScaleType5(view1, view2, view3, view4, view5, view6);
        }
    }

    /**
     * Goes through onBackPressed, so the navigation arrow also leaves fullscreen before it ever
     * closes the screen.
     */
    private void handleBackClick(View v) {
        onBackPressed();
    }

    /**
     * Parses only when the field has text, using the current api value, which the dialog may have
     * changed. Otherwise it turns on the error state, which the TextWatcher in initActivity turns
     * off at the next edit.
     */
    private void onParseClicked(View v) {
        if (!TextUtils.isEmpty(String.valueOf((binding.textInputEditText.getText())))) getVideoUrl(api, String.valueOf((binding.textInputEditText.getText())));
        else {
            binding.textInputLayout1.setErrorEnabled(true);
            binding.textInputLayout1.setError(stringDecrypt("", 65));
        }
    }

    /**
     * Replaces the whole field with the clipboard text. The resulting text change also clears any
     * error through the TextWatcher.
     */
    private void pasteUrlFromClipboard(View v) {
        binding.textInputEditText.setText((AppUtils.readClipboard(context)));
    }

    /**
     * Opens the browser activity, passing one value from the tapped movie's map as an extra.
     * _position and view are not used.
     */
    private void openMovieInBrowser(View view, HashMap<String, Object> _data, int _position) {
        startActivity(new Intent(context, VideoParseBrowserActivity.class).putExtra(stringDecrypt("", 65), String.valueOf(_data.get(stringDecrypt("", 65)))));
    }

    /**
     * Runs from the dialog's positive button. The checked row is read from the list because the
     * single-choice list has no listener of its own. -1 means nothing is checked and leaves api
     * and position unchanged. For example, checking row 2 sets api from movies_api.get(2) and
     * position to 2, so the next dialog opens with row 2 selected.
     */
    private void onApiChosen(DialogInterface dialog, int which) {
        int sp = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (sp != -1) {
            api = String.valueOf(FirstActivity.movies_api.get(sp).get(stringDecrypt("", 65)));
            position = sp;
            Toast.makeText(context, stringDecrypt("", 65), Toast.LENGTH_SHORT).show();
        }
    }

    // Static entry points used by the click listener classes
    public static void dispatchShowSecondDrawer(VideoParseActivity activity, View view) {
        activity.showSecondDrawer(view);
    }

    public static void dispatchApiChosen(VideoParseActivity activity, DialogInterface dialog, int which) {
        activity.onApiChosen(dialog, which);
    }

    /**
     * These accessors let outside listener classes read and write the private speed and proportion
     * fields. A write changes which row the next drawer highlights.
     */
    public static String getProportion(VideoParseActivity activity) {
        return activity.proportion;
    }

    public static void dispatchOpenMovie(VideoParseActivity activity, View view, HashMap map, int position) {
        activity.openMovieInBrowser(view, map, position);
    }

    public static void setSpeed(VideoParseActivity activity, String speed) {
        activity.speed = speed;
    }

    public static void dispatchBackClick(VideoParseActivity activity, View view) {
        activity.handleBackClick(view);
    }

    public static void setProportion(VideoParseActivity activity, String proportion) {
        activity.proportion = proportion;
    }

    public static void dispatchShowFirstDrawer(VideoParseActivity activity, View view) {
        activity.showFirstDrawer(view);
    }

    public static String getSpeed(VideoParseActivity activity) {
        return activity.speed;
    }

    public static void dispatchParseClicked(VideoParseActivity activity, View view) {
        activity.onParseClicked(view);
    }

    public static void dispatchPasteUrl(VideoParseActivity activity, View view) {
        activity.pasteUrlFromClipboard(view);
    }

    /**
     * Outside fullscreen, this closes the screen with the exit transition. In fullscreen it only
     * leaves fullscreen and the activity stays open: the orientation is reset to unspecified first
     * so the system may rotate again, then the player exits fullscreen.
     */
    @Override
    public void onBackPressed() {
        if (!binding.videoview.isFullScreen()) supportFinishAfterTransition();
        else {
            Activity activity = PlayerUtils.scanForActivity(context);
            // If no activity is found for the context, this press does nothing.
            if (activity != null && binding.videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                binding.videoview.stopFullScreen();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu _menu) {
        // Item id 0 is the case handled in onOptionsItemSelected. SHOW_AS_ACTION_ALWAYS keeps it
        // on the toolbar rather than in the overflow menu.
        _menu.add(0, 0, 0, stringDecrypt("", 65)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(_menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem _item) {
        int _id = _item.getItemId();
        switch (_id) {
            case 0:
                // Builds one label per API in movies_api order, so a row index in the dialog is
                // also an index into movies_api, which onApiChosen relies on.
                final String[] movies = new String[FirstActivity.movies_api.size()];
                for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
                    movies[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("", 65)));
                }
                // position preselects the current API. The list has no listener, so nothing
                // changes until the positive button is pressed; the negative button only closes
                // the dialog.
                AlertDialog moviesDialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 65), new VideoParseDialogClickListener(this, 0)).setNegativeButton(stringDecrypt("", 65), null).setSingleChoiceItems(movies, position,null).create();
                moviesDialog.setTitle(stringDecrypt("", 65));
                moviesDialog.show();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(_item);
    }

    @Override
    public void onDestroy() {
        // Releases the player after the base teardown so its media resources go with the screen.
        super.onDestroy();
        binding.videoview.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback while the screen is hidden; onResume below restarts it.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    // Decodes a hex string obfuscated with a chained XOR
    public static String stringDecrypt(String p1, int p2) {
        try {
            byte[] cipherB, outB;
            byte bKey;

            int len = (p1.length()) / 2;
            char[] dataC = p1.toCharArray();
            cipherB = new byte[len];
            for (int n = 0; n < len; ++n) {
                cipherB[n] = (byte) ("".indexOf(dataC[n * 2]) << 4 | "".indexOf(dataC[n * 2 + 1]));
            }
            bKey = (byte) (p2 ^ 0x5B);
            outB = new byte[len];
            outB[0] = (byte) (
                    cipherB[0] ^ 0x60
            );
            for (int n = 1; n < len; ++n) {
                outB[n] = (byte) (
                        outB[n - 1] ^ cipherB[n] ^ bKey
                );
            }
            return new String(outB, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

}
