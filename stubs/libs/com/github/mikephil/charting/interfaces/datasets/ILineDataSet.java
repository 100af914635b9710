// Stand-in for MPAndroidChart's ILineDataSet (library not served here), written from the app's calls.
package com.github.mikephil.charting.interfaces.datasets;

/** A line data set (LineDataSet); the app only receives it. */
public interface ILineDataSet {
}
