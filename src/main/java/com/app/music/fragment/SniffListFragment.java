/*
 * Base for the sniffed-resource tabs. Items can arrive before the view exists, so they collect in
 * list until onInitView builds the subclass's adapter over that same list. After that, addItem
 * goes through the adapter.
 */
package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentInformBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** A list of the resources SniffWebFragment found of one kind (address and size, under its adapter's keys). */
public abstract class SniffListFragment extends BaseFragment<FragmentInformBinding> {
    public final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private BaseAdapter<HashMap<String, Object>> adapter;

    abstract BaseAdapter<HashMap<String, Object>> createAdapter(ArrayList<HashMap<String, Object>> list);

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentInformBinding binding, FragmentActivity context) {
        adapter = createAdapter(list);
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
    }

    public void addItem(HashMap<String, Object> item) {
        // Before onInitView there is no adapter, so the item goes straight into the list the
        // adapter will be built on; afterwards it goes through the adapter's addData.
        if (adapter == null) list.add(item);
        else adapter.addData(item);
    }
}
