/*
 * Runs a search screen where the user picks a search category from a pop-up switch list, types a
 * query and then browses the results in tabs backed by a ViewPager2. The text watcher on the query
 * field changes the label of the search text view and collapses the tabs when the field is
 * cleared. The IME search action and a click on that label both hide the keyboard and call
 * switchTab. switchTab rebuilds the shared titles and fragments lists, a new adapter and a new
 * TabLayoutMediator on each call. Back navigation first steps back through the web fragment's
 * history when that tab is showing.
 */
package com.app.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.adapter.SwitchListAdapter;
import com.app.ayrjk.adapter.ViewPager2Adapter;
import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivitySearchBinding;
import com.app.music.fragment.HlxAppFragment;
import com.app.music.fragment.HlxSqAppFragment;
import com.app.music.fragment.MusicOneFragment;
import com.app.music.fragment.MusicTwoFragment;
import com.app.music.fragment.SniffAudioFragment;
import com.app.music.fragment.SniffImageFragment;
import com.app.music.fragment.SniffVideoFragment;
import com.app.music.fragment.SniffWebFragment;
import com.app.music.fragment.StickerFragment;
import com.app.music.fragment.VxatAppFragment;
import com.app.music.fragment.WallFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.AppUtils;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    private void initData() {
    }

    /**
     * Returns the layout binding held by the base activity, so other classes with a reference to
     * this activity can reach its views.
     */
    public ActivitySearchBinding getBinding() {
        return binding;
    }


    /**
     * The fragment fields are public and are replaced with new instances each time switchTab
     * builds their category. onBackPressed and onDestroy read sniffWebFragment, which stays null
     * until the first category's branch has run.
     */
    public SniffWebFragment sniffWebFragment;
    public SniffImageFragment sniffImageFragment;
    public SniffVideoFragment sniffVideoFragment;
    public SniffAudioFragment sniffAudioFragment;
    public StickerFragment stickerFragment;
    public WallFragment wallFragment1;
    public WallFragment wallFragment2;
    public MusicOneFragment musicOneFragment;
    public MusicTwoFragment musicTwoFragment;
    public VxatAppFragment vxatAppFragment;
    public HlxAppFragment hlxAppFragment;
    public HlxSqAppFragment hlxSqAppFragment;
    /**
     * The titles list is index-aligned with fragments, so the tab at position i shows the title at
     * index i. switchTab clears both lists and refills them together on every call.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * The mediator is kept so the next switchTab can detach it before building a new one.
     */
    private TabLayoutMediator mediator;

    @Override
    public void initActivity(Bundle savedInstanceState) {

        // 2131034171 is the status bar color resource; uiMode 33 is night mode on a normal-type device
        ImmersionBar.with(this).transparentNavigationBar().navigationBarColor(2131034171).transparentStatusBar()
                .statusBarDarkFont(
                        this.getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(
                        this.getResources().getConfiguration().uiMode != 33)
                .init();

        // The label of searchText works as a mode indicator that onSearchTextClick checks later,
        // so it must change on every edit.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            // Decodes an obfuscated string: character pairs form bytes, then a rolling XOR is applied
            private String decryptText(String encoded) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // This uses the same byte-pair and rolling-XOR scheme as stringDecrypt, but
                    // with a fixed mask of 43 and a first-byte XOR of 0x11 instead of key ^ 0x56
                    // and 0x31. Strings encoded for one of the two methods will not decode
                    // correctly with the other.
                    byte mask = (byte) 43;
                    byte value = (byte) (bytes[0] ^ 0x11);
                    bytes[0] = value;
                    for (int index = 1; index < length; index++) {
                        value = (byte) (value ^ bytes[index] ^ mask);
                        bytes[index] = value;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    binding.searchText.setText(decryptText(""));
                    // The delayed transition has to start before the visibility changes, so that
                    // AutoTransition animates the app bar as the tabs and pager collapse.
                    TransitionManager.beginDelayedTransition(binding.appBarLayout, new AutoTransition());
                    binding.tabs.setVisibility(View.GONE);
                    binding.viewpager.setVisibility(View.GONE);
                    return;
                }
                binding.searchText.setText(decryptText(""));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // These three parallel arrays hold the values for the six rows of the switch list. Row i
        // takes the i-th entry of each array.
        String[] strArr = new String[]{stringDecrypt("", 39), stringDecrypt("", 39), stringDecrypt("", 39), stringDecrypt("", 39), stringDecrypt("", 39), stringDecrypt("", 39)};
        String[] strArr2 = new String[]{stringDecrypt("", 39), stringDecrypt("", 39), stringDecrypt("", 39), stringDecrypt("", 39), stringDecrypt("", 39), stringDecrypt("", 39)};
        String[] strArr3 = new String[]{stringDecrypt("", 39), stringDecrypt("", 39), stringDecrypt("", 39), stringDecrypt("", 39), stringDecrypt("", 39), stringDecrypt("", 39)};
        ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
        // The bound of 6 must match the length of all three arrays. A shorter array throws
        // ArrayIndexOutOfBoundsException, and a longer one silently drops rows.
        for (int i = 0; i < 6; i++) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(stringDecrypt("", 39), strArr[i]);
            hashMap.put(stringDecrypt("", 39), strArr2[i]);
            hashMap.put(stringDecrypt("", 39), strArr3[i]);
            arrayList.add(hashMap);
        }
        // Each row map carries the three values that onSwitchItemClick reads back: the switch
        // button label, the query hint and the category string passed to switchTab.
        SwitchListAdapter switchListAdapter = new SwitchListAdapter(arrayList);
        switchListAdapter.setOnItemClickListener((view, item, position) -> onSwitchItemClick(switchListAdapter, view, item, position));

        binding.switchRv.setAdapter(switchListAdapter);
        binding.switchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the backdrop closes the switch overlay without changing the selection.
                // transformView gets the card and then the button, the reverse of the order used
                // in onSwitchOpenClick.
                binding.switchLayout.setVisibility(View.INVISIBLE);

                AppUtils.transformView(binding.getRoot(), binding.switchCard, binding.switchButton);
            }
        });
        binding.switchButton.setOnClickListener(this::onSwitchOpenClick);
        binding.searchText.setOnClickListener(this::onSearchTextClick);

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The check is on the searchText label, not on the query field. An empty query
                    // still reaches switchTab, which then hides the tabs and pager itself.
                    if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
                        // The returned service is cast straight to InputMethodManager. The
                        // keyboard is hidden only when the manager reports that it is active.
                        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(stringDecrypt("", 39));
                        if (inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        binding.tabs.setVisibility(View.VISIBLE);
                        switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
                    }
                    // The search action is consumed whether or not a search ran, so the IME
                    // applies no default handling. Any other action returns false and is passed
                    // on.
                    return true;
                }
                return false;
            }
        });


        // The first build uses the button's initial label and the current query. While the query
        // is empty, this only hides the tabs and the pager.
        switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));

        initData();
    }

    /**
     * Closes the overlay first, then copies the chosen row's values into the button and the hint.
     * The row is marked selected before the tabs are rebuilt for the new category with the query
     * that is already typed.
     */
    void onSwitchItemClick(SwitchListAdapter switchListAdapter, View view, HashMap<String, Object> item, int position) {
        binding.switchLayout.setVisibility(View.INVISIBLE);

        AppUtils.transformView(binding.getRoot(), binding.switchCard, binding.switchButton);

        binding.switchButton.setText(String.valueOf(item.get(stringDecrypt("", 39))));
        binding.searchEdit.setHint(String.valueOf(item.get(stringDecrypt("", 39))));

        switchListAdapter.setSelection(position);

        switchTab(String.valueOf(item.get(stringDecrypt("", 39))), String.valueOf(binding.searchEdit.getText()));
    }

    /**
     * Opens the category overlay. The keyboard is hidden first so it does not cover the card that
     * grows out of the switch button.
     */
    void onSwitchOpenClick(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(stringDecrypt("", 39));
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        binding.switchLayout.setVisibility(View.VISIBLE);

        AppUtils.transformView(binding.getRoot(), binding.switchButton, binding.switchCard);
    }

    /**
     * When the label matches the search value and is not empty, this does the same as the IME
     * search action. Any other label makes the click act as back.
     */
    void onSearchTextClick(View v) {
        if (binding.searchText.getText().equals(stringDecrypt("", 39))) {
            if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
                InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(stringDecrypt("", 39));
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                binding.tabs.setVisibility(View.VISIBLE);
                switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * The position parameter is a category label, not an index. Each if block below whose label
     * equals it appends its titles and fragments and attaches a new mediator.
     */
    private void switchTab(String position, String key) {
        // Detaching first stops the old mediator from filling tabs from the titles list while that
        // list is being cleared and refilled.
        if (mediator != null) mediator.detach();
        titles.clear();
        fragments.clear();
        // An empty query leaves both lists empty and shows no adapter change. The pager keeps its
        // previous adapter, only hidden.
        if (TextUtils.isEmpty(key)) {
            binding.tabs.setVisibility(View.GONE);
            binding.viewpager.setVisibility(View.GONE);
        } else {
            binding.tabs.setVisibility(View.VISIBLE);
            binding.viewpager.setVisibility(View.VISIBLE);
            if (position.equals(stringDecrypt("", 39))) {
                titles.add(stringDecrypt("", 39));
                titles.add(stringDecrypt("", 39));
                titles.add(stringDecrypt("", 39));
                titles.add(stringDecrypt("", 39));
                sniffWebFragment = new SniffWebFragment(key);
                sniffImageFragment = new SniffImageFragment();
                sniffVideoFragment = new SniffVideoFragment();
                sniffAudioFragment = new SniffAudioFragment();
                fragments.add(sniffWebFragment);
                fragments.add(sniffImageFragment);
                fragments.add(sniffVideoFragment);
                fragments.add(sniffAudioFragment);
                ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
                // The offscreen limit is set to the page count, so every page in the group stays
                // alive instead of being recreated when the user switches tabs.
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(viewPager2Adapter);
                // Swiping is turned off for this group, so its pages change only through tab taps.
                // The other groups allow swiping.
                binding.viewpager.setUserInputEnabled(false);
                (mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (TabLayoutMediator.TabConfigurationStrategy) (tab, position2) -> tab.setText(titles.get(position2)))).attach();
            }
            // The conditions are separate ifs rather than else-ifs, so every block whose label
            // equals position runs in turn.
            if (position.equals(stringDecrypt("", 39))) {
                titles.add(stringDecrypt("", 39));
                titles.add(stringDecrypt("", 39));
                musicOneFragment = new MusicOneFragment(key);
                musicTwoFragment = new MusicTwoFragment(key);
                fragments.add(musicOneFragment);
                fragments.add(musicTwoFragment);
                ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(viewPager2Adapter);
                binding.viewpager.setUserInputEnabled(true);
                (mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (TabLayoutMediator.TabConfigurationStrategy) (tab, position2) -> tab.setText(titles.get(position2)))).attach();
            }
            if (position.equals(stringDecrypt("", 39))) {
                titles.add(stringDecrypt("", 39));
                titles.add(stringDecrypt("", 39));
                titles.add(stringDecrypt("", 39));
                // The two wall pages share the query and differ only in their boolean flag. The
                // sticker page is the third tab.
                wallFragment1 = new WallFragment(key, false);
                wallFragment2 = new WallFragment(key, true);
                stickerFragment = new StickerFragment(key);
                fragments.add(wallFragment1);
                fragments.add(wallFragment2);
                fragments.add(stickerFragment);
                ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(viewPager2Adapter);
                binding.viewpager.setUserInputEnabled(true);
                (mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (TabLayoutMediator.TabConfigurationStrategy) (tab, position2) -> tab.setText(titles.get(position2)))).attach();
            }
            if (position.equals(stringDecrypt("", 39))) {
                titles.add(stringDecrypt("", 39));
                titles.add(stringDecrypt("", 39));
                titles.add(stringDecrypt("", 39));
                vxatAppFragment = new VxatAppFragment(key);
                hlxAppFragment = new HlxAppFragment(key);
                hlxSqAppFragment = new HlxSqAppFragment(key);
                fragments.add(vxatAppFragment);
                fragments.add(hlxAppFragment);
                fragments.add(hlxSqAppFragment);
                ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(viewPager2Adapter);
                binding.viewpager.setUserInputEnabled(true);
                (mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (TabLayoutMediator.TabConfigurationStrategy) this::setTabTitle)).attach();
            }
        }
    }

    // Decodes an obfuscated string: character pairs form bytes, then a rolling XOR is applied
    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            // Each pair of characters becomes one byte. The index of the first character in the
            // alphabet string gives the high nibble and the index of the second gives the low
            // nibble. An odd final character is ignored because length is rounded down.
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With the key 39 used throughout this class, the mask is 0x27 ^ 0x56 = 0x71.
            byte mask = (byte) (key ^ 0x56);
            byte value = (byte) (bytes[0] ^ 0x31);
            bytes[0] = value;
            // Each byte is XORed with the byte decoded just before it and with the mask. The bytes
            // therefore have to be decoded in order from index 0.
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ mask);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure, such as a bad charset name or an out-of-range index, is printed and
            // turned into an empty string instead of being rethrown.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * This is the tab strategy for the app category. It matches the lambdas in the other branches
     * and reads titles when the mediator attaches, so titles must be filled before attach is
     * called.
     */
    void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }


    @Override
    public void onBackPressed() {
        // Web history is used only when the current category label matches, the web page is at
        // index 0 in that group, and its view has somewhere to go back to. Otherwise the activity
        // finishes without calling super.onBackPressed.
        if (binding.switchButton.getText().equals(stringDecrypt("", 39))) {
            if (sniffWebFragment != null && binding.viewpager.getCurrentItem() == 0 && sniffWebFragment.mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                sniffWebFragment.mAgentWeb.getWebCreator().getWebView().goBack();
                return;
            }
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Destroys the web view of the last web fragment that was built, before the base
        // activity's own teardown runs.
        if (sniffWebFragment != null) {
            sniffWebFragment.mAgentWeb.getWebCreator().getWebView().destroy();
        }
        super.onDestroy();
    }
}
