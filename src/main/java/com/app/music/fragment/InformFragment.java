/*
 * Shows a list of items passed as JSON in the fragment arguments; nothing is fetched, since
 * lazyLoad is empty. onInitView parses the arguments into listmap and installs an adapter whose
 * click listener routes back to onItemClick. A click either opens BrowserActivity with two extras,
 * when one field matches a decoded value, or parses a field as a URI and starts an implicit intent
 * with a decoded action.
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
import com.app.ayrjk.adapter.InformListAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentInformBinding;
import com.app.main.InformItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class InformFragment extends BaseFragment<FragmentInformBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Returns right after starting BrowserActivity, so the URI branch runs only when the field
     * does not match.
     */
    public void onItemClick(View view, HashMap params, int position) {
        if (String.valueOf(params.get(stringDecrypt("", 12))).equals(stringDecrypt("", 12))) {
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 12), String.valueOf(params.get(stringDecrypt("", 12))));
            intent.putExtra(stringDecrypt("", 12), String.valueOf(params.get(stringDecrypt("", 12))));
            startActivity(intent);
            return;
        }
        try {
            Uri uri = Uri.parse(String.valueOf(params.get(stringDecrypt("", 12))));

            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 12));
            intent.setData(uri);
            startActivity(intent);
        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pair-to-byte decoding as elsewhere, but it XORs byte 0 with 0x1b and chains the rest
     * with (secretKey ^ 0x0b); key 12 gives 0x0c ^ 0x0b = 0x07.
     */
    public static String stringDecrypt(String encryptedData, int secretKey) {
        try {
            byte[] data = new byte[encryptedData.length() / 2];
            char[] chars = encryptedData.toCharArray();
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) |
                        ("".indexOf(chars[i * 2 + 1])));
            }

            byte prevByte = (byte) 0x1b;
            data[0] ^= prevByte;
            for (int i = 1; i < data.length; i++) {
                data[i] ^= data[i - 1] ^ (byte) (secretKey ^ 0xb);
            }

            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void handleItemClick(InformFragment fragment, View view, HashMap params, int position) {
        fragment.onItemClick(view, params, position);
    }

    @Override
    public void lazyLoad() {

    }

    @Override

    public void onInitView(Bundle savedInstanceState,
            FragmentInformBinding binding,
            FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);

        // Without arguments no adapter is set and the list stays empty.
        if (getArguments() != null) {
            String msg = getArguments().getString(stringDecrypt("", 12));
            listmap = new Gson().fromJson(msg, new InformListTypeToken().getType());

            AutoTransition transition = new AutoTransition();
            TransitionManager.beginDelayedTransition(binding.rv, transition);

            BaseAdapter adapter = new InformListAdapter(listmap);
            adapter.setOnItemClickListener(new InformItemClickListener(InformFragment.this));
            binding.rv.setAdapter(adapter);
        }
    }


}
