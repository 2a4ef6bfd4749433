/*
 * Hosts an AgentWeb browser that opens a URL from the starting intent and lets the user send the
 * current page to a video sniffer. The chrome client keeps the toolbar title and subtitle in step
 * with the page, and the menu offers reload or a choice dialog built from
 * FirstActivity.movies_api. Picking an entry passes its value to getVideoUrl, which configures the
 * shared VideoSniffer with timeouts, user agent, strategy and callback, then starts it; success
 * shows a dialog that can copy the play URL, failure a toast. Back walks web history before
 * closing.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityVideoParseBrowserBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.Objects;

import kotlinx.coroutines.internal.MediaExtensionStrategy;
import sniffer.VideoInfo;
import sniffer.VideoSniffer;
import utils.AppUtils;

public class VideoParseBrowserActivity extends BaseActivity<ActivityVideoParseBrowserBinding> {
    /**
     * Created in initActivity and then used by onDestroy, back handling, the chrome client and the
     * menu, so all of these assume initActivity has run.
     */
    private AgentWeb mAgentWeb;

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status text is used unless uiMode equals exactly night plus normal type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode
                != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode
                != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();

        binding.toolbar.setTitle(R.string.web_browser);
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view fills binding.web with a grey progress indicator; DISALLOW and
        // interceptUnkownUrl keep links from being handed to other apps, and the first page is the
        // intent extra under a decoded key.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(binding.web, layoutParams)
                .useDefaultIndicator(ContextCompat.getColor(context, R.color.grey_50))
                .setWebView(new AgentWebView(context))
                .setWebChromeClient(mWebChromeClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 26)));

        binding.tipHide.setOnClickListener(this::onViewClick);

        // Turning off overscroll removes the edge glow at the ends of the page.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super so its resources are released while the activity
        // still exists.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }

    void onNavigationClick(View v) {
        finish();
    }

    void onViewClick(View v) {
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.tipLayout.setVisibility(View.GONE);
    }

    void onDialogChoice(DialogInterface dialog, int which) {
        // The choice is read from the list, not from which, because which is the positive button's
        // id; -1 means no row is checked.
        int pos = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (pos == -1) {
            return;
        }
        // pos indexes movies_api in the same order the labels were built, so the list must not
        // change while the dialog is open.
        getVideoUrl(String.valueOf(FirstActivity.movies_api.get(pos).get(stringDecrypt("", 26))));
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        // back() returns true when it could step back in page history; only when there is none
        // does the activity finish, with any shared transition.
        if (!mAgentWeb.back()) {
            supportFinishAfterTransition();
        }
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.toolbar.setTitle(title);
            // The subtitle shows the URL of the same WebView whose title just arrived.
            binding.toolbar.setSubtitle(mAgentWeb.getWebCreator().getWebView().getUrl());
        }

    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 0 and 1 are the ones onOptionsItemSelected checks; both stay on the toolbar.
        menu.add(Menu.NONE, 0, Menu.NONE, stringDecrypt("", 26)).setIcon(R.drawable.baseline_refresh_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, 1, Menu.NONE, stringDecrypt("", 26)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The two id checks are separate ifs, and every selection, home included, still reaches
        // the super call.
        if (id == 0) {
            mAgentWeb.getWebCreator().getWebView().reload();
        }
        if (id == 1) {
            // Labels follow movies_api order and row 0 starts checked; the negative button has no
            // listener and only dismisses.
            String[] resolutionItems = new String[FirstActivity.movies_api.size()];
            for (int i = 0; i < FirstActivity.movies_api.size(); i++)
                resolutionItems[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("", 26)));
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 26), this::onDialogChoice)
                    .setNegativeButton(stringDecrypt("", 26), null)
                    .setSingleChoiceItems(resolutionItems, 0, null)
                    .create();
            dialog.setTitle(stringDecrypt("", 26));
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getVideoUrl(String url) {
        // Both callbacks dismiss AppUtils.loadingDialog, so they rely on showLoading having set it
        // here.
        AppUtils.showLoading(context);
        Toast.makeText(context, stringDecrypt("", 26), Toast.LENGTH_SHORT).show();
        Activity activity = context;
        // The sniffer is one shared instance made on first use; each call overwrites its timeouts,
        // callback, strategy and url, so a new request replaces the settings of an earlier one.
        if (VideoSniffer.instance == null) {
            VideoSniffer.instance = new VideoSniffer(activity);
        }
        VideoSniffer g = VideoSniffer.instance;
        g.totalTimeout = 50000L;
        g.loadTimeout = 15000L;
        // The user agent is set on the class, not the instance, and copies the system WebView
        // default.
        VideoSniffer.userAgent = WebSettings.getDefaultUserAgent(context);
        g.callback = new VideoSniffer.Callback() {
            @Override
            public void onSuccess(VideoInfo info) {
                AppUtils.loadingDialog.dismiss();
                // 获取到视频信息
                AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                        .setNeutralButton(decryptString(""), null)
                        .setNegativeButton(decryptString(""), null)
                        .setPositiveButton(decryptString(""), null)
                        .create();
                dialog.setTitle(decryptString(""));
                dialog.setMessage(info.getSummary());
                // The copy handler is attached after show because getButton has no button before
                // then; replacing the click listener this way also keeps the dialog open after
                // copying.
                dialog.setOnShowListener(dialog1 -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, String.valueOf(info.getPlayUrl()));
                    cm.setPrimaryClip(mClipData);
                }));
                dialog.show();
            }

            @Override
            public void onFailure() {
                AppUtils.loadingDialog.dismiss();
                Toast.makeText(context, decryptString(""), Toast.LENGTH_SHORT).show();
            }
        };
        g.strategy = new MediaExtensionStrategy();
        // The chosen entry's value is followed directly by the current page URL, with no separator
        // or encoding added here.
        g.url = url + mAgentWeb.getWebCreator().getWebView().getUrl();
        g.start();
    }

    // Decodes a hex string and undoes a chained XOR with a fixed key
    public static String decryptString(String s) {
        try {
            // Characters are paired into bytes as in stringDecrypt below; here the chain key is
            // fixed at 28 and the first byte is XORed with 0xc.
            final int len = s.length() / 2;
            final char[] chars = s.toCharArray();
            final byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            final byte secret = (byte) 28;
            data[0] ^= 0xc;
            // Each byte is XORed with the decoded byte before it and the key, so order matters.
            for (int i = 1; i < len; i++) data[i] ^= data[i - 1] ^ secret;
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes a hex string and undoes a chained XOR
    public static String stringDecrypt(String input, int k) {
        try {
            final int len = input.length() / 2;
            final char[] chars = input.toCharArray();
            final byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            // The key is 0x6b XOR k; with k = 26, used on every call in this class, that is 107 ^
            // 26 = 113, while the first byte is XORed with 0x14 alone.
            final byte secret = (byte) (0x6b ^ k);
            data[0] ^= 0x14;
            for (int i = 1; i < len; i++) data[i] ^= data[i - 1] ^ secret;
            return new String(data, "");
        } catch (Exception e) {
            // Any exception, such as input too short to fill data[0], is printed and turns into an
            // empty string.
            e.printStackTrace();
            return "";
        }
    }
}
