/*
 * Fills the home tab from static data on FirstActivity: config texts, a banner built from
 * FirstActivity.banner, and a tool list from FirstActivity.homeTools. onInitView sets the texts
 * and card click handlers at once, and lazyLoad later builds the banner, tool list and notice. A
 * tool click goes to onHomeToolClick, which either opens BrowserActivity with two extras or fires
 * an implicit intent carrying a parsed URI. Every key and fixed value is produced by
 * stringDecrypt, and the FirstActivity fields must be filled before these methods run.
 */
package com.app.music.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.BrowserActivity;
import com.app.main.FirstActivity;
import com.app.main.SearchAppActivity;
import com.app.ayrjk.adapter.BannerAdapter;
import com.app.ayrjk.adapter.HomeToolsAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import model.BannerItem;
import util.AppUtils;

public class OneFragment extends BaseFragment<FragmentOneBinding> {
    @Override
    public void onInitView(Bundle _savedInstanceState, FragmentOneBinding _binding, FragmentActivity _activity) {
        // String.valueOf turns a missing key into the text "null" instead of throwing.
        _binding.title.setText(String.valueOf(FirstActivity.config.get(OneFragment.stringDecrypt("", 92))));

        _binding.subtitle.setText(String.valueOf(FirstActivity.config.get(OneFragment.stringDecrypt("", 92))));

        _binding.text.setText(String.valueOf(FirstActivity.config.get(OneFragment.stringDecrypt("", 92))));


        AppUtils.setCornerRadius(context,
                _binding.cardOne, 12, 12, 0, 0);

        AppUtils.setCornerRadius(context,
                _binding.cardTwo, 24, 24, 24, 24);

        _binding.iconCard.setOnClickListener(v -> shareConfig(v));

        _binding.searchCard.setOnClickListener(v -> openSearchActivity(v));
    }

    public void openSearchActivity(View v) {

        startActivity(new Intent(context, SearchAppActivity.class));

    }

    @Override
    public void lazyLoad() {
        try {
            ArrayList<BannerItem> listMap = new ArrayList<>();
            // The banner adapter is rebuilt and given listMap on each pass, so only the last pass
            // matters; an empty banner list never sets an adapter.
            for (int i = 0; i < FirstActivity.banner.size(); i++) {
                BannerItem m = new BannerItem();
                m.imageUrl = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 92)));
                m.title = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 92)));
                m.link = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 92)));
                m.type = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 92)));
                listMap.add(m);
                binding.banner.setAdapter(new BannerAdapter())
                        .setLifecycleRegistry(getLifecycle())
                        .create(listMap);
            }
            // Any exception up to the notice text is caught below and logged, which skips the
            // remaining steps.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());

            BaseAdapter adapter = new HomeToolsAdapter(FirstActivity.homeTools);
            adapter.setOnItemClickListener((view, map, position) -> onHomeToolClick(view, (HashMap<String, Object>) map, position));
            binding.rv.setAdapter(adapter);

            binding.gdtz.setContent(String.valueOf(FirstActivity.config.get(OneFragment.stringDecrypt("", 92))));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onHomeToolClick(View _view, HashMap<String, Object> cfg, int position) {
        // Compares one field of the tool's map with a fixed value to choose between the in-app
        // browser and an implicit intent.
        if (String.valueOf(cfg.get(OneFragment.stringDecrypt("", 92))).equals(OneFragment.stringDecrypt("", 92))) {
            Intent in = new Intent(_view.getContext(), BrowserActivity.class);
            in.putExtra(OneFragment.stringDecrypt("", 92), String.valueOf(cfg.get(OneFragment.stringDecrypt("", 92))));
            in.putExtra(OneFragment.stringDecrypt("", 92), String.valueOf(cfg.get(OneFragment.stringDecrypt("", 92))));
            startActivity(in);
        } else {
            try {
                // startActivity throws ActivityNotFoundException when no app handles the intent;
                // it is caught here, so the click then does nothing.
                Uri uri = Uri.parse(String.valueOf(cfg.get(OneFragment.stringDecrypt("", 92))));
                Intent in = new Intent();
                in.setAction(OneFragment.stringDecrypt("", 92));
                in.setData(uri);
                startActivity(in);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fills the intent's action, text extra and MIME type, then wraps it in a chooser so the
     * system lets the user pick among matching apps.
     */
    public void shareConfig(View _view) {
        Intent intent = new Intent();
        intent.setAction(OneFragment.stringDecrypt("", 92));
        intent.putExtra(OneFragment.stringDecrypt("", 92), String.valueOf(FirstActivity.config.get(OneFragment.stringDecrypt("", 92))));
        intent.setType(OneFragment.stringDecrypt("", 92));
        startActivity(Intent.createChooser(intent, OneFragment.stringDecrypt("", 92)));
    }

    // Decodes the hex text and undoes the chained XOR, starting from the first byte.
    public static String stringDecrypt(String _cipherText, int _magicKey) {
        try {
            int len = _cipherText.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i + 1 < len; i += 2) {
                data[i / 2] = (byte) ((("".indexOf(_cipherText.charAt(i))) << 4)
                        | "".indexOf(_cipherText.charAt(i + 1)));
            }
            // Only these two masks differ from the copy in MusicTwoFragment.
            byte magicKey = (byte) (_magicKey ^ 0x77);
            byte crc = (byte) (data[0] ^ 0x26);
            data[0] = crc;
            // Each byte depends on the decoded byte before it, so the loop must run in order from
            // index 1.
            for (int i = 1; i < len / 2; i++) {
                crc ^= data[i];
                crc ^= magicKey;
                data[i] = crc;
            }

            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
