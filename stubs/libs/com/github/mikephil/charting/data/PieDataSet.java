// Stand-in for MPAndroidChart's PieDataSet (library not served here), written from the app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** The slices of a pie; the settings below style value labels and gaps, which the stand-in does not draw. */
public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition { OUTSIDE_SLICE }

    private float mSliceSpace;
    private int mValueLineColor;
    private float mValueLinePart1OffsetPercentage;
    private ValuePosition mYValuePosition;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }

    public void setValueLineColor(int color) {
        mValueLineColor = color;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        mValueLinePart1OffsetPercentage = percentage;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }
}
