// Stand-in for MPAndroidChart's LineChart (library not served here), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

/** Each data set as a polyline through its entries; when filled, the area down to the fill line too. */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            Path line = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = pixel(e.getX(), e.getY());
                if (i == 0) line.moveTo(p[0], p[1]);
                else line.lineTo(p[0], p[1]);
            }
            if (set.isDrawFilledEnabled()) {
                IFillFormatter ff = set.getFillFormatter();
                float base = ff != null ? ff.getFillLinePosition(set, this) : mAxisLeft.getAxisMinimum();
                float[] last = pixel(set.getEntryForIndex(n - 1).getX(), base);
                float[] first = pixel(set.getEntryForIndex(0).getX(), base);
                Path fill = new Path(line);
                fill.lineTo(last[0], last[1]);
                fill.lineTo(first[0], first[1]);
                fill.close();
                Drawable d = set.getFillDrawable();
                if (d != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    d.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                    d.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getFillColor());
                    mPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mPaint);
                }
            }
            // Only the line and its fill are drawn: no circles at the entries, no value labels and
            // no highlight lines, all of which the library draws by default.
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(line, mPaint);
        }
    }
}
