/*
 * Shows an image fetched from a remote endpoint and lets the user reload it or save it to device
 * storage as a PNG. getImage shows the shared loading dialog, sends the request, parses the JSON
 * body into a HashMap and hands it to DispatchRunnable on the UI thread; both callbacks dismiss
 * the dialog. Saving runs on a background thread: the displayed bitmap is written into the down
 * folder under the storage root with a timestamped name, then indexed by MediaScanner, and the
 * saved path is shown in a toast. Every entry point that shows the loading dialog relies on a
 * later path to dismiss it.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityBuyerWeifareBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;

import com.google.gson.JsonParseException;

import com.google.gson.Gson;

import utils.AppUtils;
import utils.ResponseCallback;
import utils.StorageHelper;

public class BuyerWelfareActivity extends BaseActivity<ActivityBuyerWeifareBinding> {
    @Override
    @SuppressLint("ResourceAsColor")
    public void initActivity(Bundle savedInstanceState) {
        // Makes the status and navigation bars transparent and pads the toolbar under the status
        // bar; dark icons are used only outside night mode.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 = night mode with the normal UI type
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // 设置适配内容框
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Apply the bottom inset as padding to the view.
                view.setPadding(AppUtils.dp2px(context, 0), AppUtils.dp2px(context, 0), AppUtils.dp2px(context, 0), AppUtils.dp2px(context, 0) + insets.bottom);
                // Return CONSUMED if you don't want want the window insets to keep passing
                // down to descendant views.
                return WindowInsetsCompat.CONSUMED;
            }
        });
        binding.toolbar.setTitle(stringDecrypt("", 15));
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just run, so the action bar exists; requireNonNull makes any
        // break in that order fail right here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        // Loads the image once on open; button1 reloads it and button2 saves the current one.
        getImage();
        binding.button1.setOnClickListener(this::onImageClicked);
        binding.button2.setOnClickListener(this::onFetchClicked);
    }

    /**
     * The loading dialog shown here is dismissed in both onSuccess and onFailure, so a failed
     * request does not leave it on screen.
     */
    private void getImage() {
        AppUtils.showLoading(context);
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 15);
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object result) {
                String body = (String) result;
                // Dismissed before parsing so that a malformed body, which is only logged, still
                // clears the dialog.
                AppUtils.loadingDialog.dismiss();
                try {
                    // The map is applied to the views on the UI thread because this callback may
                    // run on a network thread.
                    HashMap map = (HashMap) new Gson().fromJson(body, new MapTypeToken().getType());
                    runOnUiThread(new DispatchRunnable(BuyerWelfareActivity.this, map, 0));
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                AppUtils.loadingDialog.dismiss();
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    private void saveBitmap() {
        // Takes the bitmap currently shown in binding.img, so what gets saved is whatever image
        // was loaded last.
        Bitmap bitmap = ((BitmapDrawable) binding.img.getDrawable()).getBitmap();
        final String file_separator = stringDecrypt("", 15);
        final String path = file_separator + getString(R.string.down) + file_separator;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(stringDecrypt("", 15));
        String bitmap_file_name = stringDecrypt("", 15) + simpleDateFormat.format(new Date()) + stringDecrypt("", 15);
        String bitmap_path = null;
        FileOutputStream out = null;
        if (bitmap != null) {
            String file_path = StorageHelper.getRootPath().concat(path);
            File imgFile = new File(file_path);
            // Creates the target folder on first use so the FileOutputStream below can open the
            // file.
            if (!imgFile.exists()) {
                StorageHelper.createDirs(StorageHelper.getRootPath().concat(path));
            }
            File destFile = new File(StorageHelper.getRootPath().concat(path));
            File desImgFile = new File(destFile, bitmap_file_name);
            try {
                out = new FileOutputStream(desImgFile);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                // Set only after a successful write; a null path below means nothing was saved.
                bitmap_path = desImgFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed whether or not the write succeeded, and a close error is
                // only logged.
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (bitmap_path != null) {
            final String finalBitmap_path = bitmap_path;
            // The scan callback can run off the main thread, so the toast is posted back with
            // runOnUiThread.
            MediaScannerConnection.scanFile(context, new String[]{bitmap_path}, null, (path1, uri) -> {
                Intent intent = new Intent(stringDecrypt("", 15));
                intent.setData(uri);
                context.sendBroadcast(intent);
                AppUtils.loadingDialog.dismiss();
                runOnUiThread(() -> showSavedPath(finalBitmap_path));
            });
        } else {
            // Failure path: no bitmap or a failed write, so only the loading dialog is cleared.
            AppUtils.loadingDialog.dismiss();
        }
    }

    void onNavigationClicked(View view1) {
        finish();
    }

    void onImageClicked(View view2) {
        getImage();
    }

    void showSavedPath(String finalBitmap_path) {
        // Shows the path relative to the storage root, e.g. root "/r" and file "/r/d/a.png" give
        // "/d/a.png".
        Toast.makeText(context, stringDecrypt("", 15) + AppUtils.replace(finalBitmap_path, StorageHelper.getRootPath(), ""), Toast.LENGTH_SHORT).show();
    }

    private void onFetchClicked(View view3) {
        AppUtils.showLoading(context);
        // Compressing and writing happen on a new thread so disk I/O does not block the UI.
        new Thread(this::saveBitmap).start();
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
            int half_len = sr.length() / 2;
            char[] ToChar = sr.toCharArray();
            byte[] enBytes = new byte[half_len];
            for (int i = 0; i < half_len; i++) {
                byte b = (byte) KeyChars.indexOf(ToChar[i * 2]);
                b <<= 4;
                b |= KeyChars.indexOf(ToChar[i * 2 + 1]);
                enBytes[i] = b;
            }
            // Same decoding as in BrowserActivity, with 13 as the first-byte mask and 59 mixed
            // into the key; with key 15 the per-byte value is 15 ^ 59 = 52.
            key &= 0xff;
            byte lastByte = (byte) 13;
            lastByte ^= enBytes[0];
            enBytes[0] = lastByte;
            key ^= 59;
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
