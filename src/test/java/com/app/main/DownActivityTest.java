/*
 * Runs a real Aria download end to end against a local MockWebServer. The app details screen's
 * download listener starts the task and opens DownActivity; that activity's list is then watched
 * until the entity reports partial progress, then completion, and the file on disk must match the
 * served bytes. setUp builds deterministic content, a server that answers byte ranges, an empty
 * Aria queue, fake free-space figures and one entry in the static FirstActivity.lanzou; tearDown
 * clears the list and the queue again and stops the server. The helpers read the adapter's
 * entities and the row bound at a position.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.ayrjk.adapter.DownAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** A download started from the app details page's web view, followed on the downloads screen. */
@RunWith(RobolectricTestRunner.class)
public class DownActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * 300000 bytes, so that a throttled range takes a few seconds and a partial progress can be
     * observed.
     */
    private final byte[] data = new byte[300000];

    @Before
    public void setUp() throws Exception {
        // (byte) (i * 7) gives a varying pattern, so bytes written at the wrong offset would fail
        // the final comparison; for example i = 37 gives 259, stored as 3.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
        // Aria checks the free space and asks for byte ranges; a server that answers ranges lets it finish the file.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                MockResponse m = new MockResponse().setHeader("Content-Type", "application/octet-stream");
                String range = r.getHeader("Range");
                if (range == null) return m.setBody(new Buffer().write(data));
                // substring(6) drops "bytes=", and the limit -1 keeps the empty end of an open
                // range: "bytes=1000-" splits into ["1000", ""].
                String[] ab = range.substring(6).split("-", -1);
                // An open end means up to the last byte: "bytes=1000-" gives a = 1000 and b =
                // 299999.
                int a = Integer.parseInt(ab[0]), b = ab[1].isEmpty() ? data.length - 1 : Integer.parseInt(ab[1]);
                // Ranges are inclusive, so the body is b - a + 1 bytes; for 1000-299999 that is
                // 299000 bytes, with a 206 status and a matching Content-Range.
                m.setResponseCode(206).setHeader("Content-Range", "bytes " + a + "-" + b + "/" + data.length)
                        .setBody(new Buffer().write(data, a, b - a + 1));
                // Ranges longer than 1000 bytes are sent 60000 bytes every 500 ms, so the full
                // 300000 bytes take about 2.5 seconds and the task stays running long enough for
                // the first wait below; short probe ranges come back at once.
                return b - a > 1000 ? m.throttleBody(60000, 500, TimeUnit.MILLISECONDS) : m;
            }
        });
        // Port 0 lets the system pick a free port, which the test reads back through
        // server.getPort.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Tasks other tests left in Aria's queue would hold its two running slots.
        Aria.download(RuntimeEnvironment.getApplication()).removeAllTask(false);
        // Registers fake StatFs figures (100000 blocks, all free and available) for the parent of
        // the storage root, so the free-space check Aria makes finds room.
        ShadowStatFs.registerStats(new File(util.StorageHelper.getRootPath()).getParentFile(), 100000, 100000, 100000);
        HashMap<String, Object> source = new HashMap<>();
        source.put("", "plain");
        // One source map goes into the static FirstActivity.lanzou list, which tearDown clears
        // again.
        FirstActivity.lanzou.add(source);
    }

    @After
    public void tearDown() throws Exception {
        FirstActivity.lanzou.clear();
        Aria.download(RuntimeEnvironment.getApplication()).removeAllTask(false);
        server.shutdown();
    }

    /**
     * Returns the adapter's own list, so each call sees the entities that Aria's callbacks have
     * put there since.
     */
    private static java.util.ArrayList<AbsEntity> data(DownActivity down) {
        return ((DownAdapter) down.binding.rv.getAdapter()).data;
    }

    private static ItemDownBinding row(DownActivity down, int index) {
        // findViewHolderForAdapterPosition returns null while that position is not laid out, so
        // row yields null and the waits below check for it before reading the row.
        BaseAdapter.BindingHolder holder = (BaseAdapter.BindingHolder) down.binding.rv.findViewHolderForAdapterPosition(index);
        return holder == null ? null : (ItemDownBinding) holder.binding;
    }

    /**
     * Returns the position of the first DownloadEntity with the given URL, or -1; entities of
     * other types are skipped.
     */
    private static int indexOf(DownActivity down, String url) {
        for (int i = 0; i < data(down).size(); i++) {
            AbsEntity e = data(down).get(i);
            if (e instanceof DownloadEntity && url.equals(((DownloadEntity) e).getUrl())) return i;
        }
        return -1;
    }

    @Test
    public void downloadIsListedFollowedToTheEndOfferedInTheMenuAndLeft() throws Exception {
        String url = "http://127.0.0.1:" + server.getPort() + "/app.apk";
        // This JSON string is the details page's extra and also becomes the last part of the
        // expected file path below.
        String list = "[{\"\":\"app\"}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class).putExtra("", list);
        AppDetailsActivity details = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
        shadowOf(details.binding.webview).getDownloadListener()
                .onDownloadStart(url, "ua", "", "application/octet-stream", data.length);
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(DownActivity.class.getName(), opened.getComponent().getClassName());

        DownActivity down = Robolectric.buildActivity(DownActivity.class, opened).setup().get();
        int index = indexOf(down, url);
        assertTrue("the new task is listed", index >= 0);
        DownloadEntity entity = (DownloadEntity) data(down).get(index);
        File file = new File(entity.getFilePath());
        // The expected path is the storage root, then the storageRoot string, then the raw extra
        // string, so the file name comes from the list passed in and not from the URL.
        assertEquals(util.StorageHelper.getRootPath() + details.getString(R.string.storageRoot) + list, file.getPath());

        // Aria's running callback hands the entity on to the row: a part of the file, then all of it.
        TestSupport.waitForAdvancingClock(() -> {
            AbsEntity e = data(down).get(index);
            // Progress must lie strictly between 0 and the full length, which proves that an
            // intermediate running callback reached the list and not only the final one.
            return e.getState() == IEntity.STATE_RUNNING && e.getCurrentProgress() > 0 && e.getCurrentProgress() < data.length;
        });
        TestSupport.waitForAdvancingClock(() -> data(down).get(index).getState() == IEntity.STATE_COMPLETE);
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // After completion the row hides its progress bar; the wait also covers the row not yet
        // being bound.
        TestSupport.waitForAdvancingClock(() -> row(down, index) != null && row(down, index).progressBar.getVisibility() == View.INVISIBLE);
        assertEquals(100, row(down, index).progressBar.getProgress());
        assertEquals(file.getName(), row(down, index).name.getText().toString());

        // The menu lists the finished files; choosing one closes the panel and hands the file to the row's opener.
        down.binding.iconCard.performClick();
        assertEquals(View.VISIBLE, down.binding.switchLayout.getVisibility());
        TestSupport.waitForAdvancingClock(() -> down.binding.switchRv.getChildCount() > 0);
        int finished = 0;
        // Completed entities are counted over the whole list, including any that other tasks left,
        // since the menu must list every finished file.
        for (AbsEntity e : data(down)) if (e.getState() == IEntity.STATE_COMPLETE) finished++;
        assertEquals(finished, down.binding.switchRv.getAdapter().getItemCount());
        down.binding.switchRv.getChildAt(0).performClick();
        assertEquals(View.INVISIBLE, down.binding.switchLayout.getVisibility());

        // The back button closes the downloads screen.
        down.binding.back.performClick();
        assertTrue(down.isFinishing());
    }
}
