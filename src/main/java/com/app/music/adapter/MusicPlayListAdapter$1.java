package com.app.music.adapter;

import com.app.main.TabCallback;
import com.app.music.fragment.ListMapTypeTokenOne;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import util.AppUtils;
import util.ResponseCallback;

/** The chart list's reply: the charts replace the lists, and a chart's row opens its songs. */
public final class MusicPlayListAdapter$1 extends ResponseCallback {
    public final MusicPlayListAdapter this$0;

    public MusicPlayListAdapter$1(MusicPlayListAdapter adapter) {
        super(1);
        this.this$0 = adapter;
    }

    @Override
    public void onSuccess(int code, Object body) {
        AppUtils.loadingDialog.dismiss();
        try {
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson((String) body, new ListMapTypeTokenOne().getType());
            this$0.setOnItemClickListener(new TabCallback(0, this));
            if (list != null) this$0.setData(list);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.loadingDialog.dismiss();
    }
}
