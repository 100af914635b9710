// Stand-in for MPAndroidChart's Chart (library not served here), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A view that keeps the data it is given and draws it plainly (the no-data text while it has none),
 * with its legend, and the marker at the entry a tap selected. No animation: animate* just redraw.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The area left for the plot once margins and legend are taken; set on each draw. */
    protected final RectF mContent = new RectF();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private String mNoDataText = "No chart data available.";
    private IMarker mMarker;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTap = true;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private int mHighSet = -1, mHighIndex = -1;
    private float mDownX, mDownY, mLastX;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mHighSet = -1;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        setData(null);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    /**
     * The description is kept but never drawn here; the library draws its text in the chart's
     * lower right corner when it is enabled.
     */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /** Extra margins in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeft = offset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRight = offset;
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** Draws the data inside mContent. */
    protected abstract void drawChart(Canvas canvas);

    /** Where the entry is drawn, in pixels; null where a tap cannot select it. Valid after a draw. */
    protected abstract float[] entryPixel(int setIndex, int entryIndex, Entry e);

    /** Moves the view by a horizontal drag of dx pixels (charts that scroll). */
    protected void drag(float dx) {
    }

    protected boolean draggable() {
        return false;
    }

    /** Colour and label of each legend row: one per data set with a label. */
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                colors.add(set.getColor(0));
                labels.add(set.getLabel());
            }
        }
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected String axisLabel(AxisBase axis, float value) {
        IAxisValueFormatter f = axis.getValueFormatter();
        return f != null ? f.getFormattedValue(value, axis) : new DecimalFormat("#0.#").format(value);
    }

    protected String valueLabel(DataSet<? extends Entry> set, Entry e, int setIndex) {
        IValueFormatter f = set.getValueFormatter();
        return f != null ? f.getFormattedValue(e.getY(), e, setIndex, null) : new DecimalFormat("#0.#").format(e.getY());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        mContent.set(dp(8 + mExtraLeft), dp(8 + mExtraTop), getWidth() - dp(8 + mExtraRight), getHeight() - dp(8 + mExtraBottom));
        drawLegend(canvas);
        drawChart(canvas);
        if (mMarker != null && mHighSet >= 0) {
            Entry e = mData.getDataSets().get(mHighSet).getEntryForIndex(mHighIndex);
            float[] p = entryPixel(mHighSet, mHighIndex, e);
            mMarker.refreshContent(e, new Highlight(e.getX(), e.getY(), mHighSet));
            mMarker.draw(canvas, p[0], p[1]);
        }
    }

    /** Draws the legend at its place and takes its room from mContent. */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        List<Integer> colors = new ArrayList<Integer>();
        List<String> labels = new ArrayList<String>();
        legendEntries(colors, labels);
        if (labels.isEmpty()) return;
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8), gap = dp(mLegend.getFormToTextSpace()), rowH = mPaint.getFontSpacing();
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float step = vertical ? rowH + dp(mLegend.getYEntrySpace()) : 0;
        float w = 0;
        for (String label : labels) {
            float lw = form + gap + mPaint.measureText(label);
            w = vertical ? Math.max(w, lw) : w + lw + dp(8);
        }
        float h = vertical ? step * labels.size() : rowH;
        boolean right = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        Legend.LegendVerticalAlignment va = mLegend.getVerticalAlignment();
        float x = right ? mContent.right - w : mContent.left;
        float y = va == Legend.LegendVerticalAlignment.TOP ? mContent.top
                : va == Legend.LegendVerticalAlignment.CENTER ? mContent.centerY() - h / 2 : mContent.bottom - h;
        for (int i = 0; i < labels.size(); i++) {
            float mid = y + rowH / 2;
            mPaint.setColor(colors.get(i));
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(3));
                canvas.drawLine(x, mid, x + form, mid, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            if (mLegend.getForm() == null) canvas.drawRect(x, mid - form / 2, x + form, mid + form / 2, mPaint);
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(labels.get(i), x + form + gap, mid - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
            if (vertical) y += step;
            else x += form + gap + mPaint.measureText(labels.get(i)) + dp(8);
        }
        if (vertical) {
            if (right) mContent.right -= w + dp(8);
            else mContent.left += w + dp(8);
        } else if (va == Legend.LegendVerticalAlignment.TOP) {
            mContent.top += h + dp(4);
        } else if (va == null) {
            mContent.bottom -= h + dp(4);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = event.getY();
                if (draggable() && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                drag(event.getX() - mLastX);
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (mHighlightPerTap && Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) {
                    highlightAt(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Selects the entry drawn nearest to (x, y); a tap on the selected one deselects it. */
    private void highlightAt(float x, float y) {
        int bestSet = -1, bestIndex = -1;
        float best = Float.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            DataSet<? extends Entry> set = sets.get(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] p = entryPixel(s, i, set.getEntryForIndex(i));
                if (p == null) continue;
                float d = (p[0] - x) * (p[0] - x) + (p[1] - y) * (p[1] - y);
                if (d < best) {
                    best = d;
                    bestSet = s;
                    bestIndex = i;
                }
            }
        }
        if (bestSet == mHighSet && bestIndex == mHighIndex) bestSet = -1;
        mHighSet = bestSet;
        mHighIndex = bestIndex;
        invalidate();
    }
}
