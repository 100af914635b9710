// Stand-in for MPAndroidChart's RadarChart (library not served here), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

/**
 * A web of one spoke per entry index (the first pointing up) and five rings, each data set as a
 * polygon on it, scaled from the y axis minimum at the centre; spoke labels from the x axis formatter.
 */
public class RadarChart extends Chart<RadarData> {

    private final YAxis mYAxis = new YAxis();
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private float mWebLineWidth = 2.5f;
    private float mWebLineWidthInner = 1.5f;
    private float mCx, mCy, mRadius;
    private int mCount;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    /** In dp. */
    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        mWebLineWidthInner = width;
    }

    private float[] point(int index, float r) {
        double a = Math.toRadians(-90 + 360.0 * index / mCount);
        return new float[]{(float) (mCx + r * Math.cos(a)), (float) (mCy + r * Math.sin(a))};
    }

    private float radiusOf(float value) {
        float span = mYAxis.getAxisMaximum() - mYAxis.getAxisMinimum();
        return Math.max(0, (value - mYAxis.getAxisMinimum()) / (span == 0 ? 1 : span) * mRadius);
    }

    @Override
    protected float[] entryPixel(int setIndex, int entryIndex, Entry e) {
        return point(entryIndex, radiusOf(e.getY()));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        mCount = 0;
        for (RadarDataSet set : mData.getDataSets()) mCount = Math.max(mCount, set.getEntryCount());
        mYAxis.calculate(mData.bound(false, false), mData.bound(false, true), 0.1f);
        boolean drawLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        String[] labels = new String[mCount];
        float labelW = 0, gap = dp(4);
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        for (int i = 0; drawLabels && i < mCount; i++) {
            labels[i] = axisLabel(mXAxis, i);
            labelW = Math.max(labelW, mPaint.measureText(labels[i]));
        }
        float labelH = drawLabels ? mPaint.getFontSpacing() : 0;
        mCx = mContent.centerX();
        mCy = mContent.centerY();
        mRadius = Math.max(0, Math.min(mContent.width() / 2 - labelW - gap, mContent.height() / 2 - labelH - gap));

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mWebColor);
        mPaint.setStrokeWidth(dp(mWebLineWidth));
        for (int i = 0; i < mCount; i++) {
            float[] p = point(i, mRadius);
            canvas.drawLine(mCx, mCy, p[0], p[1], mPaint);
        }
        mPaint.setColor(mWebColorInner);
        mPaint.setStrokeWidth(dp(mWebLineWidthInner));
        // The web always gets five rings here, while MPAndroidChart draws one inner ring per label
        // of the y axis.
        for (int k = 1; k <= 5; k++) {
            Path ring = new Path();
            for (int i = 0; i < mCount; i++) {
                float[] p = point(i, mRadius * k / 5);
                if (i == 0) ring.moveTo(p[0], p[1]);
                else ring.lineTo(p[0], p[1]);
            }
            ring.close();
            canvas.drawPath(ring, mPaint);
        }

        for (RadarDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] p = point(i, radiusOf(set.getEntryForIndex(i).getY()));
                if (i == 0) path.moveTo(p[0], p[1]);
                else path.lineTo(p[0], p[1]);
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mPaint);
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; drawLabels && i < mCount; i++) {
            double a = Math.toRadians(-90 + 360.0 * i / mCount);
            float[] p = point(i, mRadius + gap);
            float x = p[0] + (float) Math.cos(a) * mPaint.measureText(labels[i]) / 2;
            float y = p[1] + (float) Math.sin(a) * labelH / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(labels[i], x, y, mPaint);
        }
    }
}
