/*
 * Chart marker that shows a highlighted entry's date and count, read from the
 * MonthAlarmEventTrendData the entry carries.
 */
package com.evvono.nd.xyfirecontrolapp.widget;

import android.content.Context;
import android.widget.TextView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.MonthAlarmEventTrendData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 报警事件趋势图的标记：显示选中点的日期和数量（Entry的data为MonthAlarmEventTrendData）。
 */
public class NDEventlMarkView extends MarkerView {

    private TextView mark_title_txt;
    private TextView mark_value_txt;

    public NDEventlMarkView(Context context) {
        super(context, R.layout.widget_mark_view);
        mark_title_txt = findViewById(R.id.widget_mark_title_txt);
        mark_value_txt = findViewById(R.id.widget_mark_value_txt);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Every entry on a chart using this marker must carry a MonthAlarmEventTrendData, or the
        // cast fails.
        MonthAlarmEventTrendData bean = (MonthAlarmEventTrendData) e.getData();
        mark_title_txt.setText(bean.getDtime());
        mark_value_txt.setText(bean.getCo());
        // The texts are set before super, which measures and lays out the marker, so its size fits
        // the new content and getOffset centres it correctly.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // 标记框水平居中显示在选中点的上方
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
