/*
 * Robolectric tests of the movie screens: the title search and source sheet on MovieActivity, the
 * search on MovieSearchActivity, the episode list on MovieDetailsActivity, and the speed and
 * aspect drawers and back handling on PlayerActivity. source starts a MockWebServer on a free
 * loopback port and adds its search URL as an entry in FirstActivity.movies_api, which the search
 * screens use. Responses are enqueued before the search activity is built, so they are ready for
 * its first request. await moves the main looper clock forward while it polls, and tearDown clears
 * the shared source list and stops the server.
 */
package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ayrjk.databinding.ActivityMovieBinding;
import com.app.movie.activity.MovieActivity;
import com.app.movie.activity.MovieDetailsActivity;
import com.app.movie.activity.MovieSearchActivity;
import com.app.movie.activity.PlayerActivity;
import com.app.movie.fragment.MovieSearchFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.InetAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class MovieTest {
    /**
     * One film whose vod_play_url holds two episodes joined by '#', each written name$url; the
     * details test expects two rows, with the second row giving the 2.m3u8 URL.
     */
    private static final String FILM = "{\"list\":[{\"vod_name\":\"Film A\",\"vod_content\":\"<p>Plot</p>\",\"vod_pic\":\"http://127.0.0.1:1/a.jpg\","
            + "\"vod_remarks\":\"HD\",\"type_name\":\"Drama\",\"vod_play_url\":\"Ep1$http://127.0.0.1:1/1.m3u8#Ep2$http://127.0.0.1:1/2.m3u8\"}]}";
    /**
     * Stays null in tests that never call source(), which is why tearDown checks it before
     * shutting it down.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        FirstActivity.movies_api.clear();
        if (server != null) server.shutdown();
    }

    private String source() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system choose a free port, and getPort() reads it back for the URL.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The URL ends in "wd=", so the keyword is appended; searching "Film A" gives a path of
        // "/vod?wd=" plus Uri.encode("Film A").
        String api = "http://127.0.0.1:" + server.getPort() + "/vod?wd=";
        HashMap<String, Object> map = new HashMap<>();
        map.put("", api);
        FirstActivity.movies_api.add(map);
        return api;
    }

    // SmartRefreshLayout starts its refresh from an animation, which needs the clock to move.
    private static void await(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            // Each poll advances the clock by 50 ms, so animations and timers posted to the main
            // looper can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void titleOpensSearchAndEmptyTitleShowsError() {
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class).setup().get();
        ActivityMovieBinding binding = activity.binding;
        // With empty input the button is expected to set an error and start nothing; once text is
        // entered, it is expected to start MovieSearchActivity with the text under "key" and clear
        // the error.
        binding.button1.performClick();
        assertNotNull(binding.textInputLayout1.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());
        binding.textInputEditText.setText("Film A");
        binding.button1.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Film A", next.getStringExtra("key"));
        assertNull(binding.textInputLayout1.getError());
    }

    @Test
    public void sourcesSheetListsSourcesAndCloses() throws Exception {
        String api = source();
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class).setup().get();
        activity.binding.button2.performClick();
        // The source sheet is expected to show the registered API URL as its subtitle, and its
        // button1 is expected to close it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(api, ((TextView) sheet.findViewById(R.id.sub_title)).getText().toString());
        sheet.findViewById(R.id.button1).performClick();
        assertFalse(sheet.isShowing());
    }

    private MovieSearchFragment searchFragment(MovieSearchActivity activity) {
        // Returns the first MovieSearchFragment among the activity's fragments; if the search tab
        // is absent, it fails with an AssertionError instead of a NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof MovieSearchFragment) return (MovieSearchFragment) f;
        throw new AssertionError("no search tab");
    }

    @Test
    public void searchListsFilmsOpensDetailsAndSearchesAgain() throws Exception {
        source();
        // Two responses in order: FILM answers the first search, and an empty list answers the
        // second.
        server.enqueue(new MockResponse().setBody(FILM));
        server.enqueue(new MockResponse().setBody("{\"list\":[]}"));
        MovieSearchActivity activity = Robolectric.buildActivity(MovieSearchActivity.class,
                new Intent().putExtra("key", "Film A")).setup().get();
        MovieSearchFragment fragment = searchFragment(activity);
        // The adapter stays null until results arrive, so the poll checks for null before counting
        // items.
        await(() -> fragment.binding.rv.getAdapter() != null && fragment.binding.rv.getAdapter().getItemCount() == 1);
        // takeRequest blocks until the server has recorded a request, and then returns the first
        // one.
        RecordedRequest request = server.takeRequest();
        assertEquals("/vod?wd=" + Uri.encode("Film A"), request.getPath());

        RecyclerView rv = fragment.binding.rv;
        // Measured and laid out by hand at 1080x1920 so that a view holder exists for position 0
        // before it is clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Each field of the clicked film is expected as its own extra; type_name is carried under
        // "pubdate".
        assertEquals("Film A", details.getStringExtra("name"));
        assertEquals("<p>Plot</p>", details.getStringExtra("content"));
        assertEquals("http://127.0.0.1:1/a.jpg", details.getStringExtra("image"));
        assertEquals("HD", details.getStringExtra("remarks"));
        assertEquals("Drama", details.getStringExtra("pubdate"));
        assertEquals("Ep1$http://127.0.0.1:1/1.m3u8#Ep2$http://127.0.0.1:1/2.m3u8", details.getStringExtra("playurl"));

        // The second search starts only after the first refresh has returned to None.
        await(() -> fragment.binding.srl.getState() == RefreshState.None);
        activity.binding.searchEdit.setText("Film B");
        activity.binding.button1.performClick();
        // The empty-list response is expected to clear the list, which is how the test knows the
        // second search has finished.
        await(fragment.listmap::isEmpty);
        assertEquals("/vod?wd=" + Uri.encode("Film B"), server.takeRequest().getPath());
    }

    @Test
    public void failedSearchStopsRefreshingWithNoFilms() throws Exception {
        source();
        // The server drops the connection at once, so the first search fails.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        MovieSearchActivity activity = Robolectric.buildActivity(MovieSearchActivity.class,
                new Intent().putExtra("key", "Film A")).setup().get();
        MovieSearchFragment fragment = searchFragment(activity);
        // Waits until the request has reached the server and the refresh has stopped, so the
        // assertions run after the failure has been handled.
        await(() -> server.getRequestCount() == 1 && fragment.binding.srl.getState() == RefreshState.None);
        assertTrue(fragment.listmap.isEmpty());
        // After a failed search the list stays empty and no adapter is ever set.
        assertNull(fragment.binding.rv.getAdapter());
    }

    @Test
    public void episodeOpensPlayer() {
        Intent intent = new Intent().putExtra("name", "Film A").putExtra("content", "<p>Plot</p>").putExtra("image", "")
                .putExtra("remarks", "HD").putExtra("pubdate", "Drama")
                .putExtra("playurl", "Ep1$http://127.0.0.1:1/1.m3u8#Ep2$http://127.0.0.1:1/2.m3u8");
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        RecyclerView rv = activity.binding.rv;
        assertEquals(2, rv.getAdapter().getItemCount());
        // Clicking the second episode is expected to start PlayerActivity with that episode's URL
        // under PlayerActivity.URL.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/2.m3u8", next.getStringExtra(PlayerActivity.URL));
    }

    private PlayerActivity player() {
        String url = "http://127.0.0.1:1/1.mp4";
        // Registers a 60000 ms duration and no preparation delay for the URL with
        // ShadowMediaPlayer, so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra(PlayerActivity.URL, url)).setup().get();
    }

    @Test
    public void playerPlaysAndSpeedDrawerSetsSpeed() {
        PlayerActivity activity = player();
        VideoView video = activity.binding.videoview;
        // Playback starts asynchronously, so the test polls until the video view reports
        // STATE_PLAYING.
        TestSupport.waitFor(() -> video.getCurrentPlayState() == VideoView.STATE_PLAYING);
        activity.findViewById(R.id.speed).performClick();
        Dialog drawer = ShadowDialog.getLatestDialog();
        assertTrue(drawer.isShowing());
        TextView speed125 = drawer.findViewById(R.id.option2);
        TextView speed100 = drawer.findViewById(R.id.option1);
        // The chosen option is expected in color_main and the previous choice is expected to go
        // back to list_text; choosing button1 afterwards reverses the two.
        drawer.findViewById(R.id.button2).performClick();
        assertEquals(activity.getColor(R.color.color_main), speed125.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.list_text), speed100.getCurrentTextColor());
        drawer.findViewById(R.id.button1).performClick();
        assertEquals(activity.getColor(R.color.color_main), speed100.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.list_text), speed125.getCurrentTextColor());
    }

    @Test
    public void aspectDrawerMarksChosenScaleAndBackLeavesFullScreenFirst() {
        PlayerActivity activity = player();
        activity.findViewById(R.id.proportion_button).performClick();
        Dialog drawer = ShadowDialog.getLatestDialog();
        TextView crop = drawer.findViewById(R.id.option4);
        TextView fill = drawer.findViewById(R.id.option3);
        int chosen = activity.getColor(R.color.color_main);
        // Choosing button4 marks option4; then button3 is expected to mark option3 and return
        // option4 to list_text.
        drawer.findViewById(R.id.button4).performClick();
        assertEquals(chosen, crop.getCurrentTextColor());
        drawer.findViewById(R.id.button3).performClick();
        assertEquals(chosen, fill.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.list_text), crop.getCurrentTextColor());

        activity.binding.videoview.startFullScreen();
        // The first back press only leaves full screen; the second one finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.binding.videoview.isFullScreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
