/*
 * Chart marker that shows a highlighted radar item's name and value, read from the
 * CompanyWorkServiceBean the entry carries.
 */
package com.evvono.nd.xyfirecontrolapp.widget;

import android.content.Context;
import android.widget.TextView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyWorkServiceBean;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 雷达图的标记：显示选中项的名称和数值（Entry的data为CompanyWorkServiceBean）。
 */
public class NDRadarMarkView extends MarkerView {

    private TextView mark_title_txt;
    private TextView mark_value_txt;

    public NDRadarMarkView(Context context) {
        super(context, R.layout.widget_mark_view);
        mark_title_txt = findViewById(R.id.widget_mark_title_txt);
        mark_value_txt = findViewById(R.id.widget_mark_value_txt);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Every entry on a chart using this marker must carry a CompanyWorkServiceBean, or the
        // cast fails.
        CompanyWorkServiceBean bean = (CompanyWorkServiceBean) e.getData();
        mark_title_txt.setText(bean.getKey());
        mark_value_txt.setText(bean.getValue());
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
