/*
 * Binds the activity_music layout, whose root is a CoordinatorLayout holding a toolbar, a search
 * button, a TabLayout and two separate ViewPager2 views. inflate builds the layout and bind
 * resolves the five child views by id. A binding is returned only if none of them is missing.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.app.main.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMusicBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialButton search;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Found under R.id.view_pager; distinct from sheetViewpager, which uses R.id.sheet_viewpager,
     * although both share the ViewPager2 type.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ViewPager2 sheetViewpager;

    private ActivityMusicBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull MaterialButton search, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
            @NonNull ViewPager2 sheetViewpager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.search = search;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.sheetViewpager = sheetViewpager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets it supply layout params while the addView below
        // controls attachment; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMusicBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup, control breaks out with id still holding that view's id, so
        // later views are never searched.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.search;
            MaterialButton search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // Since viewPager and sheetViewpager are both ViewPager2, swapping their ids would not
            // fail here; only the id decides which pager each field gets.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.sheet_viewpager;
            ViewPager2 sheetViewpager = ViewBindings.findChildViewById(rootView, id);
            if (sheetViewpager == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout or this cast throws ClassCastException.
            return new ActivityMusicBinding((CoordinatorLayout) rootView, toolbar, search, tabLayout, viewPager, sheetViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
