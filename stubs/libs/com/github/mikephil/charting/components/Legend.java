// Stand-in for MPAndroidChart's Legend (library not served here), written from the app's calls.
package com.github.mikephil.charting.components;

/** The legend: a colour mark and a label per data set (per slice for a pie). */
public class Legend extends ComponentBase {

    public enum LegendForm { LINE }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm mForm;
    private LegendHorizontalAlignment mHorizontalAlignment;
    private LegendVerticalAlignment mVerticalAlignment;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private float mYEntrySpace;
    private float mFormToTextSpace = 5f;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    /** Null: a square mark. */
    public LegendForm getForm() {
        return mForm;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    /** Null: left. */
    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    /** Null: bottom. */
    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    /**
     * No getter reads this, so it has no effect here, while MPAndroidChart then draws the legend
     * over the chart content instead of beside it.
     */
    public void setDrawInside(boolean enabled) {
        mDrawInside = enabled;
    }

    /** Space (dp) between the rows of a vertical legend. */
    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }

    /** Space (dp) between a mark and its label. */
    public void setFormToTextSpace(float space) {
        mFormToTextSpace = space;
    }

    public float getFormToTextSpace() {
        return mFormToTextSpace;
    }
}
