/*
 * Builds linear-speed animations for callers to start themselves. One counts integers from 0 up to
 * a given width over a duration, and the other spins a view a full turn about its own centre.
 */
package com.evvono.nd.xyfirecontrolapp.util;

import android.animation.ValueAnimator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimatorUtils {
    public static ValueAnimator getValueAnimator(int imgWidth, long length) {
        ValueAnimator animator = ValueAnimator.ofInt(0, imgWidth);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(length);
        return animator;
    }

    public static RotateAnimation getRotateAnimation(int cycle, long length) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 转动角度，转动方式，转动轴心横向位置，转动轴心竖向位置
        rotateAnimation.setDuration(length);// 设置动画时长
        rotateAnimation.setInterpolator(new LinearInterpolator());// 设置动画匀速
        // Repeat count is the number of runs after the first, so cycle 2 gives three full turns in
        // total.
        rotateAnimation.setRepeatCount(cycle);
        return rotateAnimation;
    }
}
