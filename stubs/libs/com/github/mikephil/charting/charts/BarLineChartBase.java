// Stand-in for MPAndroidChart's BarLineChartBase (library not served here), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * A chart on an x axis and a left y axis (the right one is kept but not drawn): grid lines, axis
 * lines and labels from the axes' formatters, then the data. Where the app shows less of the x
 * axis than it spans (setVisibleXRangeMaximum), a horizontal drag moves along it.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawBorders;
    private boolean mDrawGridBackground;
    private float mShift, mMaxShift;
    private float mXMin, mXMax;
    private float mVisibleXRange = Float.MAX_VALUE;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /**
     * This flag and the pinch-zoom one are only stored. The stub never zooms, while the library
     * scales the chart by pinch and double tap when they are on.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /**
     * Borders and the grid background are never drawn here, whatever these flags say; the library
     * draws them when they are enabled.
     */
    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRange = range;
    }

    /** Undoes any drag. */
    public void fitScreen() {
        mShift = 0;
        invalidate();
    }

    /** Room added at each end of the x range (half a bar). */
    protected float xSpace() {
        return 0f;
    }

    /** True where x runs up the left side and y to the right (sideways bars). */
    protected boolean horizontal() {
        return false;
    }

    /** Draws the data; the canvas is clipped to mContent. */
    protected abstract void drawData(Canvas canvas);

    /** Draws what may reach past mContent (value labels). */
    protected void drawValues(Canvas canvas) {
    }

    /** The pixel of the value pair (x, y). */
    protected float[] pixel(float x, float y) {
        float fx = (x - mXMin) / span(mXMin, mXMax);
        float fy = (y - mAxisLeft.getAxisMinimum()) / span(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        return horizontal()
                ? new float[]{mContent.left + fy * mContent.width(), mContent.bottom - fx * mContent.height()}
                : new float[]{mContent.left + fx * mContent.width(), mContent.bottom - fy * mContent.height()};
    }

    private static float span(float min, float max) {
        return max - min == 0 ? 1f : max - min;
    }

    @Override
    protected float[] entryPixel(int setIndex, int entryIndex, Entry e) {
        return pixel(e.getX(), e.getY());
    }

    @Override
    protected boolean draggable() {
        return mDragEnabled && mMaxShift > 0;
    }

    @Override
    protected void drag(float dx) {
        if (!draggable() || mContent.width() <= 0) return;
        mShift = Math.max(0, Math.min(mMaxShift, mShift - dx / mContent.width() * (mXMax - mXMin)));
        invalidate();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        mXAxis.calculate(mData.bound(true, false) - xSpace(), mData.bound(true, true) + xSpace(), 0f);
        mAxisLeft.calculate(mData.bound(false, false), mData.bound(false, true), 0.1f);
        float span = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float shown = Math.min(span, mVisibleXRange);
        mMaxShift = span - shown;
        mShift = Math.min(mShift, mMaxShift);
        mXMin = mXAxis.getAxisMinimum() + mShift;
        mXMax = mXMin + shown;
        float[] xTicks = mXAxis.ticks(mXMin, mXMax);
        float[] yTicks = mAxisLeft.ticks(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        String[] xLabels = labels(mXAxis, xTicks);
        String[] yLabels = labels(mAxisLeft, yTicks);
        reserve(mXAxis, xLabels, !horizontal());
        reserve(mAxisLeft, yLabels, horizontal());
        // X labels always go below the plot here (left of it for sideways bars), while the library
        // places them by the x axis's position, which is the top by default.
        drawAxis(canvas, mXAxis, xTicks, xLabels, true);
        drawAxis(canvas, mAxisLeft, yTicks, yLabels, false);
        int save = canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restoreToCount(save);
        drawValues(canvas);
    }

    private String[] labels(AxisBase axis, float[] ticks) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return null;
        String[] labels = new String[ticks.length];
        for (int i = 0; i < ticks.length; i++) labels[i] = axisLabel(axis, ticks[i]);
        return labels;
    }

    /** Takes room for the labels from mContent: below it (under) or left of it. */
    private void reserve(AxisBase axis, String[] labels, boolean under) {
        if (labels == null) return;
        mPaint.setTextSize(dp(axis.getTextSize()));
        if (under) {
            mContent.bottom -= mPaint.getFontSpacing() + dp(4);
        } else {
            float w = 0;
            for (String label : labels) w = Math.max(w, mPaint.measureText(label));
            mContent.left += w + dp(4);
        }
    }

    private void drawAxis(Canvas canvas, AxisBase axis, float[] ticks, String[] labels, boolean isX) {
        if (!axis.isEnabled()) return;
        boolean alongX = isX != horizontal();
        mPaint.setStrokeWidth(dp(1));
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(alongX ? Paint.Align.CENTER : Paint.Align.RIGHT);
        for (int i = 0; i < ticks.length; i++) {
            float[] p = isX ? pixel(ticks[i], mAxisLeft.getAxisMinimum()) : pixel(mXMin, ticks[i]);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(axis.getGridColor());
                if (alongX) canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mPaint);
                else canvas.drawLine(mContent.left, p[1], mContent.right, p[1], mPaint);
            }
            if (labels != null) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(axis.getTextColor());
                if (alongX) canvas.drawText(labels[i], p[0], mContent.bottom + dp(4) - mPaint.ascent(), mPaint);
                else canvas.drawText(labels[i], mContent.left - dp(4), p[1] - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axis.getAxisLineColor());
        if (alongX) canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        else canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
    }
}
