// Stand-in for MPAndroidChart's PieEntry (library not served here), written from the app's calls.
package com.github.mikephil.charting.data;

/** A slice: its value (kept as y) and its label. */
public class PieEntry extends Entry {

    private final String mLabel;

    public PieEntry(float value, String label) {
        super(0f, value);
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
