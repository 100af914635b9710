/*
 * Chart marker that shows a highlighted point's record time and display value, read from the
 * TagHistoryDataBean the entry carries.
 */
package com.evvono.nd.xyfirecontrolapp.widget;

import android.content.Context;
import android.widget.TextView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagHistoryDataBean;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 点位历史曲线的标记：显示选中点的记录时间和显示值（Entry的data为TagHistoryDataBean）。
 */
public class NDLabelMarkView extends MarkerView {

    private TextView mark_title_txt;
    private TextView mark_value_txt;

    public NDLabelMarkView(Context context) {
        super(context, R.layout.widget_mark_view);
        mark_title_txt = findViewById(R.id.widget_mark_title_txt);
        mark_value_txt = findViewById(R.id.widget_mark_value_txt);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Every entry on a chart using this marker must carry a TagHistoryDataBean, or the cast
        // fails.
        TagHistoryDataBean bean = (TagHistoryDataBean) e.getData();
        mark_title_txt.setText(bean.getRecordTimeHms());
        mark_value_txt.setText(bean.getShowValue());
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
