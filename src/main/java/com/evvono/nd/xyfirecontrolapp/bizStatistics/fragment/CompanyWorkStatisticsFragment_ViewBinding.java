/*
 * Connects the fragment's twenty view fields to the views with matching ids in a given root view,
 * and clears them again. The constructor must run before the fragment reads any of these fields.
 * unbind may run only once, and after it the fragment keeps no references to those views.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.CircularProgressView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

/**
 * Implements Unbinder so that callers can release the view references when the fragment's views
 * are gone.
 */
public class CompanyWorkStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private CompanyWorkStatisticsFragment target;

    /**
     * Looks up each view under source by id and casts it to the field's type. Every lookup is
     * required: Butterknife's Utils.findRequiredViewAsType throws IllegalStateException when the
     * id is missing or the view has another type, and the quoted field name in the message tells
     * which field failed.
     */
    public CompanyWorkStatisticsFragment_ViewBinding(CompanyWorkStatisticsFragment target, View source) {
        this.target = target;

        // Each id here must match the id in the fragment's @BindView annotation for the same
        // field, and each class must match the field type, or the lookup fails.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
        target.cStatistics_yearInspect_progress = Utils.findRequiredViewAsType(source, R.id.cStatistics_yearInspect_progress, "field 'cStatistics_yearInspect_progress'", ProgressBar.class);
        target.cStatistics_yearInspectPct_txt = Utils.findRequiredViewAsType(source, R.id.cStatistics_yearInspectPct_txt, "field 'cStatistics_yearInspectPct_txt'", TextView.class);
        target.cStatistics_inspectMonth_cprogress = Utils.findRequiredViewAsType(source, R.id.cStatistics_inspectMonth_cprogress, "field 'cStatistics_inspectMonth_cprogress'", CircularProgressView.class);
        target.cStatistics_inspectMonth_txt = Utils.findRequiredViewAsType(source, R.id.cStatistics_inspectMonth_txt, "field 'cStatistics_inspectMonth_txt'", TextView.class);
        target.cStatistics_inspectQuarter_cprogress = Utils.findRequiredViewAsType(source, R.id.cStatistics_inspectQuarter_cprogress, "field 'cStatistics_inspectQuarter_cprogress'", CircularProgressView.class);
        target.cStatistics_inspectQuarter_txt = Utils.findRequiredViewAsType(source, R.id.cStatistics_inspectQuarter_txt, "field 'cStatistics_inspectQuarter_txt'", TextView.class);
        target.cStatistics_inspectHalfYear_cprogress = Utils.findRequiredViewAsType(source, R.id.cStatistics_inspectHalfYear_cprogress, "field 'cStatistics_inspectHalfYear_cprogress'", CircularProgressView.class);
        target.cStatistics_inspectHalfYear_txt = Utils.findRequiredViewAsType(source, R.id.cStatistics_inspectHalfYear_txt, "field 'cStatistics_inspectHalfYear_txt'", TextView.class);
        target.cStatistics_inspectYear_cprogress = Utils.findRequiredViewAsType(source, R.id.cStatistics_inspectYear_cprogress, "field 'cStatistics_inspectYear_cprogress'", CircularProgressView.class);
        target.cStatistics_inspectYear_txt = Utils.findRequiredViewAsType(source, R.id.cStatistics_inspectYear_txt, "field 'cStatistics_inspectYear_txt'", TextView.class);
        target.work_inspectTotal_txt = Utils.findRequiredViewAsType(source, R.id.work_inspectTotal_txt, "field 'work_inspectTotal_txt'", TextView.class);
        target.work_waitStart_txt = Utils.findRequiredViewAsType(source, R.id.work_waitStart_txt, "field 'work_waitStart_txt'", TextView.class);
        target.work_finish_txt = Utils.findRequiredViewAsType(source, R.id.work_finish_txt, "field 'work_finish_txt'", TextView.class);
        target.work_doing_txt = Utils.findRequiredViewAsType(source, R.id.work_doing_txt, "field 'work_doing_txt'", TextView.class);
        target.work_overdue_txt = Utils.findRequiredViewAsType(source, R.id.work_overdue_txt, "field 'work_overdue_txt'", TextView.class);
        // The charts and the list are bound like the other views, so initLayout can style and
        // attach to them only after this constructor has run.
        target.cStatistics_otherWork_hBarChart = Utils.findRequiredViewAsType(source, R.id.cStatistics_otherWork_hBarChart, "field 'cStatistics_otherWork_hBarChart'", HorizontalBarChart.class);
        target.cStatistics_companyWork_radarChart = Utils.findRequiredViewAsType(source, R.id.cStatistics_companyWork_radarChart, "field 'cStatistics_companyWork_radarChart'", RadarChart.class);
        target.cStatistics_personWork_recycler = Utils.findRequiredViewAsType(source, R.id.cStatistics_personWork_recycler, "field 'cStatistics_personWork_recycler'", RecyclerView.class);

    }

    /**
     * The stored target is cleared before the fields are set to null, so a repeated call fails at
     * once and does not run twice.
     */
    @Override
    public void unbind() {
        CompanyWorkStatisticsFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is reset here; a field added to one list must also
        // be added to the other.
        target.refresh_layout = null;
        target.progress_layout = null;
        target.cStatistics_yearInspect_progress = null;
        target.cStatistics_yearInspectPct_txt = null;
        target.cStatistics_inspectMonth_cprogress = null;
        target.cStatistics_inspectMonth_txt = null;
        target.cStatistics_inspectQuarter_cprogress = null;
        target.cStatistics_inspectQuarter_txt = null;
        target.cStatistics_inspectHalfYear_cprogress = null;
        target.cStatistics_inspectHalfYear_txt = null;
        target.cStatistics_inspectYear_cprogress = null;
        target.cStatistics_inspectYear_txt = null;
        target.work_inspectTotal_txt = null;
        target.work_waitStart_txt = null;
        target.work_finish_txt = null;
        target.work_doing_txt = null;
        target.work_overdue_txt = null;
        target.cStatistics_otherWork_hBarChart = null;
        target.cStatistics_companyWork_radarChart = null;
        target.cStatistics_personWork_recycler = null;

    }
}
