/*
 * Draws a round gauge filled with water up to progressValue percent: a sine-shaped surface clipped
 * to the circle, with a border drawn on top. startAnimation drives wavePhase from 0 to 1 in a
 * repeating loop, and each frame redraws the wave shifted by that fraction of its length. The
 * attach and detach callbacks cancel the animator while the view is off screen and restart it when
 * the view returns, but only once startAnimation has created it.
 */
package com.evvono.nd.xyfirecontrolapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 水位图：圆形容器里按 progressValue%（0-100）高度画水面，startAnimation后水面波浪横向流动。
 */
public class WaveLoadingView extends View {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circlePath = new Path();
    private final Path wavePath = new Path();
    private int progressValue;
    private long animDuration = 2000;
    /**
     * Fraction of one wavelength by which the surface is shifted, between 0 and 1.
     */
    private float wavePhase;
    private ValueAnimator animator;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(0xFF3C9BF0);
        wavePaint.setColor(0xFF6EB9F5);
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
        invalidate();
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
        // A running animator takes the new duration at once; otherwise the duration is applied
        // when startAnimation runs.
        if (animator != null) {
            animator.setDuration(animDuration);
        }
    }

    /**
     * 开始波浪动画（一直循环）
     */
    public void startAnimation() {
        // Created only once, so repeated calls reuse the same listener and simply restart the
        // loop.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                wavePhase = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        animator.setDuration(animDuration);
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2 - borderPaint.getStrokeWidth();
        float top = cy - radius;
        // Surface height measured from the top of the circle. E.g. radius 100 and progressValue 30
        // put the surface 140 px below the top, so 60 px of the 200 px diameter is filled.
        float level = top + 2 * radius * (1 - progressValue / 100f);
        float amplitude = radius / 12;
        circlePath.reset();
        circlePath.addCircle(cx, cy, radius, Path.Direction.CW);
        wavePath.reset();
        wavePath.moveTo(cx - radius, cy + radius);
        // Samples the sine every 4 px across the diameter. One full period spans the diameter, and
        // adding wavePhase slides it sideways.
        for (float x = cx - radius; x <= cx + radius; x += 4) {
            double angle = 2 * Math.PI * ((x - cx + radius) / (2 * radius) + wavePhase);
            wavePath.lineTo(x, level + amplitude * (float) Math.sin(angle));
        }
        // Closing along the bottom turns the curve into a filled shape, which the circle clip then
        // trims to the container.
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.close();
        canvas.save();
        canvas.clipPath(circlePath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();
        // Drawn after restore so the clip does not cut the border.
        canvas.drawCircle(cx, cy, radius, borderPaint);
    }
}
