// Stand-in for MPAndroidChart's YAxis (library not served here), written from the app's calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
