/*
 * Parses a JSON string response into a map and fills the MusicKgActivity screen from it. It sets
 * two name labels, loads a cover image with Glide and points the activity's MediaPlayer at a URL
 * from the map. Prepare and completion listeners and a play-layout click handler are wired to this
 * callback, and every map key is decoded with the class's own XOR decoder. An error dismisses the
 * shared loading dialog.
 */
package com.app.main;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.io.IOException;
import java.util.HashMap;

import common.FileSizeFormatter;
import common.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class MusicKgResponseCallback extends ResponseCallback {
    public final MusicKgSearchCallback holder;

    @Override
    public final void onResult(int i, Object object) {
        String string = (String) object;
        try {
            // Gson returns null for empty JSON input, and the NullPointerException that follows is
            // caught below along with JsonParseException.
            HashMap<String, Object> mapObject = (HashMap<String, Object>) new Gson().fromJson(string, new HashMapTypeToken32().getType());
            // String.valueOf shows "null" when a key is missing instead of throwing.
            holder.activity.binding.nameOne.setText(String.valueOf(mapObject.get(decodeString("7f3c3c3928"))));
            holder.activity.binding.nameTwo.setText(String.valueOf(mapObject.get(decodeString("783b26282336"))));
            ((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.with(holder.activity.context).load(String.valueOf(mapObject.get(decodeString("682d383236")))).centerCrop()).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE)).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(holder.activity.binding.icon);
            try {
                // reset returns the player to its idle state, which setDataSource requires when a
                // track was already loaded.
                MusicKgActivity.getMediaPlayer(holder.activity).reset();
                MusicKgActivity.getMediaPlayer(holder.activity).setDataSource(String.valueOf(mapObject.get(decodeString("6639273b2b1d0b263f"))));
                MusicKgActivity.getMediaPlayer(holder.activity).prepareAsync();
                MusicKgActivity.getMediaPlayer(holder.activity).setOnPreparedListener(new PlayerPreparedListener(this));
                MusicKgActivity.getMediaPlayer(holder.activity).setOnCompletionListener(new MusicCompletionListener(this));
                // The parsed map goes to the click handler, so playLayout acts on this response's
                // data.
                holder.activity.binding.playLayout.setOnClickListener(new DialogClickListener(2, this, mapObject));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Hex-decodes the input, then XOR-chains every byte with the previous one and a fixed key.
    public static String decodeString(String string) {
        try {
            int length = string.length() / 2;
            char[] chars = string.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; ++i) {
                int index = i * 2;
                bytes[i] = (byte) (("0123456789abcdef".indexOf(chars[index]) << 4) | "0123456789abcdef".indexOf(chars[index + 1]));
            }
            byte key = 33;
            // This follows the same scheme as the other decoders, with 11 for the first byte and
            // key 33. For example, "a7" still hex-decodes to byte -89 before the XOR step.
            byte current = (byte) (11 ^ bytes[0]);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ key);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // A null, too-short or failing input gives an empty string, so the map lookup finds no
            // such key.
            return "";
        }
    }

    public MusicKgResponseCallback(MusicKgSearchCallback holder) {
        // The value 1 is passed to ResponseCallback unchanged.
        super(1);
        this.holder = holder;
    }

    @Override
    public final void onError(Exception exc) {
        // Any request error closes the shared loading dialog and leaves the screen as it was.
        FileSizeFormatter.loadingDialog.dismiss();
    }
}
