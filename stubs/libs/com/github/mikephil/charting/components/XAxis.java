// Stand-in for MPAndroidChart's XAxis (library not served here), written from the app's calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Where the labels go; the stand-in draws them below the chart. */
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition mPosition;

    /**
     * Stored only, and labels stay below, while MPAndroidChart's default position is TOP.
     */
    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
