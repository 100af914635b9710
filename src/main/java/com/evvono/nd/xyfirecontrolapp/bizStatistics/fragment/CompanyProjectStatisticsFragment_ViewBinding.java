/*
 * Connects CompanyProjectStatisticsFragment to its layout: the constructor finds twelve views by
 * id in the given root and stores them in the fragment's fields, and unbind sets those fields back
 * to null. Each lookup is required and typed, so a missing view or one of the wrong class fails at
 * bind time with the field name in the message. It does not surface later as a null field.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.CircularProgressView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class CompanyProjectStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CompanyProjectStatisticsFragment target;

  /**
   * Every field assignment happens here, so the fragment's view fields can be used only after this
   * constructor has run with the inflated layout root.
   */
  public CompanyProjectStatisticsFragment_ViewBinding(CompanyProjectStatisticsFragment target,
      View source) {
    this.target = target;

    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.cPrj_joinPct_cpro = Utils.findRequiredViewAsType(source, R.id.cPrj_joinPct_cpro, "field 'cPrj_joinPct_cpro'", CircularProgressView.class);
    target.cPrj_joinPct_txt = Utils.findRequiredViewAsType(source, R.id.cPrj_joinPct_txt, "field 'cPrj_joinPct_txt'", TextView.class);
    target.cPrj_joinNum_txt = Utils.findRequiredViewAsType(source, R.id.cPrj_joinNum_txt, "field 'cPrj_joinNum_txt'", TextView.class);
    target.cPrj_noJoinPct_cpro = Utils.findRequiredViewAsType(source, R.id.cPrj_noJoinPct_cpro, "field 'cPrj_noJoinPct_cpro'", CircularProgressView.class);
    target.cPrj_noJoinPct_txt = Utils.findRequiredViewAsType(source, R.id.cPrj_noJoinPct_txt, "field 'cPrj_noJoinPct_txt'", TextView.class);
    target.cPro_noJoinNum_txt = Utils.findRequiredViewAsType(source, R.id.cPro_noJoinNum_txt, "field 'cPro_noJoinNum_txt'", TextView.class);
    target.cPro_total_txt = Utils.findRequiredViewAsType(source, R.id.cPro_total_txt, "field 'cPro_total_txt'", TextView.class);
    target.statistics_device_barChart = Utils.findRequiredViewAsType(source, R.id.statistics_device_barChart, "field 'statistics_device_barChart'", BarChart.class);
    target.company_statistics_title_recycler = Utils.findRequiredViewAsType(source, R.id.company_statistics_title_recycler, "field 'company_statistics_title_recycler'", RecyclerView.class);
    target.company_statistics_bottom_pro_layout = Utils.findRequiredViewAsType(source, R.id.company_statistics_bottom_pro_layout, "field 'company_statistics_bottom_pro_layout'", ProgressLayout.class);
    target.company_statistics_bottom_recycler = Utils.findRequiredViewAsType(source, R.id.company_statistics_bottom_recycler, "field 'company_statistics_bottom_recycler'", RecyclerView.class);
  }

  /**
   * Clears the stored target first, then the fragment's view fields, so the fragment no longer
   * holds on to the views. A second call finds target null and throws IllegalStateException, so
   * each binding can be cleared only once.
   */
  @Override
  public void unbind() {
    CompanyProjectStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.cPrj_joinPct_cpro = null;
    target.cPrj_joinPct_txt = null;
    target.cPrj_joinNum_txt = null;
    target.cPrj_noJoinPct_cpro = null;
    target.cPrj_noJoinPct_txt = null;
    target.cPro_noJoinNum_txt = null;
    target.cPro_total_txt = null;
    target.statistics_device_barChart = null;
    target.company_statistics_title_recycler = null;
    target.company_statistics_bottom_pro_layout = null;
    target.company_statistics_bottom_recycler = null;
  }
}
