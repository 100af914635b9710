// Stand-in for MPAndroidChart's IMarker (library not served here), written from the app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** What a chart draws at the entry a tap selected. */
public interface IMarker {

    /** Where the marker's top left corner sits relative to the selected point. */
    MPPointF getOffset();

    /** Called with the selected entry before each draw. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point (posX, posY) in pixels. */
    void draw(Canvas canvas, float posX, float posY);
}
