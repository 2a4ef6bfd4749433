/*
 * Handles the response of a folder listing request for LanzouFolderActivity. On success it ends
 * the refresh on binding.srl and parses the JSON body into a map. It then takes one keyed entry
 * out as a list of maps, appends the activity's existing data and shows the list in a new
 * AppListAdapter. On error it only ends the refresh as failed. The lookup key is kept as hex text
 * and turned into a string by decodeHexXor when it is used.
 */
package com.app.main;

import com.app.ayrjk.adapter.AppListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import common.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class FolderItemHandler extends ResponseCallback {

    public final LanzouFolderActivity owner;

    public FolderItemHandler(LanzouFolderActivity owner) {
        super(1);
        this.owner = owner;
    }

    // Turns the hex text into bytes, then undoes the chained XOR over them
    public static String decodeHexXor(String hex) {
        try {
            // Integer division drops an odd trailing hex digit. An empty input gives a zero-length
            // array, so reading bytes[0] below throws and the method returns an empty string.
            int len = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[len];
            String chars = "0123456789abcdef";
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                // Only lowercase hex digits are found by indexOf; any other character gives -1,
                // which changes the byte instead of raising an error.
                bytes[i] = (byte) (chars.indexOf(hexChars[pos]) << 4 | chars.indexOf(hexChars[pos + 1]));
            }
            // Each output byte is the previous output byte XOR the input byte XOR 0x24, seeded
            // with 0x45 for the first byte. For example, inputs 0x10, 0x30 give 0x55, then 0x55 ^
            // 0x30 ^ 0x24 = 0x41.
            byte last = (byte) (0x45 ^ bytes[0]);
            bytes[0] = last;
            for (int i = 1; i < len; i++) {
                last = (byte) (last ^ bytes[i] ^ 0x24);
                bytes[i] = last;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final void onSuccess(int statusCode, Object resp) {
        String response = (String) resp;
        try {
            owner.binding.srl.finishRefresh(true);
            LanzouFolderActivity.setFolderMap(owner, (HashMap) new Gson().fromJson(response, new HashMapTypeToken2().getType()));
            // The entry read back through getResultMap is serialized to JSON again and reparsed,
            // so Gson builds the list-of-maps type rather than the generic structure it made for
            // the outer map.
            LanzouFolderActivity.setFileList(owner, (ArrayList) new Gson().fromJson(new Gson().toJson(LanzouFolderActivity.getResultMap(owner).get(decodeHexXor("31353928"))), new MapListTypeToken().getType()));
            LanzouFolderActivity.getFileList(owner).addAll(LanzouFolderActivity.getMutableData(owner));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
        AppListAdapter adapter = new AppListAdapter(LanzouFolderActivity.getFileList(owner));
        // Item clicks route through ActionItemListener mode 1 with this handler.
        adapter.setOnItemClickListener(new ActionItemListener(1, this));
        owner.binding.rv.setAdapter(adapter);
    }

    @Override
    public final void onError(Exception error) {
        owner.binding.srl.finishRefresh(false);
    }
}
