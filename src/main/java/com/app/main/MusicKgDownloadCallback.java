/*
 * Response callback for a song lookup. On success it parses the JSON body into a map, reads the
 * play URL and queues an Aria download. The file path is built from the root storage path, an app
 * string resource, two info-map fields and the selected suffix, and a snackbar with an action is
 * shown afterwards. Both success and failure dismiss the shared loading dialog first.
 */
package com.app.main;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

import common.ResponseCallback;

// 定义一个继承自ResponseCallback的类MusicKgDownloadCallback
public final class MusicKgDownloadCallback extends ResponseCallback {

    // 声明两个成员变量
    public final MusicKgSearchCallback owner;
    /**
     * Song metadata supplied by the caller; two of its entries become part of the download file
     * name.
     */
    public final HashMap<String, Object> info;

    // 构造函数，接受一个MusicKgSearchCallback类型的参数owner和一个HashMap<String, Object>类型的参数info
    public MusicKgDownloadCallback(MusicKgSearchCallback owner, HashMap<String, Object> info) {
        super(1); // 调用父类的构造函数，传入标志位
        this.owner = owner; // 初始化成员变量owner
        this.info = info; // 初始化成员变量info
    }

    // 解密字符串
    public static String decodeString(String str) {
        try {
            // Input is read as pairs of lowercase hex digits, so an odd trailing character is
            // dropped. A digit outside 0-9a-f gives indexOf -1, which yields a wrong byte instead
            // of an exception. An empty input makes bytes[0] throw, and the catch turns that into
            // an empty result.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(charArray[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(charArray[pos + 1]) | high);
            }
            byte b = (byte) 9;
            // The first byte is XORed with one constant and every later byte with the previous
            // output byte and a second constant, so each output byte depends on all bytes before
            // it.
            byte last = (byte) (bytes[0] ^ 0x47);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                last = (byte) (last ^ bytes[i] ^ b);
                bytes[i] = last;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 重写父类的onResult方法，接受一个int类型的code参数和一个Object类型的any参数
    @Override
    public final void onResult(int code, Object any) {
        String jsonData = (String) any; // 获取json数据
        final HashMap<String, Object> info = this.info; // 获取info
        common.AppUtils.loadingDialog.dismiss(); // 关闭加载对话框

        // Only JSON parse errors and null pointers are caught, for example a null body, which
        // leaves songData null; the dialog has already been dismissed either way.
        try {
            // 解析json数据
            final HashMap<String, Object> songData = (HashMap<String, Object>) new Gson().fromJson(
                    jsonData,
                    new MapTypeToken().getType());

            final String playUrl = String.valueOf(songData.get(decodeString("2a110f130335230e17")));

            // 添加下载任务
            final MusicKgActivity activity = owner.activity;
            Aria.download(activity.context)
                    .load(playUrl)
                    .ignoreCheckPermissions() // 忽视权限检测
                    .ignoreFilePathOccupy() // 忽视路径占用
                    .setExtendField(decodeString("ae7f2553423a")) // 设置扩展字段
                    .setFilePath(common.StorageHelper.getRootPath() + decodeString("68")
                            + activity.getString(2131755063) + decodeString("68cf7f2553423ab7")
                            + info.get(decodeString("3314141100")) + decodeString("670404")
                            + info.get(decodeString("34130e000b1e")) + decodeString("69")
                            + MusicKgActivity.getSuffixes(activity)[MusicKgActivity.getSelectedIndex(activity)])
                    .create();
            Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), decodeString("a25b0c5d58055766234c64315d553a6a5c09516416764000"), Snackbar.LENGTH_LONG);
            snackbar.setAnchorView(activity.binding.bottom);
            snackbar.setAction(decodeString("a2650d615237"), new NavigationClickListener(2, this));
            snackbar.show();

        } catch (JsonParseException |
                 NullPointerException e) {
            e.printStackTrace();
        }
    }

    // 重写父类的onFailure方法，处理失败回调
    @Override
    public final void onFailure(Exception exception) {
        common.AppUtils.loadingDialog.dismiss(); // 关闭加载对话框
    }
}
