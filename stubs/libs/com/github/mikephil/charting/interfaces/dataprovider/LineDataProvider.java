// Stand-in for MPAndroidChart's LineDataProvider (library not served here), written from the app's calls.
package com.github.mikephil.charting.interfaces.dataprovider;

/** The chart that draws line data (LineChart); the app only receives it. */
public interface LineDataProvider {
}
