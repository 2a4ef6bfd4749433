/*
 * Fills a tab from FirstActivity's shared config: a title and subtitle, then up to four item
 * buttons labelled from FirstActivity.fourItem. Each button gets a listener object built with a
 * number and this fragment. The static entry points below take the fragment and the clicked view
 * and call a private action. The actions open an item in BrowserActivity or through an implicit
 * intent, share text through a chooser, or clear the cache on a background thread. CacheClearTask
 * writes clearedSize, which getClearedSize returns.
 */
package com.app.music.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.main.ActionClickListener3;
import com.app.main.BrowserActivity;
import com.app.main.ClickDispatcher;
import com.app.main.FirstActivity;
import com.app.main.IconClickListener;
import com.app.main.MultiClickListener;
import com.app.main.NavigationClickListener;
import com.app.main.R;
import com.app.main.RouterClickListener;
import com.app.main.SwitchClickListener;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentFourBinding;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.concurrent.Executors;

import util.AppUtils;

public class FourFragment extends BaseFragment<FragmentFourBinding> {
    /**
     * Written by CacheClearTask from its worker thread once a clear finishes; holds the initial
     * empty text until then.
     */
    String clearedSize = "";

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentFourBinding binding, FragmentActivity activity) {
        binding.title.setText(String.valueOf(FirstActivity.config.get(OneFragment.stringDecrypt("", 92))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(OneFragment.stringDecrypt("", 92))));
        binding.iconCard.setOnClickListener(new IconClickListener(4, this));
        binding.itemOne.setOnClickListener(new ActionClickListener3(3, this));
        binding.itemTwo.setOnClickListener(new NavigationClickListener(6, this));
        binding.itemThree.setOnClickListener(new ClickDispatcher(5, this));
        binding.itemFour.setOnClickListener(new RouterClickListener(5, this));
        binding.share.setOnClickListener(new SwitchClickListener(3, this));
        binding.clear.setOnClickListener(new MultiClickListener(3, this));
    }

    @Override
    public void lazyLoad() {
        // There are exactly four slots. fourItem entries past the fourth are ignored, and slots
        // past fourItem's size are hidden: with two entries, itemThree and itemFour are set to
        // GONE.
        MaterialButton[] items = {binding.itemOne, binding.itemTwo, binding.itemThree, binding.itemFour};
        for (int i = 0; i < items.length; i++) {
            if (i < FirstActivity.fourItem.size()) {
                items[i].setText(String.valueOf(FirstActivity.fourItem.get(i).get(OneFragment.stringDecrypt("", 92))));
            } else {
                items[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * index must be below fourItem.size(), or get throws IndexOutOfBoundsException; each of the
     * four entry points passes a fixed index from 0 to 3.
     */
    private void openItem(int index) {
        HashMap<String, Object> item = FirstActivity.fourItem.get(index);
        // Chooses between the in-app browser and an external intent by comparing one field of the
        // item with a fixed value.
        if (String.valueOf(item.get(OneFragment.stringDecrypt("", 92))).equals(OneFragment.stringDecrypt("", 92))) {
            Intent in = new Intent(context, BrowserActivity.class);
            in.putExtra(OneFragment.stringDecrypt("", 92), String.valueOf(item.get(OneFragment.stringDecrypt("", 92))));
            in.putExtra(OneFragment.stringDecrypt("", 92), String.valueOf(item.get(OneFragment.stringDecrypt("", 92))));
            startActivity(in);
        } else {
            // Only the external branch is guarded: startActivity throws when no app handles the
            // intent, and that is logged instead of crashing.
            try {
                Intent in = new Intent();
                in.setAction(OneFragment.stringDecrypt("", 92));
                in.setData(Uri.parse(String.valueOf(item.get(OneFragment.stringDecrypt("", 92)))));
                startActivity(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds an intent with an action, one text extra and a MIME type, then wraps it in
     * createChooser so the user picks the target.
     */
    private void share(String text) {
        Intent intent = new Intent();
        intent.setAction(OneFragment.stringDecrypt("", 92));
        intent.putExtra(OneFragment.stringDecrypt("", 92), text);
        intent.setType(OneFragment.stringDecrypt("", 92));
        startActivity(Intent.createChooser(intent, OneFragment.stringDecrypt("", 92)));
    }

    /**
     * The loading dialog is shown here, and CacheClearTask posts back to the UI thread once the
     * cache folders are emptied.
     */
    private void clearCache() {
        AppUtils.showLoading(context);
        Executors.newSingleThreadExecutor().execute(new CacheClearTask(this));
    }

    /**
     * The four item entry points map to fourItem indexes 0, 1, 2 and 3 in that order.
     */
    public static void onEntryClick(FourFragment fragment, View view) {
        fragment.openItem(0);
    }

    public static void openSecondItem(FourFragment fragment, View view) {
        fragment.openItem(1);
    }

    public static void openThirdItem(FourFragment fragment, View view) {
        fragment.openItem(2);
    }

    public static void onOptionClick(FourFragment fragment, View view) {
        fragment.openItem(3);
    }

    public static void shareConfig(FourFragment fragment, View view) {
        fragment.share(String.valueOf(FirstActivity.config.get(OneFragment.stringDecrypt("", 92))));
    }

    public static void shareApp(FourFragment fragment, View view) {
        // The app name is joined directly to the config value, with no separator.
        fragment.share(fragment.getString(R.string.app_name) + String.valueOf(FirstActivity.config.get(OneFragment.stringDecrypt("", 92))));
    }

    public static void startDataLoad(FourFragment fragment, View view) {
        fragment.clearCache();
    }

    /**
     * Returns the last size set by CacheClearTask, or the initial empty text if no clear has
     * finished.
     */
    public static String getClearedSize(FourFragment fragment) {
        return fragment.clearedSize;
    }
}
