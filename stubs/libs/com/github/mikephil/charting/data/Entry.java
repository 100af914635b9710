// Stand-in for MPAndroidChart's Entry (library not served here), written from the app's calls.
package com.github.mikephil.charting.data;

/** One value of a chart: x, y and any object the app attaches to it. */
public class Entry {

    private final float mX;
    private final float mY;
    private final Object mData;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        mX = x;
        mY = y;
        mData = data;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public Object getData() {
        return mData;
    }
}
