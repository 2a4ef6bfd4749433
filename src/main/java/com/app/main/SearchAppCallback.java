/*
 * Handles the search reply: it turns the JSON text into a map, pulls one list out of it and
 * appends that list to the activity's list map. A parse failure or null value is printed and
 * skipped, and the UI update is posted either way. A failed request only dismisses the dialog on
 * the UI thread.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import util.AppUtils;
import util.ResponseCallback;

public final class SearchAppCallback extends ResponseCallback {
    public final SearchAppRequestCallback owner;
    public SearchAppCallback(SearchAppRequestCallback owner) {
        super(1);
        this.owner = owner;
    }
    @Override
    public final void onResult(int code, Object o) {
           String result = (String) o;
         try {
              AppUtils.loadingDialog.dismiss();
              {
                   SearchAppActivity activity = owner.activity;
                   SearchAppActivity.setMap(activity, (HashMap) new Gson() .fromJson(result, new SearchMapTypeToken().getType()));
                   // One entry of the map is written back to JSON and read again with the list
                   // token, turning its loosely typed value into a typed list.
                   SearchAppActivity.setList(activity, (ArrayList) new Gson() .fromJson(new Gson() .toJson(SearchAppActivity.getMap(activity).get(decodeString("13565a4b"))), new SearchListTypeToken() .getType()));
                   SearchAppActivity.getListMap(activity).addAll(SearchAppActivity.getList(activity));
              }
         } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
         }
         // Runs whether parsing worked or not, so the list refreshes and the loading state ends in
         // both cases.
         owner.activity.runOnUiThread(new AppListRunnable(0, this));
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decodeString(String s) {
        try {
            // An odd-length input drops its last character.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // Only lowercase hex digits are found; for "a1", the high nibble is 10 << 4 = 160
                // and the low is 1, giving byte 161.
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 71;
            // The first byte is unmasked with a fixed value; each later byte is the previous
            // output XOR its own input XOR the key.
            byte current = (byte) (bytes[0] ^ 0x67);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // An empty input fails at bytes[0] and returns an empty string here.
            return "";
        }
    }

    @Override
    public final void onError(Exception exception) {
         // Only dismisses the dialog; the list is left as it was.
         owner.activity.runOnUiThread(new DismissDialogTask());
    }
}
