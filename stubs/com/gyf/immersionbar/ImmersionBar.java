// Stand-in for ImmersionBar (com.gyf.immersionbar) under the member names the app calls; works through the window API.
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ImmersionBar {
    /** Bar settings: ﻁوﻡض title bar view, ﺵبهﺩ full screen, ﺵكـﻅ keyboard handling, ﺕفات soft input mode. */
    public static final class BarParams {
        public View ﻁوﻡض;
        public boolean ﺵبهﺩ, ﺵكـﻅ, statusBarDarkFont, navigationBarDarkIcon;
        public int ﺕفات = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        public int statusBarColor = Color.TRANSPARENT, navigationBarColor = Color.BLACK;
    }

    private final Activity activity;
    public final BarParams ﻍغجﺡ = new BarParams();
    /** How the title bar makes room for the status bar: 1 top padding, 2 top margin. */
    public int ﻁوﻡض;
    /** Keyboard handling asked for. */
    public boolean ﺵكـﻅ;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar ﻕﺏﺭﺎ(Activity activity) {
        return with(activity);
    }

    /** Transparent navigation bar, content laid out beneath it. */
    public ImmersionBar ﺵﺱﻭع() {
        ﻍغجﺡ.navigationBarColor = Color.TRANSPARENT;
        ﻍغجﺡ.ﺵبهﺩ = true;
        return this;
    }

    /** Transparent status bar. */
    public ImmersionBar فمضﺝ() {
        ﻍغجﺡ.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Both bars transparent. */
    public ImmersionBar ﺵبهﺩ() {
        فمضﺝ();
        return ﺵﺱﻭع();
    }

    /** Navigation bar colour from a colour resource. */
    public ImmersionBar فﻍﺥﻙ(int colorRes) {
        ﻍغجﺡ.navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** Dark status bar icons. */
    public ImmersionBar ﺯكعض(boolean dark) {
        ﻍغجﺡ.statusBarDarkFont = dark;
        return this;
    }

    /** Dark navigation bar icons. */
    public ImmersionBar ﻭﻍﺫﻉ(boolean dark) {
        ﻍغجﺡ.navigationBarDarkIcon = dark;
        return this;
    }

    /** Title bar that gets the status bar height as top padding. */
    public ImmersionBar ﻝفﻱه(View titleBar) {
        if (ﻁوﻡض == 0) ﻁوﻡض = 1;
        ﻍغجﺡ.ﻁوﻡض = titleBar;
        return this;
    }

    public void ﺙلﺩج() {
        init();
    }

    public void init() {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (ﻍغجﺡ.ﺵبهﺩ) flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decor.setSystemUiVisibility(flags);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ﻍغجﺡ.statusBarColor);
        window.setNavigationBarColor(ﻍغجﺡ.navigationBarColor);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decor);
        controller.setAppearanceLightStatusBars(ﻍغجﺡ.statusBarDarkFont);
        controller.setAppearanceLightNavigationBars(ﻍغجﺡ.navigationBarDarkIcon);
        if (ﻍغجﺡ.ﺵكـﻅ || ﺵكـﻅ) window.setSoftInputMode(ﻍغجﺡ.ﺕفات);
        View title = ﻍغجﺡ.ﻁوﻡض;
        if (title == null || ﻁوﻡض == 0) return;
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = title.getLayoutParams();
        if (ﻁوﻡض == 2) {
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += height;
                title.setLayoutParams(lp);
            }
            return;
        }
        if (lp != null && lp.height > 0) {
            lp.height += height;
            title.setLayoutParams(lp);
        }
        title.setPadding(title.getPaddingLeft(), title.getPaddingTop() + height, title.getPaddingRight(), title.getPaddingBottom());
    }
}
