/*
 * Removes the splash ImageView from its parent group when the animation ends, so the splash lasts
 * exactly as long as the animation; start and repeat events are ignored. In RhSdkTest the decor
 * view returns to its original child count after about two seconds.
 */
package com.dordavex.rh;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * 闪屏动画结束后移除闪屏图片
 */
class WelcomeAnimationListener implements Animation.AnimationListener {
    final RhSdk sdk;
    final ViewGroup group;
    final ImageView imageView;

    WelcomeAnimationListener(RhSdk sdk, ViewGroup group, ImageView imageView) {
        this.sdk = sdk;
        this.group = group;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        group.removeView(imageView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
