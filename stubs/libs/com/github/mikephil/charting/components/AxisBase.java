// Stand-in for MPAndroidChart's AxisBase (library not served here), written from the app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** An axis: its range (fixed by the app or taken from the data), its labels and lines. */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter mValueFormatter;
    private int mAxisLineColor = Color.GRAY;
    private int mGridColor = Color.LTGRAY;
    private boolean mDrawGridLines = true;
    private boolean mDrawLabels = true;
    private boolean mCenterAxisLabels;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;
    private float mAxisMinimum;
    private float mAxisMaximum;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /**
     * Stored but never read, so ticks stay on their values, while MPAndroidChart moves the labels
     * to the middle between neighbouring grid lines.
     */
    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    /** Labels are at least this far apart (in axis values). */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    /** About count labels; with force exactly count, evenly spaced from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        // The count is not clamped here, only raised to 2 when ticks are made, while
        // MPAndroidChart limits it to between 2 and 25.
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Takes the range from the data where the app fixed no end; space is the share of it added at a free end. */
    public void calculate(float dataMin, float dataMax, float space) {
        float range = Math.abs(dataMax - dataMin);
        if (!mCustomAxisMin) mAxisMinimum = dataMin - range * space;
        if (!mCustomAxisMax) mAxisMaximum = dataMax + range * space;
        if (mAxisMaximum == mAxisMinimum) {
            if (!mCustomAxisMax) mAxisMaximum += 1f;
            else if (!mCustomAxisMin) mAxisMinimum -= 1f;
        }
    }

    /** The values between min and max that get a label. */
    public float[] ticks(float min, float max) {
        int n = Math.max(mLabelCount, 2);
        if (mForceLabels) {
            float[] t = new float[n];
            for (int i = 0; i < n; i++) t[i] = min + i * (max - min) / (n - 1);
            return t;
        }
        double step = (max - min) / n;
        if (!(step > 0)) return new float[0];
        double mag = Math.pow(10, Math.floor(Math.log10(step)));
        double r = step / mag;
        step = (r > 5 ? 10 : r > 2 ? 5 : r > 1 ? 2 : 1) * mag;
        if (mGranularityEnabled && step < mGranularity) step = mGranularity;
        double first = Math.ceil(min / step) * step;
        int count = Math.max(0, (int) Math.floor((max - first) / step + 1e-4) + 1);
        float[] t = new float[count];
        for (int i = 0; i < count; i++) t[i] = (float) (first + i * step);
        return t;
    }
}
