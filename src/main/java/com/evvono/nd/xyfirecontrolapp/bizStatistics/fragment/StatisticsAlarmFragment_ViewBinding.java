/*
 * Binds StatisticsAlarmFragment's view fields to the views in its layout and routes clicks on
 * event_report_layout to the fragment's onClick. The constructor does all the lookups at once, and
 * unbind() undoes them by nulling the fields and removing the click listener.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class StatisticsAlarmFragment_ViewBinding implements Unbinder {
  private StatisticsAlarmFragment target;

  /**
   * Keeps the clickable view so unbind() can remove its listener later.
   */
  private View view7f0801df;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or the view has
   * another type, so a layout mismatch fails here during binding.
   */
  public StatisticsAlarmFragment_ViewBinding(final StatisticsAlarmFragment target, View source) {
    this.target = target;

    View view;
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.alarm_eventTop_rg = Utils.findRequiredViewAsType(source, R.id.alarm_eventTop_rg, "field 'alarm_eventTop_rg'", RadioGroup.class);
    target.lastMonth_rBtn = Utils.findRequiredViewAsType(source, R.id.lastMonth_rBtn, "field 'lastMonth_rBtn'", RadioButton.class);
    target.currentMonth_rBtn = Utils.findRequiredViewAsType(source, R.id.currentMonth_rBtn, "field 'currentMonth_rBtn'", RadioButton.class);
    target.cReport_event_barChart = Utils.findRequiredViewAsType(source, R.id.cReport_event_barChart, "field 'cReport_event_barChart'", BarChart.class);
    target.alarm_eventTrend_rg = Utils.findRequiredViewAsType(source, R.id.alarm_eventTrend_rg, "field 'alarm_eventTrend_rg'", RadioGroup.class);
    target.trend_lastMonth_rBtn = Utils.findRequiredViewAsType(source, R.id.trend_lastMonth_rBtn, "field 'trend_lastMonth_rBtn'", RadioButton.class);
    target.trend_currentMonth_rBtn = Utils.findRequiredViewAsType(source, R.id.trend_currentMonth_rBtn, "field 'trend_currentMonth_rBtn'", RadioButton.class);
    target.cReport_event_LineChart = Utils.findRequiredViewAsType(source, R.id.cReport_event_LineChart, "field 'cReport_event_LineChart'", LineChart.class);
    target.sys_alarm_recycler = Utils.findRequiredViewAsType(source, R.id.sys_alarm_recycler, "field 'sys_alarm_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.event_report_layout, "method 'onClick'");
    view7f0801df = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling target.onClick, which
    // helps avoid starting the activity twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsAlarmFragment target = this.target;
    // A second unbind() call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.refresh_layout = null;
    target.alarm_eventTop_rg = null;
    target.lastMonth_rBtn = null;
    target.currentMonth_rBtn = null;
    target.cReport_event_barChart = null;
    target.alarm_eventTrend_rg = null;
    target.trend_lastMonth_rBtn = null;
    target.trend_currentMonth_rBtn = null;
    target.cReport_event_LineChart = null;
    target.sys_alarm_recycler = null;

    // The listener is removed so the view no longer holds a reference back to the fragment.
    view7f0801df.setOnClickListener(null);
    view7f0801df = null;
  }
}
