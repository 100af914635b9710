/*
 * Draws 60 evenly spaced tick marks around a circle centred in the view, in a colour that
 * setPaintColor can change at runtime.
 */
package com.evvono.nd.xyfirecontrolapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形刻度盘：沿圆周画一圈刻度线，刻度颜色可由setPaintColor修改。
 */
public class CirScaleView extends View {

    private static final int SCALE_COUNT = 60;
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirScaleView(Context context) {
        this(context, null);
    }

    public CirScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scalePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scalePaint.setColor(0xFF1EC8C8);
    }

    public void setPaintColor(int color) {
        scalePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by the stroke width so the ticks stay inside the smaller side; e.g. a 200x120 px
        // view at density 2 has a 4 px stroke and radius 56.
        float radius = Math.min(getWidth(), getHeight()) / 2f - scalePaint.getStrokeWidth();
        float length = radius / 8;
        for (int i = 0; i < SCALE_COUNT; i++) {
            canvas.save();
            // Each tick is drawn at the top, and the canvas turns 6 degrees more per tick around
            // the centre; save and restore undo each rotation so the turns don't add up.
            canvas.rotate(360f * i / SCALE_COUNT, cx, cy);
            canvas.drawLine(cx, cy - radius, cx, cy - radius + length, scalePaint);
            canvas.restore();
        }
    }
}
