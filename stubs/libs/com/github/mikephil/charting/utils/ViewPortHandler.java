// Stand-in for MPAndroidChart's ViewPortHandler (library not served here), written from the app's calls.
package com.github.mikephil.charting.utils;

/** Only a parameter type of IValueFormatter here; the stand-in charts pass null. */
public class ViewPortHandler {
}
