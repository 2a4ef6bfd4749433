/*
 * Tests BrowserActivity against Robolectric's shadow WebView. setUp opens the activity with PAGE
 * in its intent and takes the WebView that the AgentWeb instance created. Each test then calls the
 * clients and listeners the shadow recorded (URL override, page finished, download start) or
 * clicks the bound views, and checks what the activity loads, shows or starts. The loopback
 * addresses on port 1 are only recorded by the shadow.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * Passed in the intent extra and expected back as the first URL the WebView loaded.
     */
    private static final String PAGE = "http://127.0.0.1:1/page";
    private BrowserActivity activity;
    private WebView web;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("", PAGE);
        activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        web = activity.mAgentWeb.getWebCreator().getWebView();
    }

    @Test
    public void browsesTheGivenPageAndFollowsLinksInPlace() {
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A true result means the activity handled the link itself; the next assertion shows that
        // it did so by loading the link in the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:1/next"));
        assertEquals("http://127.0.0.1:1/next", shadowOf(web).getLastLoadedUrl());
        // Reporting the page as finished must hide the refresh image.
        client.onPageFinished(web, "http://127.0.0.1:1/next");
        assertEquals(View.GONE, activity.binding.refreshImg.getVisibility());
    }

    /**
     * Fires the download listener the way the WebView would for an attachment of 10 bytes, then
     * idles the main looper so the dialog it posts is showing. The latest dialog is cast to an
     * AppCompat AlertDialog, so any other dialog type fails the test with a ClassCastException.
     */
    private AlertDialog downloadDialog(String url) {
        shadowOf(web).getDownloadListener().onDownloadStart(url, "ua", "attachment; filename=app.apk", "application/octet-stream", 10);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void downloadLinkStartsAnAriaTaskAndOpensDownloads() {
        String url = "http://127.0.0.1:1/app.apk";
        downloadDialog(url).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Aria keeps its task list across tests, so only the last task is taken to be the one this
        // click added.
        List<DownloadEntity> tasks = Aria.download(activity).getTaskList();
        assertNotNull(tasks);
        assertEquals(url, tasks.get(tasks.size() - 1).getUrl());
        String path = tasks.get(tasks.size() - 1).getFilePath();
        // Only a prefix and a fragment of the name are checked: the file must lie under external
        // storage and its path must contain "app.".
        assertTrue(path.startsWith(Environment.getExternalStorageDirectory().getPath()) && path.contains("app."));
        // After the positive choice, the activity also opens DownActivity to follow the download.
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadLinkOpensOutside() {
        String url = "http://127.0.0.1:1/other.apk";
        downloadDialog(url).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative choice hands the URL to another app, so the started intent carries the URL
        // as its data.
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void switchPanelOpensAndAChoiceClosesIt() {
        activity.binding.iconCard.performClick();
        assertEquals(View.VISIBLE, activity.binding.switchLayout.getVisibility());
        // Idling lets the RecyclerView lay out its rows, so getChildAt(1) below is the second of
        // the three choices.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.binding.switchRv.getAdapter().getItemCount());
        activity.binding.switchRv.getChildAt(1).performClick();
        assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());
    }

    @Test
    public void backGoesBackInThePageThenCloses() {
        // The back button steps back through the page history while the WebView can go back, and
        // only finishes the activity once it cannot.
        shadowOf(web).setCanGoBack(true);
        activity.binding.back.performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
