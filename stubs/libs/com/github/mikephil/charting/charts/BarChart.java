// Stand-in for MPAndroidChart's BarChart (library not served here), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Bars from 0 to each entry's y, barWidth wide, in the data set's colours, each labelled with its value. */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected float xSpace() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Selected bars are not shaded here, unlike the library, which draws a translucent
        // highlight over a tapped bar.
        float half = mData.getBarWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] a = pixel(e.getX() - half, 0f);
                float[] b = pixel(e.getX() + half, e.getY());
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]), mPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            BarDataSet set = mData.getDataSets().get(s);
            if (!set.isDrawValuesEnabled()) continue;
            mPaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] end = pixel(e.getX(), e.getY());
                String text = valueLabel(set, e, s);
                if (horizontal()) {
                    mPaint.setTextAlign(mDrawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float x = end[0] + (mDrawValueAboveBar ? dp(4) : -dp(4));
                    canvas.drawText(text, x, end[1] - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
                } else {
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    float y = mDrawValueAboveBar ? end[1] - dp(4) : end[1] + dp(4) - mPaint.ascent();
                    canvas.drawText(text, end[0], y, mPaint);
                }
            }
        }
    }
}
