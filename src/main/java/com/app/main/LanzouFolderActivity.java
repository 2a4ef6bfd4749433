/*
 * Loads a shared folder listing in two network steps: a GET of the page URL passed in the intent,
 * from which form parameters, a notice text and subfolder entries are cut out by substring
 * extraction, then a POST of those parameters whose reply goes to FolderItemHandler.
 * Pull-to-refresh runs refreshFolder, which clears the lists and scrapes the parameters again;
 * load-more runs loadMoreFolder, which reuses the stored parameters with the page number stepped
 * up by one, so it depends on a refresh having filled them. Static accessors let the handler
 * classes read and replace this activity's lists and maps. Tapping the notice card opens a bottom
 * sheet whose buttons close it or copy the notice text.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityLanzouFolderBinding;
import com.app.ayrjk.databinding.DialogTextBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import network.HttpRequest;
import network.PostRequest;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import utils.AppUtils;
import utils.ResponseCallback;

/**
 * The binding and context used throughout come from BaseActivity, typed here with this screen's
 * view binding.
 */
public class LanzouFolderActivity extends BaseActivity<ActivityLanzouFolderBinding> {

    /**
     * Form parameters scraped by refreshFolder and sent again in every POST; pg holds the page
     * number as a string so loadMoreFolder must parse it before stepping it.
     */
    private String pg, rep, t, k, up, lx, fid, uid, str, vip;

    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Combined entry list that receives the subfolder entries on refresh; handed out as-is by
     * getMutableData.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Subfolder entries parsed from the current page; rebuilt on every refresh.
     */
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    private HashMap<String, Object> responseMap = new HashMap<>();
    private ArrayList<HashMap<String, Object>> pageItems = new ArrayList<>();

    /**
     * Clears all three lists before the request, so a failed refresh leaves them empty rather than
     * showing stale entries.
     */
    void refreshFolder(RefreshLayout refreshLayout) {
        listmap.clear();
        list.clear();
        folder.clear();
        try {
            HttpRequest httpRequest = new HttpRequest();
            // The page URL comes from an intent extra, and the header carries the system WebView's
            // default user agent string.
            httpRequest.url = getIntent().getStringExtra(stringDecrypt("", 8));
            httpRequest.addHeader(stringDecrypt("", 8), WebSettings.getDefaultUserAgent(this.context));
            final LanzouFolderActivity lanzouFolderActivity = this;
            httpRequest.newCall().enqueue(new ResponseCallback(1) {
                @Override
                public void onSuccess(int i, Object obj) {
                    String responseData = (String) obj;
                    try {
                        // Each parameter is cut in two stages: first a region of the response,
                        // then the value inside that region.
                        lx = AppUtils.substringBetween(AppUtils.substringBetween(responseData, decodeString(""), decodeString("")), decodeString(""), decodeString(""));
                        fid = AppUtils.substringBetween(AppUtils.substringBetween(responseData, decodeString(""), decodeString("")), decodeString(""), decodeString(""));
                        uid = AppUtils.substringBetween(AppUtils.substringBetween(responseData, decodeString(""), decodeString("")), decodeString(""), decodeString(""));
                        // pg, t and k use a three-stage lookup: a key is cut from a region, and
                        // that key plus a suffix is then searched in the whole response to find
                        // the value.
                        pg = AppUtils.substringBetween(responseData, AppUtils.substringBetween(AppUtils.substringBetween(responseData, decodeString(""), decodeString("")), decodeString(""), decodeString(""))+decodeString(""), decodeString(""));
                        rep = AppUtils.substringBetween(AppUtils.substringBetween(responseData, decodeString(""), decodeString("")), decodeString(""), decodeString(""));
                        t = AppUtils.substringBetween(responseData, AppUtils.substringBetween(AppUtils.substringBetween(responseData, decodeString(""), decodeString("")), decodeString(""), decodeString(""))+decodeString(""), decodeString(""));
                        k = AppUtils.substringBetween(responseData, AppUtils.substringBetween(AppUtils.substringBetween(responseData, decodeString(""), decodeString("")), decodeString(""), decodeString(""))+decodeString(""), decodeString(""));
                        up = AppUtils.substringBetween(AppUtils.substringBetween(responseData, decodeString(""), decodeString("")), decodeString(""), decodeString(""));

                        // Show or hide notice card based on content presence
                        if (responseData.contains(decodeString(""))) {
                            // Animates the card's appearance over 400 ms before it becomes
                            // visible.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition().setDuration(400));
                            binding.contentCard.setVisibility(View.VISIBLE);
                            binding.content.setText(AppUtils.substringBetween(responseData, decodeString(""), decodeString("")));
                        } else {
                            binding.contentCard.setVisibility(View.GONE);
                        }

                        // Nested try so that a failure while parsing subfolder entries still lets
                        // the listing POST below go out.
                        try {
                            if (responseData.contains(decodeString(""))) {
                                // Everything after the marker is split into chunks; each chunk
                                // becomes one entry with three extracted fields plus a fixed
                                // fourth value.
                                for (String sub : AppUtils.substringBetween(responseData, decodeString(""), "").split(decodeString(""))) {
                                    HashMap<String, Object> item = new HashMap<>();
                                    item.put(decodeString(""), AppUtils.substringBetween(sub, decodeString(""), decodeString("")));
                                    item.put(decodeString(""), AppUtils.substringBetween(sub, decodeString(""), decodeString("")));
                                    item.put(decodeString(""), AppUtils.substringBetween(sub, decodeString(""), decodeString("")));
                                    item.put(decodeString(""), decodeString(""));
                                    folder.add(item);
                                }
                                // Subfolder entries enter listmap here, before the POST is even
                                // sent.
                                listmap.addAll(folder);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        PostRequest postRequest = new PostRequest();
                        // The POST URL is a fixed prefix, a piece cut from the same intent extra,
                        // and a fixed suffix; a missing extra makes requireNonNull throw, which
                        // the outer catch swallows, so no listing request is sent.
                        postRequest.url = decodeString("") + AppUtils.substringBetween(Objects.requireNonNull(getIntent().getStringExtra(decodeString(""))), decodeString(""), decodeString("")) + decodeString("");
                        postRequest.addHeader(decodeString(""), WebSettings.getDefaultUserAgent(lanzouFolderActivity.context));
                        // All eight scraped parameters are posted; loadMoreFolder posts the same
                        // set, differing only in pg.
                        postRequest.put(decodeString(""), lx);
                        postRequest.put(decodeString(""), fid);
                        postRequest.put(decodeString(""), uid);
                        postRequest.put(decodeString(""), pg);
                        postRequest.put(decodeString(""), rep);
                        postRequest.put(decodeString(""), t);
                        postRequest.put(decodeString(""), k);
                        postRequest.put(decodeString(""), up);
                        // The reply goes to FolderItemHandler, which receives this activity.
                        postRequest.build().enqueue(new FolderItemHandler(lanzouFolderActivity));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                /**
                 * String deobfuscation - decode hex + XOR
                 */
                public static String decodeString(String hexInput) {
                    // Every two input characters form one byte, high nibble first, each character
                    // mapped to its position in a lookup alphabet.
                    try {
                        int byteLen = hexInput.length() / 2;
                        char[] hexChars = hexInput.toCharArray();
                        byte[] decodedBytes = new byte[byteLen];
                        for (int i = 0; i < byteLen; i++) {
                            decodedBytes[i] = (byte) ("".indexOf(hexChars[i * 2]) << 4
                                    | "".indexOf(hexChars[i * 2 + 1]));
                        }
                        byte xorKey = (byte) 4;
                        // The first byte is XORed with 0x0F; each later byte with the previous
                        // decoded byte and the key 4. For example, input bytes 0x10, 0x20 give
                        // 0x1F, then 0x1F ^ 0x20 ^ 0x04 = 0x3B.
                        byte runningXor = (byte) (decodedBytes[0] ^ 0xf);
                        decodedBytes[0] = runningXor;
                        for (int i = 1; i < byteLen; i++) {
                            // Each output depends on the one before it, so the bytes must be
                            // processed strictly left to right.
                            runningXor = (byte) (runningXor ^ decodedBytes[i] ^ xorKey);
                            decodedBytes[i] = runningXor;
                        }
                        return new String(decodedBytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Exception exc) {
                    // Only ends the refresh animation as failed; the cleared lists stay empty.
                    binding.srl.finishRefresh(false);
                }
            });
        }
        catch (Exception e) {
            // Covers setup failures before the request is queued.
            e.printStackTrace();
        }
    }

    private void loadMoreFolder(RefreshLayout refreshLayout) {
        try {
            // The page is advanced before the request; for example, pg "1" becomes "2", and
            // onError sets it back to "1" so the next attempt asks for the same page.
            pg = String.valueOf(Integer.parseInt(pg) + 1);
            HttpRequest httpRequest = new HttpRequest();
            // Fetches the page again with the same URL and user agent as refreshFolder, but leaves
            // the stored parameters as they are.
            httpRequest.url = getIntent().getStringExtra(stringDecrypt("", 8));
            httpRequest.addHeader(stringDecrypt("", 8), WebSettings.getDefaultUserAgent(this.context));
            final LanzouFolderActivity lanzouFolderActivity = this;
            httpRequest.newCall().enqueue(new ResponseCallback(1) {
                @Override
                public void onSuccess(int i, Object obj) {
                    String responseData = (String) obj;
                    try {
                        AppUtils.substringBetween(responseData, decodeString(""), decodeString(""));
                        PostRequest postRequest = new PostRequest();
                        postRequest.url = decodeString("") + AppUtils.substringBetween(Objects.requireNonNull(getIntent().getStringExtra(decodeString(""))), decodeString(""), decodeString("")) + decodeString("");
                        postRequest.addHeader(decodeString(""), WebSettings.getDefaultUserAgent(lanzouFolderActivity.context));
                        postRequest.put(decodeString(""), lx);
                        postRequest.put(decodeString(""), fid);
                        postRequest.put(decodeString(""), uid);
                        postRequest.put(decodeString(""), pg);
                        postRequest.put(decodeString(""), rep);
                        postRequest.put(decodeString(""), t);
                        postRequest.put(decodeString(""), k);
                        postRequest.put(decodeString(""), up);
                        // Results from later pages go to LoadMoreCallback rather than
                        // FolderItemHandler.
                        postRequest.build().enqueue(new LoadMoreCallback(lanzouFolderActivity));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                /**
                 * String deobfuscation - decode hex + XOR
                 */
                public static String decodeString(String hexInput) {
                    // Same hex-pair and chained-XOR scheme as the decoder in refreshFolder, but
                    // the first byte is XORed with 0x72 and the key is 80.
                    try {
                        int byteLen = hexInput.length() / 2;
                        char[] hexChars = hexInput.toCharArray();
                        byte[] decodedBytes = new byte[byteLen];
                        for (int i = 0; i < byteLen; i++) {
                            int highNibble = "".indexOf(hexChars[i * 2]) << 4;
                            decodedBytes[i] = (byte) ("".indexOf(hexChars[i * 2 + 1]) | highNibble);
                        }
                        byte xorKey = (byte) 80;
                        byte runningXor = (byte) (decodedBytes[0] ^ 0x72);
                        decodedBytes[0] = runningXor;
                        for (int i = 1; i < byteLen; i++) {
                            runningXor = (byte) (runningXor ^ decodedBytes[i] ^ xorKey);
                            decodedBytes[i] = runningXor;
                        }
                        return new String(decodedBytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Exception exc) {
                    // Undoes the increment made before the request so the page counter matches the
                    // last page that loaded.
                    pg = String.valueOf(Integer.parseInt(pg) - 1);
                    binding.srl.finishLoadMore(false);
                }
            });
        }
        catch (NumberFormatException e) {
            // Only a pg that is null or not numeric lands here, and then no request is made at
            // all.
            e.printStackTrace();
        }
    }

    private void initData() {
        // Both listeners share the same SmartRefreshLayout, and autoRefresh triggers the refresh
        // listener, so the first load always goes through refreshFolder.
        binding.srl.setOnRefreshListener(refreshLayout -> refreshFolder(refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreFolder(refreshLayout));
        binding.srl.autoRefresh();
    }

    void onBackClicked(View view) {
        onBackPressed();
    }

    void copyContent(BottomSheetDialog dialog, View reference) {
        // The sheet is closed before the notice text is copied and a toast is shown.
        dialog.dismiss();
        ((ClipboardManager) context.getSystemService(stringDecrypt("", 8))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 8), binding.content.getText() + ""));
        Toast.makeText(context, stringDecrypt("", 8), Toast.LENGTH_SHORT).show();
    }

    private void showTextDialog(View reference) {
        DialogTextBinding dialogTextBinding = DialogTextBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, 2131820815);
        bottomSheetDialog.setContentView(dialogTextBinding.getRoot());
        bottomSheetDialog.setOnShowListener(dialogInterface -> {
            // The sheet's container is looked up inside the show listener, once it exists, and is
            // forced fully expanded.
            BottomSheetBehavior<?> bottomSheetBehavior = BottomSheetBehavior.from(Objects.requireNonNull((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)));
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float v) {
                    // The handle line's width follows the slide offset: (v + 1) * 40 dp, so offset
                    // -1 gives 0 dp, 0 gives 40 dp, and 1 gives 80 dp.
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) dialogTextBinding.line.getLayoutParams();
                    layoutParams.width = AppUtils.dpToPx(context, ((v + 1) * 40));
                    dialogTextBinding.line.setLayoutParams(layoutParams);
                }
            });
        });
        bottomSheetDialog.show();
        // Window animations are applied after show, once the dialog's window has been created.
        bottomSheetDialog.getWindow().setWindowAnimations(2131820814);
        AppUtils.applyCardStyle(context, dialogTextBinding.getRoot(), 24, 24, 0, 0);
        // The sheet shows the notice text the card currently holds.
        dialogTextBinding.subTitle.setText(binding.content.getText() + "");
        dialogTextBinding.button1.setOnClickListener(v -> dismissDialog(bottomSheetDialog, v));
        // The first button only closes the sheet; the second closes it and copies the text.
        dialogTextBinding.button2.setOnClickListener(v -> copyContent(bottomSheetDialog, v));
    }

    /**
     * Static so it can be used directly from the button lambda.
     */
    static void dismissDialog(BottomSheetDialog dialog, View reference) {
        dialog.dismiss();
    }

    // Accessors used by the response and click handler classes.
    static void setFolderMap(LanzouFolderActivity a, HashMap m) { a.map = m; }
    /**
     * These hand out the activity's own objects, so callers that mutate what they receive change
     * this screen's state directly.
     */
    static HashMap getResultMap(LanzouFolderActivity a) { return a.map; }
    static void setFileList(LanzouFolderActivity a, ArrayList l) { a.list = l; }
    static ArrayList getFileList(LanzouFolderActivity a) { return a.list; }
    static ArrayList getItems(LanzouFolderActivity a) { return a.list; }
    static ArrayList getFolderList(LanzouFolderActivity a) { return a.list; }
    static ArrayList getFolderData(LanzouFolderActivity a) { return a.list; }
    /**
     * Returns listmap itself, the list that refreshFolder clears and fills with subfolder entries.
     */
    static ArrayList getMutableData(LanzouFolderActivity a) { return a.listmap; }
    static void setResponseMap(LanzouFolderActivity a, HashMap m) { a.responseMap = m; }
    static HashMap getResponseMap(LanzouFolderActivity a) { return a.responseMap; }
    static void setPageItems(LanzouFolderActivity a, ArrayList l) { a.pageItems = l; }
    static ArrayList getPageItems(LanzouFolderActivity a) { return a.pageItems; }

    /**
     * String deobfuscation - decode hex + XOR
     */
    public static String stringDecrypt(String hexInput, int keyByte) {
        try {
            // Converts hex pairs to bytes the same way as the nested decoders, but the key is
            // derived from the argument.
            int byteLen = hexInput.length() / 2;
            char[] hexChars = hexInput.toCharArray();
            byte[] encryptedBytes = new byte[byteLen];
            for (int i = 0; i < byteLen; i++) {
                int highNibble = "".indexOf(hexChars[i * 2]) << 4;
                int lowNibble = "".indexOf(hexChars[i * 2 + 1]);
                encryptedBytes[i] = (byte) (lowNibble | highNibble);
            }
            // With keyByte 8, as every caller here passes, the key is 8 ^ 5 = 13, the same value
            // the first byte is XORed with.
            byte xorKey = (byte) (keyByte ^ 5);
            // The decoded array is the same array as the parsed one, so decoding happens in place.
            byte[] decodedBytes = encryptedBytes;
            byte runningXor = (byte) (decodedBytes[0] ^ 13);
            decodedBytes[0] = runningXor;
            for (int i = 1; i < byteLen; i++) {
                // Chained like the other decoders: each byte is XORed with the previous decoded
                // byte and the key.
                runningXor = (byte) ((runningXor ^ decodedBytes[i]) ^ xorKey);
                decodedBytes[i] = runningXor;
            }
            return new String(decodedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in parsing or charset lookup returns an empty string instead of
            // throwing.
            return "";
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Makes both system bars transparent and chooses dark navigation icons from the current UI
        // mode.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentNavigationBar();
        immersionBar.navigationBarColor(2131034155);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // Back button runs the same path as the system back action.
        binding.back.setOnClickListener(this::onBackClicked);
        AppUtils.applyCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.applyCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        // Runs after the views are styled because it triggers the first network refresh.
        initData();
        // Tapping the notice card opens the full-text bottom sheet.
        binding.contentCard.setOnClickListener(this::showTextDialog);
    }

	/** The selection branch of MovieItemHandler (a merged library listener); this screen has no selection. */
	static void handleSelection(LanzouFolderActivity activity, items.SelectableItem item) {
	}
}
