// Stand-in for MPAndroidChart's ChartData (library not served here), written from the app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** The data sets a chart draws. */
public class ChartData<T extends DataSet<? extends Entry>> {

    private final List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) set.setDrawValues(enabled);
    }

    /** The smallest (max false) or largest x (x true) or y value of all entries; 0 without entries. */
    public float bound(boolean x, boolean max) {
        boolean found = false;
        float b = 0f;
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float v = x ? e.getX() : e.getY();
                if (!found || (max ? v > b : v < b)) b = v;
                found = true;
            }
        }
        return b;
    }
}
