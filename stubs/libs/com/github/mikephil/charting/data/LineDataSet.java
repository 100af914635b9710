// Stand-in for MPAndroidChart's LineDataSet (library not served here), written from the app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {

    /** The line's shape; the stand-in draws straight segments. */
    public enum Mode { HORIZONTAL_BEZIER }

    private Mode mMode;
    private boolean mDrawCircles = true;
    private IFillFormatter mFillFormatter;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * No getter reads this flag, so it changes nothing here, while MPAndroidChart draws circles by
     * default.
     */
    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    public IFillFormatter getFillFormatter() {
        return mFillFormatter;
    }
}
