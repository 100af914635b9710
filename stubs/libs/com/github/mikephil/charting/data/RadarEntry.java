// Stand-in for MPAndroidChart's RadarEntry (library not served here), written from the app's calls.
package com.github.mikephil.charting.data;

/** A value on one spoke (kept as y; the spoke is the entry's index in its set). */
public class RadarEntry extends Entry {

    public RadarEntry(float value, Object data) {
        super(0f, value, data);
    }
}
