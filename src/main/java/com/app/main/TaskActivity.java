/*
 * Shows a task screen whose texts, banner image, start link and code check all come from the
 * shared FirstActivity.config map, looked up by decoded keys. initActivity styles the system bars
 * and cards, then initData fills the views and wires three listeners: the start button opens a
 * link through an intent, each task row goes to a handler with no body, and the submit button
 * compares typed text with a config value. A match writes an empty file under the app's files
 * directory, shows a message and closes the screen.
 */
package com.app.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.app.ayrjk.adapter.TaskAdapter;
import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityTaskBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;
import utils.AppUtils;
import utils.StorageHelper;

public class TaskActivity extends BaseActivity<ActivityTaskBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentNavigationBar();
        immersionBar.navigationBarColor(R.color.windowBackground);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(false);
        // Dark icons are used unless uiMode equals exactly night plus normal type, so night mode
        // with any other type bits also gets dark icons.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode
                != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        // Pan mode shifts the window rather than resizing it when the soft keyboard opens over the
        // search field.
        immersionBar.keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        immersionBar.init();

        binding.back.setOnClickListener(v -> {
            onBackPressed();
        });

        AppUtils.setCornerRadius(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCornerRadius(context, binding.cardTwo, 24, 24, 24, 24);

        initData();
    }

    private void initData() {
        binding.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 40))));
        binding.content.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 40))));
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image is decoded at source size
        // before the center crop is applied.
        WebSocketFrameUtil.applyTransform(300, true, Glide.with(context).load(String.valueOf(FirstActivity.config.get(stringDecrypt("", 40)))).downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(new CenterCrop()).override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.img);
        binding.button.setOnClickListener(this::onStartClick);

        SlideInUpAnimator anim = new SlideInUpAnimator();
        anim.setAddDuration(200);
        binding.rv.setItemAnimator(anim);
        // A cache of 9999 keeps almost every bound row alive off screen, so scrolling back does
        // not rebind, at a memory cost that grows with the list.
        binding.rv.setItemViewCacheSize(9999);
        // The adapter is handed the shared FirstActivity.task list itself.
        TaskAdapter ad = new TaskAdapter(FirstActivity.task);
        ad.setOnItemClickListener(TaskActivity::onTaskItemClick);
        binding.rv.setAdapter(ad);

        binding.button1.setOnClickListener(this::onTaskClick);

    }

    void onStartClick(View v) {
        try {
            // Any failure, such as no activity handling the intent, is caught and only printed,
            // leaving the screen as it was.
            Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 40))));
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 40));
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onTaskClick(View v) {
        // Two checks run in order, empty input first and then a mismatch with the config value;
        // each shows its own message and returns before any file is touched.
        if (TextUtils.isEmpty(binding.searchEdit.getText())) {
            Toast.makeText(context, stringDecrypt("", 40), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!String.valueOf(binding.searchEdit.getText()).equals(String.valueOf(FirstActivity.config.get(stringDecrypt("", 40))))) {
            Toast.makeText(context, stringDecrypt("", 40), Toast.LENGTH_SHORT).show();
            return;
        }

        // The path joins the files directory, a decoded segment and a config value; if the last
        // separator sits after index 0, its parent folders are made first so the file can be
        // created.
        String filePath = getFilesDir() + stringDecrypt("", 40) + FirstActivity.config.get(stringDecrypt("", 40));
        int index = filePath.lastIndexOf(File.separator);
        if (index > 0) StorageHelper.createDirs(filePath.substring(0, index));
        File file = new File(filePath);

        try {
            // A creation failure is only printed; FileWriter below makes its own attempt to open
            // or create the file.
            if (!file.exists()) file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Write an empty file, replacing any previous content
        Writer os = null;
        try {
            os = new FileWriter(new File(filePath), false);
            os.write("");
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the handle even when write or flush throws.
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The success message and finish run even if creating or writing failed, since those
        // errors are only printed.
        Toast.makeText(context, stringDecrypt("", 40), Toast.LENGTH_SHORT).show();
        finish();
    }

    // What a task row opens is not in the tree; the click does nothing.
    static void onTaskItemClick(View view, HashMap<String, Object> map, int position) {
    }

    // Decodes a hex string and undoes a chained XOR
    public static String stringDecrypt(String input, int k) {
        try {
            // Each pair of characters makes one byte, the first giving the high four bits and the
            // second the low four; an odd last character is dropped.
            final int len = input.length() / 2;
            final char[] chars = input.toCharArray();
            final byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            // The chain key is 0xd XOR k, so k = 40 gives 13 ^ 40 = 37.
            final byte secret = (byte) (0xd ^ k);
            data[0] ^= 0x1e;
            // The first byte is XORed with 0x1e alone; every later byte is XORed with the already
            // decoded previous byte and the key, so bytes must be handled in order.
            for (int i = 1; i < len; i++) data[i] ^= data[i - 1] ^ secret;
            return new String(data, "");
        } catch (Exception e) {
            // Input shorter than two characters leaves data empty, so data[0] throws and the
            // result is an empty string.
            e.printStackTrace();
            return "";
        }
    }
}
