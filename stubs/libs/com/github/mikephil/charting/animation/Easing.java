// Stand-in for MPAndroidChart's Easing (library not served here), written from the app's calls.
package com.github.mikephil.charting.animation;

/**
 * Only one curve exists here; the library's EasingOption has many more.
 */
public class Easing {

    /** Easing curves; the stand-in does not animate, it draws at once. */
    public enum EasingOption { EaseInOutQuad }
}
