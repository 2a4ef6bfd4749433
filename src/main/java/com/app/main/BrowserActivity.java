/*
 * Hosts a web page in an AgentWeb view inside a screen with a back button, a title and a switch
 * panel, taking both the title and the start URL from Intent extras. The view and chrome clients
 * hide the refresh indicator once a page finishes or reports a title, and link clicks are
 * rewritten and then reloaded in the same WebView. Download requests open a three-button dialog
 * that can queue the file with Aria and open DownActivity, pass the URL to another app through an
 * Intent, or copy it to the clipboard. Back presses walk the WebView history before the activity
 * closes.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.ayrjk.adapter.SwitchListAdapter;
import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ActivityBrowserBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import utils.AppUtils;
import utils.StorageHelper;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
    /**
     * Built once in initActivity; onBackPressed and the download listener reach the WebView
     * through it, so neither may run before initActivity has finished.
     */
    public AgentWeb mAgentWeb;
    private WebViewClient mWebViewClient = new WebViewClient() {
        // Returning true after loading the rewritten URL keeps every navigation inside this
        // WebView instead of letting the system choose a handler.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each rewrite works on the result of the one before, so later rules see earlier
            // replacements.
            if (url.contains(stringDecrypt("", 55))) url = url.replace(stringDecrypt("", 55), stringDecrypt("", 55)).replace(stringDecrypt("", 55), stringDecrypt("", 55));
            if (url.contains(stringDecrypt("", 55))) url = url.replace(stringDecrypt("", 55), stringDecrypt("", 55)).replace(stringDecrypt("", 55), stringDecrypt("", 55));
            if (url.contains(stringDecrypt("", 55))) url = url.replace(stringDecrypt("", 55), stringDecrypt("", 55)).replace(stringDecrypt("", 55), stringDecrypt("", 55));
            if (url.contains(stringDecrypt("", 55))) url = url.replace(stringDecrypt("", 55), stringDecrypt("", 55)).replace(stringDecrypt("", 55), stringDecrypt("", 55));
            if (url.contains(stringDecrypt("", 55))) url = url.replace(stringDecrypt("", 55), stringDecrypt("", 55)).replace(stringDecrypt("", 55), stringDecrypt("", 55));
            view.loadUrl(url);
            return true;
        }
        // Stops the spinning refresh icon and hides it when loading ends; onReceivedTitle below
        // does the same, so whichever callback fires first clears the indicator and the second
        // call changes nothing.
        @Override
        public void onPageFinished(WebView view, String url) {
            binding.refreshImg.clearAnimation();
            binding.refreshImg.setVisibility(View.GONE);
            binding.refreshText.setText(stringDecrypt("", 55));
            super.onPageFinished(view, url);
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        // Titles often arrive before onPageFinished, so the indicator is cleared here as well to
        // drop it as early as possible.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.refreshImg.clearAnimation();
            binding.refreshImg.setVisibility(View.GONE);
            binding.refreshText.setText(stringDecrypt("", 55));
        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentNavigationBar();
        immersionBar.navigationBarColor(2131034155);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(false);
        // 33 = night mode with the normal UI type
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(this::onBackClicked);
        AppUtils.setCardCorners(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardCorners(context, binding.cardTwo, 24, 24, 24, 24);
        binding.title.setText(getIntent().getStringExtra(stringDecrypt("", 55)));
        // The WebView fills binding.scroll (-1 is MATCH_PARENT for both sides); DERECT opens
        // further pages in this same view, and go() starts loading the URL taken from the Intent.
        this.mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.scroll, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(2131034175))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 55)));
        this.mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Downloads are not started at once; the user picks one of three actions in a dialog
        // first.
        this.mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 55), null).setNegativeButton(stringDecrypt("", 55), null).setNeutralButton(stringDecrypt("", 55), null).create();
            dialog.setTitle(stringDecrypt("", 55));
            dialog.setMessage(stringDecrypt("", 55));
            // Click listeners are set once the dialog is shown because getButton gives no views
            // before then; replacing the default listeners also stops auto-dismiss, which is why
            // every handler calls dismiss itself.
            dialog.setOnShowListener(v -> {
                View positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                View negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                View neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                positive.setOnClickListener(c -> {
                    dialog.dismiss();
                    // The file goes to storage root + separator + the down folder name + separator
                    // + a sanitised file name, and the Intent extra is kept as the task's extend
                    // field for DownActivity to show.
                    Aria.download(context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(getIntent().getStringExtra(stringDecrypt("", 55))).setFilePath(StorageHelper.getRootPath() + stringDecrypt("", 55) + getString(R.string.down) + stringDecrypt("", 55) + downloadFileName(url, contentDisposition, mimetype)).create();
                    startActivity(new Intent(context, DownActivity.class));
                });
                negative.setOnClickListener(c -> {
                    dialog.dismiss();
                    // Failures such as no app being able to handle the Intent are caught and
                    // logged, so a button click cannot crash the activity.
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent();
                        intent.setAction(stringDecrypt("", 55));
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                neutral.setOnClickListener(c -> copyLink(dialog, url, c));
            });
            dialog.show();
            // Width is set after show() so the dialog window already exists; integer division
            // comes first, so 1085 px gives 1085/10*9 = 972 px.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(params);
        });
        // Builds the three switch rows, each a map with a name and an empty remark; names is also
        // passed to the click handler so a row is matched by its name rather than by its position.
        String[] names = new String[]{stringDecrypt("", 55), stringDecrypt("", 55), stringDecrypt("", 55)};
        String[] remarks = new String[]{"", "", ""};
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            HashMap<String, Object> newItem = new HashMap<>();
            newItem.put(stringDecrypt("", 55), names[i]);
            newItem.put(stringDecrypt("", 55), remarks[i]);
            list.add(newItem);
        }
        BaseAdapter adapter = new SwitchListAdapter(list);
        adapter.setOnItemClickListener((clickedView, item, position) -> onSwitchItemClicked(names, clickedView, (HashMap) item, position));
        binding.switchRv.setAdapter(adapter);
        binding.switchLayout.setOnClickListener(this::hideSwitchPanel);
        binding.iconCard.setOnClickListener(this::showSwitchPanel);
        initData();
    }

    private void initData() {
    }

    /**
     * Decodes the guessed name and keeps only its last path segment after turning backslashes into
     * slashes, so "..%2Fx.apk" becomes "../x.apk" and then "x.apk"; an empty, "." or ".." result
     * falls back to the undecoded guess.
     */
    private static String downloadFileName(String url, String contentDisposition, String mimetype) {
        String guessed = URLUtil.guessFileName(url, contentDisposition, mimetype);
        String decoded = new File(URLDecoder.decode(guessed).replace('\\', '/')).getName();
        if (decoded.isEmpty() || decoded.equals(".") || decoded.equals("..")) {
            return guessed;
        }
        return decoded;
    }

    void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Steps back through the page history first and closes the activity only when no earlier page
     * remains.
     */
    @Override
    public void onBackPressed() {
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }

    /**
     * Closes the download dialog, puts the URL on the clipboard as a plain-text clip and confirms
     * with a toast.
     */
    void copyLink(AlertDialog dialog, String url, View view) {
        dialog.dismiss();
        ClipboardManager clipboard = ((ClipboardManager) context.getSystemService(stringDecrypt("", 55)));
        clipboard.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 55), url));
        Toast.makeText(context, stringDecrypt("", 55), Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the panel and animates the switch card back into the icon card before the chosen row
     * is checked.
     */
    void onSwitchItemClicked(String[] names, View v, HashMap item, int position) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        AppUtils.transformViews(binding.getRoot(), binding.switchCard, binding.iconCard);
        if (names[0].equals(item.get(stringDecrypt("", 55)))) {
        }
        if (names[1].equals(item.get(stringDecrypt("", 55)))) {
        }
    }

    /**
     * Mirrors showSwitchPanel, with the two cards passed to transformViews in reverse order.
     */
    private void hideSwitchPanel(View v) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        AppUtils.transformViews(binding.getRoot(), binding.switchCard, binding.iconCard);
    }

    void showSwitchPanel(View v) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        AppUtils.transformViews(binding.getRoot(), binding.iconCard, binding.switchCard);
    }

    /**
     * 解密字符串
     *
     * @param sr  要解密的字符串
     * @param key 解密key
     * @return 解密后的字符串
     */
    public static String stringDecrypt(String sr, int key) {
        try {
            String KeyChars = "";
            // Each output byte comes from two input characters: their positions in KeyChars give
            // the high and low nibbles, and an odd trailing character is ignored.
            int half_len = sr.length() / 2;
            char[] ToChar = sr.toCharArray();
            byte[] enBytes = new byte[half_len];
            for (int i = 0; i < half_len; i++) {
                byte b = (byte) KeyChars.indexOf(ToChar[i * 2]);
                b <<= 4;
                b |= KeyChars.indexOf(ToChar[i * 2 + 1]);
                enBytes[i] = b;
            }
            // With key 55, masking keeps 55 and 55 ^ 111 gives 88, the value mixed into every byte
            // after the first.
            key &= 0xff;
            byte lastByte = (byte) 12;
            // The first byte is only XORed with 12; each later byte is XORed with the previous
            // output byte and the key, so every result depends on all the bytes before it.
            lastByte ^= enBytes[0];
            enBytes[0] = lastByte;
            key ^= 111;
            for (int i = 1; i < half_len; i++) {
                lastByte ^= enBytes[i];
                lastByte ^= (byte) key;
                enBytes[i] = lastByte;
            }
            return new String(enBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }



}
