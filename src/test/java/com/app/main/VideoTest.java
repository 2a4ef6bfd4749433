/*
 * Robolectric tests that drive the video screens through their views and check what they load,
 * show and start. setUp fills the static lists on FirstActivity with two parse API prefixes and
 * one film page, and registers the media address with ShadowMediaPlayer. tearDown empties those
 * lists and nulls the static parser, sniffer and loading-dialog references, so no test sees
 * another's entries or instances. The helpers reach the sniffer's private WebView by reflection
 * and feed its WebViewClient a media request, which makes a parse or sniff succeed without any
 * network. Results are read from the loading dialog, the last URL a shadowed WebView loaded, the
 * latest dialog or toast, and the next started activity.
 */
package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import parse.VideoParser;
import sniffer.VideoSniffer;
import util.AppUtils;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private static final String API1 = "http://127.0.0.1:1/parse1?url=";
    private static final String API2 = "http://127.0.0.1:1/parse2?url=";
    private static final String PAGE = "http://127.0.0.1:1/film/1.html";
    private static final String MEDIA = "http://127.0.0.1:1/media/1.m3u8";

    /**
     * Wraps one address in a single-entry map, the element type the FirstActivity lists take here.
     */
    private static HashMap<String, Object> entry(String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", value);
        return map;
    }

    @Before
    public void setUp() {
        // Order matters: choose(1) picks the second entry, so tests that choose item 1 expect
        // API2.
        FirstActivity.movies_api.add(entry(API1));
        FirstActivity.movies_api.add(entry(API2));
        FirstActivity.movies.add(entry(PAGE));
        // A 60000 ms duration with no preparation delay lets the video view prepare the media
        // address and reach the playing state the first test waits for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEDIA), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        FirstActivity.movies_api.clear();
        FirstActivity.movies.clear();
        FirstActivity.shortvideo_api.clear();
        FirstActivity.atlas_api.clear();
        // The second test asserts that VideoParser.instance is null before any parse, so a parser
        // left over from an earlier test would fail it.
        VideoParser.instance = null;
        VideoSniffer.instance = null;
        AppUtils.loadingDialog = null;
    }

    // The page the sniffer loads: its off-screen WebView.
    private static WebView snifferPage(VideoSniffer sniffer) throws Exception {
        // Reads the private field named webView, so renaming that field breaks every test that
        // uses this helper; passing VideoParser.instance here compiles only because VideoParser is
        // a VideoSniffer.
        Field field = VideoSniffer.class.getDeclaredField("webView");
        field.setAccessible(true);
        return (WebView) field.get(sniffer);
    }

    // The page asks for a media file, as a player inside it would.
    private static void pageRequests(WebView page, String url) {
        // Calls the client's shouldInterceptRequest directly with a bare GET request that is not
        // for the main frame; the returned response is ignored and only the side effects count.
        shadowOf(page).getWebViewClient().shouldInterceptRequest(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
        // Runs the main-thread work the interception posted, such as closing the loading dialog,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setClipboard(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", text));
    }

    /**
     * The navigation icon is an ImageButton child of the Toolbar; any other ImageButton child
     * would be clicked as well.
     */
    private static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }

    private static View endIcon(TextInputLayout layout) {
        // The end icon of the link field is the paste button the tests press.
        return layout.findViewById(com.google.android.material.R.id.text_input_end_icon);
    }

    /**
     * Picks a list item of the latest AlertDialog, counting from 0, and confirms it with the
     * positive button; idling afterwards lets the choice take effect before the next step.
     */
    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(item, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first and returns the first WebView in the tree, or null when there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void parseTypedLinkPlaysResultAndOpensIt() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and binding
        // are ready.
        VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class).setup().get();
        activity.binding.textInputEditText.setText(PAGE);
        activity.binding.fab.performClick();
        assertTrue(AppUtils.loadingDialog.isShowing());
        WebView page = snifferPage(VideoParser.instance);
        // With no API chosen, the first prefix is used, so the sniffer loads API1 + PAGE.
        assertEquals(API1 + PAGE, shadowOf(page).getLastLoadedUrl());

        // Once a media request is seen, the dialog closes and the player layout shows.
        pageRequests(page, MEDIA);
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, activity.binding.layout.getVisibility());
        VideoView video = activity.binding.videoview;
        // Polls until the video view reports playing; this relies on the media info registered in
        // setUp.
        TestSupport.waitFor(() -> video.getCurrentPlayState() == VideoView.STATE_PLAYING);
        activity.binding.button2.performClick();
        // The open button starts an activity whose data is the media address.
        assertEquals(Uri.parse(MEDIA), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void parseNeedsLinkAndChosenApiIsUsedAndFailureEndsLoading() throws Exception {
        VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class).setup().get();
        // An empty link field sets an error and creates no parser.
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout1.isErrorEnabled());
        assertNull(VideoParser.instance);

        // Menu item 0 opens the API list; choosing item 1 makes the parse load API2 + PAGE instead
        // of API1 + PAGE.
        shadowOf(activity).clickMenuItem(0);
        choose(1);
        activity.binding.textInputEditText.setText(PAGE);
        // Typing a link clears the error that the empty click set.
        assertFalse(activity.binding.textInputLayout1.isErrorEnabled());
        activity.binding.fab.performClick();
        assertEquals(API2 + PAGE, shadowOf(snifferPage(VideoParser.instance)).getLastLoadedUrl());
        // No media shows up: the parser gives up and the loading dialog closes with a toast.
        ShadowToast.reset();
        // Moves the main looper's clock 60 seconds ahead so that any delayed give-up the parser
        // posted runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(View.GONE, activity.binding.layout.getVisibility());
    }

    @Test
    public void pasteFillsLinkAndFilmShortcutOpensBrowser() {
        VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class).setup().get();
        setClipboard(PAGE);
        View paste = endIcon(activity.binding.textInputLayout1);
        // With text on the clipboard, the paste icon is expected to be showing.
        assertTrue(paste.isShown());
        paste.performClick();
        assertEquals(PAGE, activity.binding.textInputEditText.getText().toString());

        RecyclerView films = activity.binding.moviesRv;
        // setUp put one page in FirstActivity.movies, so the list lays out exactly one row.
        assertEquals(1, films.getChildCount());
        films.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoParseBrowserActivity.class.getName(), next.getComponent().getClassName());
        // The page address travels to the browser screen as a string extra.
        assertEquals(PAGE, next.getStringExtra(""));
    }

    @Test
    public void backLeavesFullScreenThenScreen() {
        VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class).setup().get();
        // The first navigation click leaves full screen without finishing; only the second
        // finishes the activity.
        activity.binding.videoview.startFullScreen();
        clickNavigation(activity.binding.toolbar);
        assertFalse(activity.binding.videoview.isFullScreen());
        assertFalse(activity.isFinishing());
        clickNavigation(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void browserLoadsPageFollowsTitleReloadsAndSniffsVideo() throws Exception {
        VideoParseBrowserActivity activity = Robolectric.buildActivity(VideoParseBrowserActivity.class,
                new Intent().putExtra("", PAGE)).setup().get();
        WebView web = findWebView(activity.binding.web);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // Calling the chrome client's onReceivedTitle directly plays the page reporting its title,
        // which the toolbar is expected to take.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Film 1");
        assertEquals("Film 1", activity.binding.toolbar.getTitle().toString());
        activity.binding.tipHide.performClick();
        assertEquals(View.GONE, activity.binding.tipLayout.getVisibility());
        // Menu item 0 reloads the page once; menu item 1 starts a sniff through the chosen API.
        shadowOf(activity).clickMenuItem(0);
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // This time the sniff runs through VideoSniffer.instance rather than the parser, and
        // choose(1) makes it load API2 + PAGE.
        shadowOf(activity).clickMenuItem(1);
        choose(1);
        assertTrue(AppUtils.loadingDialog.isShowing());
        WebView page = snifferPage(VideoSniffer.instance);
        assertEquals(API2 + PAGE, shadowOf(page).getLastLoadedUrl());
        pageRequests(page, MEDIA);
        assertFalse(AppUtils.loadingDialog.isShowing());
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // The result dialog's message holds the media address that was found; its positive button
        // copies that address to the clipboard.
        assertTrue(((TextView) result.findViewById(android.R.id.message)).getText().toString().contains(MEDIA));
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(MEDIA, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shortVideoChecksLinkPastesChoosesApiAndOpensDownloads() {
        // Short-video APIs are added only here, because setUp does not fill shortvideo_api;
        // tearDown clears them.
        FirstActivity.shortvideo_api.add(entry(API1));
        FirstActivity.shortvideo_api.add(entry(API2));
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout1.isErrorEnabled());

        setClipboard(PAGE);
        View paste = endIcon(activity.binding.textInputLayout1);
        assertTrue(paste.isShown());
        paste.performClick();
        assertEquals(PAGE, activity.binding.textInputEditText.getText().toString());

        shadowOf(activity).clickMenuItem(0);
        choose(1);
        // Choosing an API is expected to show a toast.
        assertNotNull(ShadowToast.getLatestToast());
        shadowOf(activity).clickMenuItem(1);
        // Menu item 1 opens DownActivity.
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.binding.videoview.startFullScreen();
        clickNavigation(activity.binding.toolbar);
        assertFalse(activity.binding.videoview.isFullScreen());
        clickNavigation(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void randomVideoRequestFailsQuietlyAndBackLeaves() {
        // The video API's address is hidden: the request can't be made and the loading dialog closes.
        RandomBeautiesActivity activity = Robolectric.buildActivity(RandomBeautiesActivity.class).setup().get();
        // Passes once the loading dialog that opened on creation has closed.
        TestSupport.waitFor(() -> !AppUtils.loadingDialog.isShowing());
        clickNavigation(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void atlasBackLeaves() {
        // atlas_api gets one entry before the activity is built; tearDown clears it.
        FirstActivity.atlas_api.add(entry(""));
        AtlasActivity activity = Robolectric.buildActivity(AtlasActivity.class, new Intent().putExtra("", "")).setup().get();
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
