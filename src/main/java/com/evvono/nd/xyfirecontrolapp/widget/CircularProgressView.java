/*
 * Draws a full grey ring and, on top, an arc whose sweep is progress percent of a circle starting
 * at the top; setProgress stores the value and redraws.
 */
package com.evvono.nd.xyfirecontrolapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度：灰色底环上从顶部画出 progress% 的弧，负值按逆时针方向画。
 */
public class CircularProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 6 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setColor(0xFFE8E8E8);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF1EC8C8);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring sits in a centred square inset by half the stroke so the stroke fits inside;
        // e.g. a 300x200 px view with a 12 px stroke gets a rect from 56,6 to 244,194.
        float half = backPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        rectF.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(rectF, 0, 360, false, backPaint);
        // Start angle -90 is twelve o'clock; multiplying by the float 360f keeps fractions, so
        // progress 33 sweeps 118.8 degrees rather than a truncated whole number.
        canvas.drawArc(rectF, -90, 360f * progress / 100, false, progressPaint);
    }
}
