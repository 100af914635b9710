/*
 * Binds the statistics fragment's annotated view fields to views in an inflated layout and clears
 * them again. The constructor looks up each view by id under the given root and stores it in the
 * fragment. unbind nulls the same fields and the stored fragment reference. Binding must happen
 * before the fragment touches its views, and each binding can be unbound only once.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.CircularProgressView;

public class OwnerWorkStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private OwnerWorkStatisticsFragment target;

  /**
   * source is the root of the fragment's inflated layout, and every id is searched beneath it.
   */
  public OwnerWorkStatisticsFragment_ViewBinding(OwnerWorkStatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error. A layout change that drops or retypes any of
    // these views therefore fails here, at binding time, rather than later on first use.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.work_inspectTotal_txt = Utils.findRequiredViewAsType(source, R.id.work_inspectTotal_txt, "field 'work_inspectTotal_txt'", TextView.class);
    target.work_waitStart_txt = Utils.findRequiredViewAsType(source, R.id.work_waitStart_txt, "field 'work_waitStart_txt'", TextView.class);
    target.work_finish_txt = Utils.findRequiredViewAsType(source, R.id.work_finish_txt, "field 'work_finish_txt'", TextView.class);
    target.work_doing_txt = Utils.findRequiredViewAsType(source, R.id.work_doing_txt, "field 'work_doing_txt'", TextView.class);
    target.work_overdue_txt = Utils.findRequiredViewAsType(source, R.id.work_overdue_txt, "field 'work_overdue_txt'", TextView.class);
    target.work_safeytTotal_txt = Utils.findRequiredViewAsType(source, R.id.work_safeytTotal_txt, "field 'work_safeytTotal_txt'", TextView.class);
    target.work_safeytFinish_cpro = Utils.findRequiredViewAsType(source, R.id.work_safeytFinish_cpro, "field 'work_safeytFinish_cpro'", CircularProgressView.class);
    target.work_safeytFinish_txt = Utils.findRequiredViewAsType(source, R.id.work_safeytFinish_txt, "field 'work_safeytFinish_txt'", TextView.class);
    target.work_safetyDoing_cpro = Utils.findRequiredViewAsType(source, R.id.work_safetyDoing_cpro, "field 'work_safetyDoing_cpro'", CircularProgressView.class);
    target.work_safetyDoing_txt = Utils.findRequiredViewAsType(source, R.id.work_safetyDoing_txt, "field 'work_safetyDoing_txt'", TextView.class);
    target.work_safetyOverdue_cpro = Utils.findRequiredViewAsType(source, R.id.work_safetyOverdue_cpro, "field 'work_safetyOverdue_cpro'", CircularProgressView.class);
    target.work_safetyOverdue_txt = Utils.findRequiredViewAsType(source, R.id.work_safetyOverdue_txt, "field 'work_safetyOverdue_txt'", TextView.class);
    target.work_reformFinish_txt = Utils.findRequiredViewAsType(source, R.id.work_reformFinish_txt, "field 'work_reformFinish_txt'", TextView.class);
    target.work_reformDoing_txt = Utils.findRequiredViewAsType(source, R.id.work_reformDoing_txt, "field 'work_reformDoing_txt'", TextView.class);
    target.work_reformSubmit_txt = Utils.findRequiredViewAsType(source, R.id.work_reformSubmit_txt, "field 'work_reformSubmit_txt'", TextView.class);
    target.oReport_personWork_recycler = Utils.findRequiredViewAsType(source, R.id.oReport_personWork_recycler, "field 'oReport_personWork_recycler'", RecyclerView.class);
  }

  /**
   * Undoes the constructor so the fragment keeps no references to views of a layout that is being
   * torn down.
   */
  @Override
  public void unbind() {
    OwnerWorkStatisticsFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding itself stops holding the
    // fragment.
    this.target = null;

    // Each field assigned in the constructor is set back to null here; a field added to one list
    // must also be added to the other.
    target.refresh_layout = null;
    target.work_inspectTotal_txt = null;
    target.work_waitStart_txt = null;
    target.work_finish_txt = null;
    target.work_doing_txt = null;
    target.work_overdue_txt = null;
    target.work_safeytTotal_txt = null;
    target.work_safeytFinish_cpro = null;
    target.work_safeytFinish_txt = null;
    target.work_safetyDoing_cpro = null;
    target.work_safetyDoing_txt = null;
    target.work_safetyOverdue_cpro = null;
    target.work_safetyOverdue_txt = null;
    target.work_reformFinish_txt = null;
    target.work_reformDoing_txt = null;
    target.work_reformSubmit_txt = null;
    target.oReport_personWork_recycler = null;
  }
}
