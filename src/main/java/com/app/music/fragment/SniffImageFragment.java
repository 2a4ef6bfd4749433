/*
 * Lists the image resources found, in an ImageSniffAdapter with no item click set.
 */
package com.app.music.fragment;

import com.app.ayrjk.adapter.ImageSniffAdapter;
import com.app.ayrjk.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class SniffImageFragment extends SniffListFragment {
    @Override
    BaseAdapter<HashMap<String, Object>> createAdapter(ArrayList<HashMap<String, Object>> list) {
        return new ImageSniffAdapter(list);
    }
}
