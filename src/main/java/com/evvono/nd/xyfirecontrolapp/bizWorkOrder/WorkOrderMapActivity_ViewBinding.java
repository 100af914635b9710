/*
 * ButterKnife binder that finds the four views of WorkOrderMapActivity under a root view, assigns
 * them to the activity's fields and clears those fields again on unbind.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evvono.nd.xyfirecontrolapp.R;

/**
 * Binds the views of WorkOrderMapActivity; unbind() may run only once.
 */
public class WorkOrderMapActivity_ViewBinding implements Unbinder {
  private WorkOrderMapActivity target;

  public WorkOrderMapActivity_ViewBinding(WorkOrderMapActivity target) {
    // Uses the activity's decor view as the root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderMapActivity_ViewBinding(final WorkOrderMapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change that drops one of these views fails here at bind time.
    target.mapWorkOrder_name_txt = Utils.findRequiredViewAsType(source, R.id.mapWorkOrder_name_txt, "field 'mapWorkOrder_name_txt'", TextView.class);
    target.mapWorkOrder_arrivalTime_txt = Utils.findRequiredViewAsType(source, R.id.mapWorkOrder_arrivalTime_txt, "field 'mapWorkOrder_arrivalTime_txt'", TextView.class);
    target.mapWorkOrder_executor_txt = Utils.findRequiredViewAsType(source, R.id.mapWorkOrder_executor_txt, "field 'mapWorkOrder_executor_txt'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    WorkOrderMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mapWorkOrder_name_txt = null;
    target.mapWorkOrder_arrivalTime_txt = null;
    target.mapWorkOrder_executor_txt = null;
    target.mapView = null;
  }
}
