/*
 * Loads the given string as a web address in an AgentWeb view and attaches a SniffWebViewClient,
 * which sees every resource the page loads. The found set is shared with that client, so each
 * address is looked up at most once for the life of this fragment.
 */
package com.app.music.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentSniffWebBinding;
import com.app.main.R;
import com.just.agentweb.AgentWeb;

import java.util.HashSet;

/** Opens the keyword as a web address; every resource the page loads is looked up and sorted into SearchActivity's image, video and audio tabs. */
public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {
    public AgentWeb mAgentWeb;
    /**
     * Addresses already handed on; the client adds each one from onLoadResource and only a newly
     * added address is looked up.
     */
    final HashSet<String> found = new HashSet<>();
    private String string;

    public SniffWebFragment() {
    }

    /**
     * Also stores the string in the arguments, so a fragment recreated through the empty
     * constructor can read it back in onInitView.
     */
    public SniffWebFragment(String string) {
        this.string = string;
        Bundle args = new Bundle();
        args.putString("string", string);
        setArguments(args);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity context) {
        // Null after the system recreates the fragment with the no-argument constructor;
        // requireArguments throws if no arguments were set.
        if (string == null) string = requireArguments().getString("string");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(context, R.color.color_main))
                .setWebViewClient(new SniffWebViewClient(this))
                .createAgentWeb()
                .ready()
                .go(string);
    }

    @Override
    public void lazyLoad() {
    }
}
