/*
 * Binds string-keyed maps to ItemShortVideoBinding rows showing a name, a formatted size and a
 * cover image, using two independent branches chosen by what one map value contains. The first
 * branch hides the play card and loads the cover through Glide. The second shows the play card and
 * starts a RunnableTask on a new cached thread pool. The static runLoadCover and runSetCover
 * expose the private loadCover and setCover: loadCover reads a bitmap on the calling thread and
 * posts a MultiTaskRunnable to the UI thread, and setCover puts a bitmap into the image view.
 */
package com.app.ayrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.RunnableTask;
import com.app.main.MultiTaskRunnable;
import com.app.main.WebSocketFrameUtil;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemShortVideoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import utils.AppUtils;

public class ShortVideoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public ShortVideoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemShortVideoBinding.class;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemShortVideoBinding binding = (ItemShortVideoBinding) viewBinding;
        long size;
        binding.name.setText(String.valueOf(data.get(stringDecrypt("", 89))));
        // After one substring is replaced, the value must parse as a double, or parseDouble throws
        // out of onBindView; Math.round then gives a long, so 1536.6 becomes 1537 before
        // AppUtils.formatSize.
        size = Math.round(Double.parseDouble(String.valueOf(data.get(stringDecrypt("", 89))).replace(stringDecrypt("", 89), stringDecrypt("", 89))));
        binding.size.setText(AppUtils.formatSize(size));
        if (String.valueOf(data.get(stringDecrypt("", 89))).contains(stringDecrypt("", 89))) {
            binding.content.setText(stringDecrypt("", 89));
            binding.playCard.setVisibility(View.INVISIBLE);
            WebSocketFrameUtil.applyTransform(300, true, Glide.with(context).load(String.valueOf(data.get(stringDecrypt("", 89)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
        }
        // This test is separate from the one above, so when both match, this branch runs last and
        // its content text and VISIBLE play card are what remain.
        if (String.valueOf(data.get(stringDecrypt("", 89))).contains(stringDecrypt("", 89))) {
            binding.content.setText(stringDecrypt("", 89));
            binding.playCard.setVisibility(View.VISIBLE);
            // RunnableTask receives this adapter, the row map and the binding, which are the same
            // arguments runLoadCover takes.
            Executors.newCachedThreadPool().execute(new RunnableTask(this, data, binding, 1));
        }
    }

    private void loadCover(HashMap<String, Object> data, ItemShortVideoBinding binding) {
        // AppUtils.loadBitmap runs on whatever thread calls this method; the bitmap reaches the
        // view only through runOnUiThread, which needs context to be an Activity, or the cast
        // throws ClassCastException.
        Bitmap bitmap = AppUtils.loadBitmap(String.valueOf(data.get(stringDecrypt("", 89))));
        ((Activity) context).runOnUiThread(new MultiTaskRunnable(1, binding, bitmap));
    }

    private static void setCover(ItemShortVideoBinding binding, Bitmap bitmap) {
        binding.image.setImageBitmap(bitmap);
    }

    public static String stringDecrypt(String data, int key) {
        try {
            final byte[] bytes = new byte[data.length() / 2];
            final char[] chars = data.toCharArray();
            for (int index = 0; index < bytes.length; index++) {
                bytes[index] = (byte) ("".indexOf(chars[index * 2]) << 4 | "".indexOf(chars[index * 2 + 1]));
            }
            // Key 89 gives mask 0x59 ^ 0x30 = 0x69; only the first byte is XORed with 0x40, and
            // the rest are chained.
            final byte mask = (byte) ((byte) (int) key ^ 0x30);
            bytes[0] = (byte) (bytes[0] ^ 0x40);
            for (int index = 1; index < bytes.length; index++) {
                bytes[index] = (byte) (bytes[index - 1] ^ bytes[index] ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry points used by the background and UI-thread runnables.
    public static void runLoadCover(ShortVideoAdapter adapter, HashMap map, ItemShortVideoBinding binding) {
        adapter.loadCover(map, binding);
    }

    public static void runSetCover(ItemShortVideoBinding binding, Bitmap bitmap) {
        setCover(binding, bitmap);
    }
}
