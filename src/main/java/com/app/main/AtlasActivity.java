/*
 * Shows a list of short videos for one entry of FirstActivity.atlas_api, chosen by a position in
 * the launching Intent. initActivity styles the bars and cards, binds ShortVideoAdapter to
 * listmap, and then calls initData. initData reads the URL, headers and params from that entry and
 * passes them to getVideoUrl, which queues a request with a callback holding this activity. Static
 * methods let code outside the class reach the private list, adapter and handlers.
 */
package com.app.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ayrjk.adapter.ShortVideoAdapter;
import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityAtlasBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import config.ConfigLoader;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;
import com.google.gson.Gson;
import net.HttpRequest;
import net.VideoRequest;
import util.AppUtils;

public class AtlasActivity extends BaseActivity<ActivityAtlasBinding> {
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private ShortVideoAdapter shortVideoAdapter;
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 配置状态栏
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.transparentNavigationBar();
        statusBarHelper.navigationBarColor(R.color.color_main_transparent);
        statusBarHelper.transparentStatusBar();
        statusBarHelper.statusBarDarkFont(false);
        statusBarHelper.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        statusBarHelper.init();
// 监听返回按钮点击
        binding.back.setOnClickListener(new ForumChooseClickListener(0, this));
        AppUtils.applyCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.applyCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        // Keeps up to 9999 off-screen item views cached, so rows scrolled back into view are
        // reused without rebinding.
        binding.rv.setItemViewCacheSize(9999);
        shortVideoAdapter= new ShortVideoAdapter(listmap);
        shortVideoAdapter.setOnItemClickListener(new AtlasCallbacks(0));
        RecyclerView.ItemAnimator animator = new SlideInUpAnimator();
        animator.setAddDuration(200);
        binding.rv.setItemAnimator(animator);
        binding.rv.setAdapter(shortVideoAdapter);

        initData();

    }

    private  void onBackClicked(View view){
        onBackPressed();
    }


    private static void onItemClicked(View finalView,HashMap item, int position){

    }

    public static void callOnItemClicked(View view, HashMap item, int position) {
        onItemClicked(view, item, position);
    }

    public static ArrayList getListmap(AtlasActivity activity) {
        return activity.listmap;
    }

    public static ShortVideoAdapter getShortVideoAdapter(AtlasActivity activity) {
        return activity.shortVideoAdapter;
    }

    public static void callOnBackClicked(AtlasActivity activity, View view) {
        activity.onBackClicked(view);
    }

    private void  initData(){
        // This is an index into FirstActivity.atlas_api and defaults to 0 when the extra is
        // absent. An index past the end of the list throws at the get calls below.
        int position = getIntent().getIntExtra(stringDecrypt("", 40),0);
        // Each value is read from that entry under a key returned by stringDecrypt. Gson parses
        // the headers and params JSON strings into HashMap<String,String> through type tokens, and
        // in the params string a placeholder is first replaced with the encoded title extra.
        getVideoUrl(String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 40))),String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 40))), (HashMap<String, String>) new Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 40))), new AtlasHeadersTypeToken().getType()), (HashMap<String, String>) new Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 40))).replace(stringDecrypt("", 40), ConfigLoader.encode(getIntent().getStringExtra(stringDecrypt("", 40)))), new AtlasParamsTypeToken().getType()), getIntent().getStringExtra(stringDecrypt("", 40)));

    }
    private void getVideoUrl(String url, String nameKey, HashMap<String,String> headers, HashMap<String,String> params, String title) {
        
          // These are two separate ifs, not else-if. If nameKey matches both keys, both requests
          // are sent; if it matches neither, nothing is requested.
          if (nameKey.equals(stringDecrypt("", 40))) {
              HttpRequest request = new HttpRequest();
              request.headers = headers;
              request.params = params;
              // This kind appends the encoded title to the base URL, while the VideoRequest below
              // uses url unchanged.
              request.url = android.support.v4.media.StringBuilders.startingWith(url).append(ConfigLoader.encode(title)).toString();
              request.request().enqueue(new AtlasListCallback(this));
          }
          if (nameKey.equals(stringDecrypt("", 40))) {
              VideoRequest request = new VideoRequest();
              request.headers = headers;
              request.params = params;
              request.url = url;
              request.request().enqueue(new AtlasVideoListCallback(this));
          }
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from k.
    public static String stringDecrypt(String input,int k){
        try {
            int l = input.length() / 2;
            char[] cArr = input.toCharArray();
            byte[] bArr = new byte[l];
            String str = "";
            for (int i = 0; i < l; i++) {
                int i2 = i * 2;
                // Each character pair gives one byte: the first character's index in str forms the
                // high four bits and the second's the low four.
                bArr[i] = (byte) ((str.indexOf(cArr[i2 + 1]) | (str.indexOf(cArr[i2 ]) << 4)));
            }
            // The first byte is XORed with 23, and each later byte with the previous output byte
            // and k ^ 90. For example, k = 40 gives a key byte of 114.
            byte b4 = (byte) (k ^ 90);
            byte b5 = (byte) (bArr[0] ^ 23);
            bArr[0] = b5;
            for (int i3 = 1; i3 < l; i3++) {
                b5 = (byte) (bArr[i3] ^ b5 ^ b4);
                bArr[i3] = b5;
            }
            return new String(bArr, str);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
