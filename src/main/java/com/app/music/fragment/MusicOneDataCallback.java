/*
 * Handles the response of a request made for the outer listener's fragment. On error it only
 * dismisses the shared loading dialog. On a result it parses the JSON text into a map and descends
 * two levels by key, writing each nested value back to JSON and parsing it again as a map. The
 * innermost map is then handed to MusicOneFragment.playMusicFor. A parse failure ends in a logged
 * exception, and nothing is played.
 */
package com.app.music.fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

import util.AppUtils;
import util.ResponseCallback;

public final class MusicOneDataCallback extends ResponseCallback {
    public final MusicOneRequestListener outer;

    public MusicOneDataCallback(MusicOneRequestListener outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public final void onError(Exception e) {
        AppUtils.loadingDialog.dismiss();
    }

    @Override
    public final void onResult(int resultCode, Object result) {
        String _result = (String) result;

        try {
            HashMap<String, Object> mapTest1 = new Gson()
                    .fromJson(_result, new MapTypeTokenTwo().getType());
            // A missing key yields null, which Gson writes as "null" and reads back as null, so
            // the next get throws NullPointerException and the catch below logs it.
            HashMap<String, Object> mapTest2 = new Gson()
                    .fromJson(new Gson()
                    .toJson(mapTest1.get(decode("290f1f1f"))), new MapTypeTokenThree().getType());
            // At this last level a missing key does not throw: mapTest3 becomes null and is passed
            // to playMusicFor as is.
            HashMap<String, Object> mapTest3 = new Gson()
                    .fromJson(new Gson()
                    .toJson(mapTest2.get(decode("3e160b03040d0203")))
                    , new MapTypeTokenNine().getType());
            MusicOneFragment.playMusicFor(outer.fragment, mapTest3);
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
            // The key and the first-byte mask differ between classes, so a hex string only decodes
            // with the decode method of its own class.
            byte key = (byte) 10;
            byte last = (byte) (bytes[0] ^ 0x4d);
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
