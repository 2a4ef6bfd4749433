/*
 * Runs an app search screen that styles the system bars and then waits for the keyboard's search
 * action on the text field. A search either starts a LoadTask, when the text equals a configured
 * value, or opens a single-choice dialog of FirstActivity.lanzou entries. Choosing an entry
 * fetches its address, decrypts the reply and posts a derived value with the search text to
 * SearchResultHandler. loadData is reached through runLoadData and follows the same GET, decrypt,
 * POST pattern: it fills eight string fields from the reply and posts them to SearchAppCallback.
 * Each failure path dismisses the loading indicator through DismissDialogRunnable on the UI
 * thread, and the static accessors let outside code read and write the private fields.
 */
package com.app.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivitySearchAppBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import http.HttpRequest;
import http.PostRequest;

import task.LoadTask;

import util.AppUtils;
import util.ResponseCallback;

public class SearchAppActivity extends BaseActivity<ActivitySearchAppBinding> {

    /**
     * Written by the dialog's positive button just before its request, then read back through
     * getUrl inside that request's success callback.
     */
    private String url;
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Cleared at the start of every loadData call but not refilled there; it is exposed through
     * getListMap and setListMap.
     */
    private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * lxCode through uploader are all set in loadData's first success callback and are then posted
     * in that same order as parameters of the second request.
     */
    private String lxCode;
    private String folderId;
    private String userId;
    private String page;
    private String reply;
    private String type;
    private String keyword;
    private String uploader;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar statusInfo = ImmersionBar.with(this);
        statusInfo.transparentNavigationBar();
        statusInfo.navigationBarColor(2131034155);
        statusInfo.transparentStatusBar();
        statusInfo.statusBarDarkFont(false);
        // The whole uiMode value is compared, so dark navigation icons are used for every value
        // except exactly 33.
        statusInfo.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        // ImmersionBar applies the settings above only when init runs, so this call must stay
        // after them.
        statusInfo.init();

        binding.back.setOnClickListener(v -> onBackClick(v));
        AppUtils.applyCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.applyCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        // Only registers the search listener; no request is made until the user submits a search.
        initData();
    }

    /**
     * Two chained requests: the GET reply holds the encrypted values for the POST, so the POST is
     * built only after every field has decrypted without an exception.
     */
    private void loadData() {
        listMap.clear();
        HttpRequest request = new HttpRequest();
        // String.valueOf turns a missing config key into the text "null" instead of throwing.
        request.url = String.valueOf(FirstActivity.config.get(stringDecrypt("", 21)));
        request.setHeader(stringDecrypt("", 21), WebSettings.getDefaultUserAgent(SearchAppActivity.this.context));
        request.async().setCallback(new SearchAppRequestCallback(SearchAppActivity.this) {
            @Override
            public final void onSuccess(int statusCode, Object result) {
                String response = (String) result;
                try {
                    // The reply is decrypted once into key; most fields are decrypted from key,
                    // but page, type and keyword are decrypted from the full reply with a key made
                    // from part of key plus a suffix.
                    String key = AppUtils.decryptText(response, decodeString(""), decodeString(""));
                    SearchAppActivity.setLxCode(SearchAppActivity.this, AppUtils.decryptText(key, decodeString(""), decodeString("")));
                    SearchAppActivity.setFolderId(SearchAppActivity.this, AppUtils.decryptText(key, decodeString(""), decodeString("")));
                    SearchAppActivity.setUserId(SearchAppActivity.this, AppUtils.decryptText(key, decodeString(""), decodeString("")));
                    SearchAppActivity.setPage(SearchAppActivity.this, AppUtils.decryptText(response, AppUtils.decryptText(key, decodeString(""), decodeString("")) + decodeString(""), decodeString("")));
                    SearchAppActivity.setReply(SearchAppActivity.this, AppUtils.decryptText(key, decodeString(""), decodeString("")));
                    SearchAppActivity.setType(SearchAppActivity.this, AppUtils.decryptText(response, AppUtils.decryptText(key, decodeString(""), decodeString("")) + decodeString(""), decodeString("")));
                    SearchAppActivity.setKeyword(SearchAppActivity.this, AppUtils.decryptText(response, AppUtils.decryptText(key, decodeString(""), decodeString("")) + decodeString(""), decodeString("")));
                    SearchAppActivity.setUploader(SearchAppActivity.this, AppUtils.decryptText(key, decodeString(""), decodeString("")));
                    PostRequest request2 = new PostRequest();
                    request2.url = decodeString("") + AppUtils.decryptText(String.valueOf(FirstActivity.config.get(decodeString(""))), decodeString(""), decodeString("")) + decodeString("");
                    request2.setHeader(decodeString(""), WebSettings.getDefaultUserAgent(SearchAppActivity.this.context));
                    request2.addParam(decodeString(""), SearchAppActivity.getLxCode(SearchAppActivity.this));
                    request2.addParam(decodeString(""), SearchAppActivity.getFolderId(SearchAppActivity.this));
                    request2.addParam(decodeString(""), SearchAppActivity.getUserId(SearchAppActivity.this));
                    request2.addParam(decodeString(""), SearchAppActivity.getPage(SearchAppActivity.this));
                    request2.addParam(decodeString(""), SearchAppActivity.getReply(SearchAppActivity.this));
                    request2.addParam(decodeString(""), SearchAppActivity.getType(SearchAppActivity.this));
                    request2.addParam(decodeString(""), SearchAppActivity.getKeyword(SearchAppActivity.this));
                    request2.addParam(decodeString(""), SearchAppActivity.getUploader(SearchAppActivity.this));
                    // Inside this anonymous class, this is the request callback, not the activity,
                    // so SearchAppCallback receives the callback object.
                    request2.async().setCallback(new SearchAppCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any decryption or request-building exception skips the POST entirely and
                    // only hides the loading indicator, posted with runOnUiThread so it runs on
                    // the UI thread.
                    SearchAppActivity.this.runOnUiThread(new DismissDialogRunnable());
                }
            }

            // Decodes an obfuscated string literal.
            public static String decodeString(String encoded) {
                try {
                    // Each pair of characters becomes one byte, so an odd trailing character is
                    // ignored; empty input gives length 0, bytes[0] then throws, and the catch
                    // returns "".
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        // The high nibble comes from the first character's index in the lookup
                        // alphabet, the low nibble from the second's.
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Chained XOR: the first byte is XORed with 0x45, and each later byte with the
                    // previous decoded byte and 34. For bytes 0x10, 0x20 this gives 0x10^0x45 =
                    // 0x55, then 0x55^0x20^0x22 = 0x57.
                    byte mask = (byte) 34;
                    byte current = (byte) (bytes[0] ^ 0x45);
                    bytes[0] = current;
                    for (int index = 1; index < length; index++) {
                        current = (byte) (current ^ bytes[index] ^ mask);
                        bytes[index] = current;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final void onError(Exception e) {
                // No retry or message is shown; the loading indicator is simply dismissed.
                DismissDialogRunnable dismissTask = new DismissDialogRunnable();
                SearchAppActivity.this.runOnUiThread(dismissTask);
            }
        });
    }

    private void initData() {
        binding.searchText.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for other actions leaves them to the default editor handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // Empty text consumes the search action and does nothing, leaving the keyboard open.
            if (TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
                return true;
            }
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(stringDecrypt("", 21));
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // In a lambda, this is the activity, so LoadTask receives SearchAppActivity; shutdown
            // right after execute lets the one task finish and then frees the thread. The dialog
            // is not shown on this path.
            if (String.valueOf(binding.searchText.getText()).equals(String.valueOf(FirstActivity.config.get(stringDecrypt("", 21))))) {
                AppUtils.showLoading(SearchAppActivity.this.context);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new LoadTask(1, this));
                executor.shutdown();
                return true;
            }
            // Items are built in list order, so a checked dialog index maps straight back to the
            // same FirstActivity.lanzou entry.
            String[] items = new String[FirstActivity.lanzou.size()];
            for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
                items[i] = String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 21)));
            }
            AlertDialog dialog = new MaterialAlertDialogBuilder(SearchAppActivity.this.context).setPositiveButton(stringDecrypt("", 21), (dialogInterface, which) -> {
                // setSingleChoiceItems preselects index 0, so the first entry is used unless
                // another is picked; -1 means nothing is checked and the click is ignored.
                int position = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                if (position != -1) {
                    url = String.valueOf(FirstActivity.lanzou.get(position).get(stringDecrypt("", 21)));
                    AppUtils.showLoading(SearchAppActivity.this.context);
                    HttpRequest request = new HttpRequest();
                    request.url = url;
                    request.setHeader(stringDecrypt("", 21), WebSettings.getDefaultUserAgent(SearchAppActivity.this.context));
                    request.async().setCallback(new ResponseCallback(1) {
                        @Override
                        public final void onSuccess(int statusCode2, Object result2) {
                            String response2 = (String) result2;
                            try {
                                // The fetched reply is decrypted, and one value decrypted from it
                                // is posted together with the search text. The text is read when
                                // the callback runs, so edits made meanwhile are what gets sent.
                                String ciphertext = AppUtils.decryptText(response2, decodeString(""), decodeString(""));
                                PostRequest request2 = new PostRequest();
                                // The POST address is the stored url decrypted and wrapped with a
                                // decoded prefix and suffix.
                                request2.url = decodeString("") + AppUtils.decryptText(SearchAppActivity.getUrl(SearchAppActivity.this), decodeString(""), decodeString("")) + decodeString("");
                                request2.addParam(decodeString(""), AppUtils.decryptText(ciphertext, decodeString(""), decodeString("")));
                                request2.addParam(decodeString(""), String.valueOf(binding.searchText.getText()));
                                // The checked position is passed on with the activity so the
                                // handler knows which entry produced the results.
                                request2.async().setCallback(new SearchResultHandler(SearchAppActivity.this, position));
                            } catch (Exception e) {
                                e.printStackTrace();
                                SearchAppActivity.this.runOnUiThread(new DismissDialogRunnable());
                            }
                        }

                        // Decodes an obfuscated string literal.
                        public static String decodeString(String encoded) {
                            try {
                                int length = encoded.length() / 2;
                                char[] chars = encoded.toCharArray();
                                byte[] bytes = new byte[length];
                                for (int index = 0; index < length; index++) {
                                    int pos = index * 2;
                                    int high = "".indexOf(chars[pos]) << 4;
                                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                                }
                                // Same scheme as the other decoders, but with mask 49 and
                                // first-byte key 0x71. For bytes 0x10, 0x20: 0x10^0x71 = 0x61,
                                // then 0x61^0x20^0x31 = 0x70.
                                byte mask = (byte) 49;
                                byte current = (byte) (bytes[0] ^ 0x71);
                                bytes[0] = current;
                                for (int index = 1; index < length; index++) {
                                    current = (byte) (current ^ bytes[index] ^ mask);
                                    bytes[index] = current;
                                }
                                return new String(bytes, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                return "";
                            }
                        }

                        @Override
                        public final void onError(Exception e) {
                            SearchAppActivity.this.runOnUiThread(new DismissDialogRunnable());
                        }
                    });
                }
            }).setNegativeButton(stringDecrypt("", 21), null).setSingleChoiceItems(items, 0, null).create();
            dialog.setTitle(stringDecrypt("", 21));
            // The window width is set after show, using the attributes of the visible dialog
            // window.
            dialog.show();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Dividing by 10 before multiplying truncates first: 1080 px gives 972, and 1085 px
            // also gives 108*9 = 972.
            params.width = (SearchAppActivity.this.context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
            dialog.getWindow().setAttributes(params);
            dialog.getWindow().setWindowAnimations(2131820839);
            // Returning true consumes the search action so the editor does no further handling.
            return true;
        });
    }

    private void onBackClick(View v) {
        // The clicked view is ignored; back behaves like the system back action.
        onBackPressed();
    }

    // Decodes an obfuscated string literal.
    public static String stringDecrypt(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (seed ^ 0x78);
            byte current = (byte) (bytes[0] ^ 0x6c);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static accessor pairs that take the activity as an argument let code holding an instance
     * reach these private fields directly.
     */
    public static String getFolderId(SearchAppActivity activity) {
        return activity.folderId;
    }

    public static String getUploader(SearchAppActivity activity) {
        return activity.uploader;
    }

    /**
     * Replaces the stored reference instead of copying entries, so later changes to the passed map
     * show through here.
     */
    public static void setMap(SearchAppActivity activity, HashMap hashMap) {
        activity.map = hashMap;
    }

    public static void setReply(SearchAppActivity activity, String str) {
        activity.reply = str;
    }

    /**
     * Returns the live list, so callers that add to it change what the activity holds.
     */
    public static ArrayList getListMap(SearchAppActivity activity) {
        return activity.listMap;
    }

    public static void setFolderId(SearchAppActivity activity, String str) {
        activity.folderId = str;
    }

    public static String getType(SearchAppActivity activity) {
        return activity.type;
    }

    public static void setPage(SearchAppActivity activity, String str) {
        activity.page = str;
    }

    public static String getUserId(SearchAppActivity activity) {
        return activity.userId;
    }

    public static String getKeyword(SearchAppActivity activity) {
        return activity.keyword;
    }

    public static void setKeyword(SearchAppActivity activity, String str) {
        activity.keyword = str;
    }

    public static void setListMap(SearchAppActivity activity, ArrayList arrayList) {
        activity.listMap = arrayList;
    }

    public static String getReply(SearchAppActivity activity) {
        return activity.reply;
    }

    public static void setUserId(SearchAppActivity activity, String str) {
        activity.userId = str;
    }

    public static ArrayList getList(SearchAppActivity activity) {
        return activity.list;
    }

    public static void setList(SearchAppActivity activity, ArrayList arrayList) {
        activity.list = arrayList;
    }

    public static HashMap getMap(SearchAppActivity activity) {
        return activity.map;
    }

    public static String getUrl(SearchAppActivity activity) {
        return activity.url;
    }

    public static void setUploader(SearchAppActivity activity, String str) {
        activity.uploader = str;
    }

    public static String getPage(SearchAppActivity activity) {
        return activity.page;
    }

    public static void setType(SearchAppActivity activity, String str) {
        activity.type = str;
    }

    /**
     * The only path to loadData in this class, so the load starts only when something calls this
     * with an instance.
     */
    public static void runLoadData(SearchAppActivity activity) {
        activity.loadData();
    }

    public static String getLxCode(SearchAppActivity activity) {
        return activity.lxCode;
    }

    /**
     * Forwards to onBackClick, which ignores the view and triggers back navigation.
     */
    public static void runBackClick(SearchAppActivity activity, View v) {
        activity.onBackClick(v);
    }

    public static void setLxCode(SearchAppActivity activity, String str) {
        activity.lxCode = str;
    }
}
