/*
 * Routes a view click to one of several screen handlers. The constructor stores an integer
 * selector and a target object, and onClick casts the target to the type that selector expects
 * before calling that screen's handler with the clicked view. The pair must therefore be created
 * to match, or a ClassCastException is thrown at click time rather than at construction.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.music.fragment.FourFragment;
import com.app.movie.activity.PlayerActivity;
import com.app.music.activity.MusicActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener holding one target object; {@code onClick(view)} routes to the handler selected by {@code kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 6 pick a specific handler; any other value, negatives included, falls to the
     * MusicActivity branch.
     */
    public final int kind;
    /**
     * Its type is not checked here; it only has to match the branch chosen by kind.
     */
    public final Object target;

    public ClickDispatcher(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final FirstActivity o = (FirstActivity)target;
                try {
                    // The config entry is looked up under a decrypted key and turned into text
                    // with String.valueOf before it is parsed as a Uri.
                    final Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get(FirstActivity.decryptString("eb52186d4805666f337a78237c7236"))));
                    final Intent intent = new Intent();
                    // The intent's action is also a decrypted string, and the parsed Uri becomes
                    // its data.
                    intent.setAction(FirstActivity.decryptString("6f282d313a212a6d60203d362c3d7d6825303a2126675f382b35"));
                    intent.setData(uri);
                    o.startActivity(intent);
                    return;
                }
                catch (Exception ex) {
                    // An exception from the lookup, parsing or startActivity, such as no activity
                    // matching the intent, is only printed, and the click then has no further
                    // effect.
                    ex.printStackTrace();
                    return;
                }
            }
            case 1: {
                // The dialog and the clicked view go to a static helper on the folder screen.
                LanzouFolderActivity.dismissDialog((BottomSheetDialog)target, view);
                break;
            }
            case 2: {
                NewsActivity.onNavBackClicked((NewsActivity)target, view);
                break;
            }
            case 3: {
                ((SearchActivity)target).onSearchTextClick(view);
                break;
            }
            case 4: {
                VideoParseActivity.dispatchShowFirstDrawer((VideoParseActivity)target, view);
                break;
            }
            case 5: {
                FourFragment.openThirdItem((FourFragment)target, view);
                break;
            }
            case 6: {
                PlayerActivity.handleViewClick((PlayerActivity)target, view);
                break;
            }
            default: {
                MusicActivity.handleViewClick((MusicActivity)target, view);
                break;
            }
        }
    }
}
