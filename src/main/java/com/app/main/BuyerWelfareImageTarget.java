/*
 * Glide bitmap target for the BuyerWelfareActivity image view. When a bitmap arrives, it starts an
 * auto transition on the activity's root layout and posts the view update to the UI thread through
 * DispatchRunnable2 with kind 0.
 */
package com.app.main;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.databinding.ActivityBuyerWeifareBinding;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

// 定义一个名为BuyerWelfareImageTarget的类，继承自BitmapImageViewTarget
public final class BuyerWelfareImageTarget extends BitmapImageViewTarget {

    // 声明一个BuyerWelfareActivity类型的owner变量
    public final BuyerWelfareActivity owner;

    // 构造函数，接受一个BuyerWelfareActivity类型的owner和一个AppCompatImageView类型的view参数
    public BuyerWelfareImageTarget(BuyerWelfareActivity owner, AppCompatImageView view) {
        super(view); // 调用父类的构造函数，传入view参数
        this.owner = owner; // 初始化owner变量
    }

    // 重写父类的setResource方法，接受一个Bitmap类型的bitmap参数
    @Override
    public final void setResource(Bitmap bitmap) {
        // A null bitmap is skipped entirely, so no transition starts and the view keeps its
        // previous content.
        if (bitmap != null) {
            final BuyerWelfareActivity parent = this.owner; // 获取外部回调对象
            TransitionManager.beginDelayedTransition(parent.binding.getRoot(), new AutoTransition());   // 初始化转场动画
            parent.runOnUiThread(new DispatchRunnable2(0, this, bitmap)); // 在主线程对UI执行更新操作
        }
    }
}
