/*
 * Binds each annotated field of the statistics fragment to the view with the matching id inside
 * the given root view, checking that it exists and has the expected type. unbind nulls every one
 * of those fields and drops the target reference, so the fragment holds no view references
 * afterwards. A second unbind call throws IllegalStateException, because the target is already
 * null.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.CircularProgressView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class OwnerStatisticsInspectFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind relies on this to detect
     * repeated calls.
     */
    private OwnerStatisticsInspectFragment target;

    /**
     * Runs the lookups as soon as the binding is created, so the fragment's fields are usable
     * right after this constructor returns. Each findRequiredViewAsType call fails with an
     * exception naming the field when the id is missing from the layout or the view has another
     * type.
     */
    public OwnerStatisticsInspectFragment_ViewBinding(OwnerStatisticsInspectFragment target, View source) {
        this.target = target;

        target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
        target.oStatistics_yearInspect_progress = Utils.findRequiredViewAsType(source, R.id.oStatistics_yearInspect_progress, "field 'oStatistics_yearInspect_progress'", ProgressBar.class);
        target.oStatistics_yearInspectPct_txt = Utils.findRequiredViewAsType(source, R.id.oStatistics_yearInspectPct_txt, "field 'oStatistics_yearInspectPct_txt'", TextView.class);
        target.oStatistics_inspectMonth_cprogress = Utils.findRequiredViewAsType(source, R.id.oStatistics_inspectMonth_cprogress, "field 'oStatistics_inspectMonth_cprogress'", CircularProgressView.class);
        target.oStatistics_inspectMonth_txt = Utils.findRequiredViewAsType(source, R.id.oStatistics_inspectMonth_txt, "field 'oStatistics_inspectMonth_txt'", TextView.class);

        target.oStatistics_inspectQuarter_cprogress = Utils.findRequiredViewAsType(source, R.id.oStatistics_inspectQuarter_cprogress, "field 'oStatistics_inspectQuarter_cprogress'", CircularProgressView.class);
        target.oStatistics_inspectQuarter_txt = Utils.findRequiredViewAsType(source, R.id.oStatistics_inspectQuarter_txt, "field 'oStatistics_inspectQuarter_txt'", TextView.class);
        target.oStatistics_inspectHalfYear_cprogress = Utils.findRequiredViewAsType(source, R.id.oStatistics_inspectHalfYear_cprogress, "field 'oStatistics_inspectHalfYear_cprogress'", CircularProgressView.class);
        target.oStatistics_inspectHalfYear_txt = Utils.findRequiredViewAsType(source, R.id.oStatistics_inspectHalfYear_txt, "field 'oStatistics_inspectHalfYear_txt'", TextView.class);
        target.oStatistics_inspectYear_cprogress = Utils.findRequiredViewAsType(source, R.id.oStatistics_inspectYear_cprogress, "field 'oStatistics_inspectYear_cprogress'", CircularProgressView.class);
        target.oStatistics_inspectYear_txt = Utils.findRequiredViewAsType(source, R.id.oStatistics_inspectYear_txt, "field 'oStatistics_inspectYear_txt'", TextView.class);
        target.oStatistics_workOrder_pieChart = Utils.findRequiredViewAsType(source, R.id.oStatistics_workOrder_pieChart, "field 'oStatistics_workOrder_pieChart'", PieChart.class);
        target.oStatistics_otherWork_hBarChart = Utils.findRequiredViewAsType(source, R.id.oStatistics_otherWork_hBarChart, "field 'oStatistics_otherWork_hBarChart'", HorizontalBarChart.class);
        target.oStatistics_companyWork_radarChart = Utils.findRequiredViewAsType(source, R.id.oStatistics_companyWork_radarChart, "field 'oStatistics_companyWork_radarChart'", RadarChart.class);
    }

    @Override
    public void unbind() {
        OwnerStatisticsInspectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here; a field added there also needs
        // a matching line here.
        target.progress_layout = null;
        target.oStatistics_yearInspect_progress = null;
        target.oStatistics_yearInspectPct_txt = null;
        target.oStatistics_inspectMonth_cprogress = null;
        target.oStatistics_inspectMonth_txt = null;
        target.oStatistics_inspectQuarter_cprogress = null;
        target.oStatistics_inspectQuarter_txt = null;
        target.oStatistics_inspectHalfYear_cprogress = null;
        target.oStatistics_inspectHalfYear_txt = null;
        target.oStatistics_inspectYear_cprogress = null;
        target.oStatistics_inspectYear_txt = null;
        target.oStatistics_workOrder_pieChart = null;
        target.oStatistics_otherWork_hBarChart = null;
        target.oStatistics_companyWork_radarChart = null;
    }
}
