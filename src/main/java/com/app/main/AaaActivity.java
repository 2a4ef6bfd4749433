/*
 * Sets up a screen with transparent status and navigation bars, two styled cards and a back button
 * that closes the activity. initActivity configures the bars first, then the views, and then calls
 * initData.
 */
package com.app.main;

import android.os.Bundle;
import android.view.View;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityAaaBinding;
import com.gyf.immersionbar.ImmersionBar;

import util.AppUtils;

public class AaaActivity extends BaseActivity<ActivityAaaBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 配置状态栏
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.transparentNavigationBar();
        statusBarHelper.navigationBarColor(R.color.color_main_transparent);
        statusBarHelper.transparentStatusBar();
        statusBarHelper.statusBarDarkFont(false);
        // Navigation icons are dark unless uiMode is exactly 33, which is night mode on with the
        // normal UI type. Any other value gets dark icons, including night mode with another UI
        // type.
        statusBarHelper.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        statusBarHelper.init();
// 监听返回按钮点击
        binding.back.setOnClickListener(new ActionClickListener4(0, this));
        AppUtils.applyCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.applyCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        initData();

    }

    private  void onBackClicked(View view){
        onBackPressed();
    }

    public static void callOnBackClicked(AaaActivity activity, View view) {
        activity.onBackClicked(view);
    }

    private void initData(){


    }
}
