package com.app.main;

import common.ResponseCallback;

public final class AtlasResultCallback extends ResponseCallback {
    public final AtlasVideoListCallback parent;
    public final String tag;

    public AtlasResultCallback(AtlasVideoListCallback parent, String str) {
        super(0);
        this.parent = parent;
        this.tag = str;
    }

    @Override
    public final void onResult(int code, Object result) {
        String[] results = (String[]) result;
        // The result must be a String array; any other type fails the cast here.
        this.parent.activity.runOnUiThread(new SniffResultRunnable(0, this.tag, this, results));
    }

    @Override
    public final void onError(Exception e) {
    }

    public static String decodeHex(String hexString) {
        try {
            // A trailing odd hex character is dropped by integer division, and an empty input
            // throws at bytes[0], which is caught below and returns an empty string.
            int len = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[pos]) << 4 | "0123456789abcdef".indexOf(hexChars[pos + 1]));
            }
            // 解码逻辑
            byte[] keyBytes = "8".getBytes("UTF-8");
            bytes[0] = (byte) (bytes[0] ^ 11); // 使用第一个密钥初始化
            for (int i = 1; i < len; i++) {
                // Each byte is XORed with the previous byte, which is already decoded, and with
                // the single key byte taken from "8".
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyBytes[0]);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
