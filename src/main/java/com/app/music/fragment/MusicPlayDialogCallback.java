/*
 * Handles the response that carries a play address for the track entry given as data. The loading
 * dialog is dismissed on both paths. On a result the response is parsed into a map, and a bottom
 * sheet is built from DialogMusicPlayBinding with show and dismiss listeners; its title and
 * subtitle are filled from data. The fragment gets the seek bar, and its MediaPlayer is pointed at
 * a value from the response map. Preparation runs asynchronously, with prepared and completion
 * listeners attached to the same player.
 */
package com.app.music.fragment;

import android.view.LayoutInflater;

import com.app.main.DialogButtonListener;
import com.app.main.DismissListener;
import com.app.ayrjk.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import listener.CompletionListener;
import listener.PreparedListener;
import listener.ShowListener;
import util.AppUtils;
import util.ResponseCallback;

public final class MusicPlayDialogCallback extends ResponseCallback {
    public final MusicTwoRequestCallback outerListener;
    public final HashMap<String, Object> data;

    public MusicPlayDialogCallback(MusicTwoRequestCallback outerListener, HashMap<String, Object> data) {
        super(1);
        this.outerListener = outerListener;
        this.data = data;
    }

    @Override
    public final void onError(Exception e) {
        AppUtils.loadingDialog.dismiss();
    }

    @Override
    public final void onResult(int resultCode, Object result) {
        String _result = (String) result;
        // Dismissed before any parsing, so the loading dialog closes even when the response cannot
        // be parsed.
        AppUtils.loadingDialog.dismiss();

        try {
            HashMap<String, Object> mapTest1 = new Gson()
                    .fromJson(_result, new MapTypeThirteen().getType());
            DialogMusicPlayBinding binding = DialogMusicPlayBinding.inflate(LayoutInflater.from(outerListener.fragment.context));
            BottomSheetDialog dialog = new BottomSheetDialog(outerListener.fragment.context, 2131820815);
            dialog.setContentView(binding.getRoot());
            dialog.setOnShowListener(new ShowListener(this, dialog, binding));
            dialog.setOnDismissListener(new DismissListener(1, this));
            dialog.show();
            dialog.getWindow().setWindowAnimations(2131820814);
            AppUtils.setMargins(outerListener.fragment.context, binding.getRoot(), 24, 24, 0, 0);
            // String.valueOf turns a missing value into the text "null" instead of throwing.
            binding.title.setText(String.valueOf(data.get(decode("630a090d"))));
            // The list is written back to JSON and read again as a list of strings. A missing key
            // leaves testList1 null, and the toArray call below then throws after the dialog is
            // already showing.
            ArrayList<String> testList1 = new Gson()
                    .fromJson(new Gson()
                    .toJson(data.get(decode("6c1603181f02"))), new ListStringTypeToken().getType());
            // Arrays.toString gives bracketed, comma-separated text; for example, the entries a
            // and b show as "[a, b]".
            binding.subTitle.setText(Arrays.toString(testList1.toArray(new String[0])));
            MusicTwoFragment.setSeekBar(outerListener.fragment, binding.seekbar);

            try {
                // Resetting returns the player to the idle state, which MediaPlayer requires
                // before setDataSource can take a new source after an earlier track.
                MusicTwoFragment.getMediaPlayer(outerListener.fragment).reset();
                // If the key is missing, String.valueOf passes the text "null" as the source.
                MusicTwoFragment.getMediaPlayer(outerListener.fragment).setDataSource(String.valueOf(mapTest1.get(decode("601d031f0f"))));
                MusicTwoFragment.getMediaPlayer(outerListener.fragment).prepareAsync();
                MusicTwoFragment.getMediaPlayer(outerListener.fragment).setOnPreparedListener(new PreparedListener(this));
                MusicTwoFragment.getMediaPlayer(outerListener.fragment).setOnCompletionListener(new CompletionListener(dialog));
            } catch (IOException e) {
                e.printStackTrace();
            }

            binding.button1.setOnClickListener(new DialogButtonListener(3, dialog));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Turns an obfuscated hex string back into its text; returns "" on failure.
    public static String decode(String hex) {
        try {
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            // This class uses its own key and first-byte mask, so its hex strings only decode
            // here.
            byte key = (byte) 5;
            byte last = (byte) (bytes[0] ^ 0xd);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
