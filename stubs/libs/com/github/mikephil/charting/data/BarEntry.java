// Stand-in for MPAndroidChart's BarEntry (library not served here), written from the app's calls.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
