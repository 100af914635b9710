/*
 * Connects the backfill screen's fields to views in its layout and routes taps on the confirm
 * button to the activity's onClick. The constructor assigns every field at once and keeps its own
 * reference to the button, so unbind can detach the listener after the activity's fields have been
 * nulled.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

/**
 * Binds the views and click handlers of WorkOrderBackfillActivity; unbind() may run only once.
 */
public class WorkOrderBackfillActivity_ViewBinding implements Unbinder {
  private WorkOrderBackfillActivity target;

  /**
   * Kept apart from the activity's button field, because unbind nulls that field before it clears
   * the listener.
   */
  private View backfillWorkOrder_OK_btnView;

  public WorkOrderBackfillActivity_ViewBinding(WorkOrderBackfillActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderBackfillActivity_ViewBinding(final WorkOrderBackfillActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, so a
    // layout mismatch shows up as soon as the screen opens rather than at first use.
    target.workOrderOp_name_txt = Utils.findRequiredViewAsType(source, R.id.workOrderOp_name_txt, "field 'workOrderOp_name_txt'", TextView.class);
    target.workOrderOp_No_txt = Utils.findRequiredViewAsType(source, R.id.workOrderOp_No_txt, "field 'workOrderOp_No_txt'", TextView.class);
    target.workOrderOp_project_txt = Utils.findRequiredViewAsType(source, R.id.workOrderOp_project_txt, "field 'workOrderOp_project_txt'", TextView.class);
    target.workOrderOp_device_layout = Utils.findRequiredViewAsType(source, R.id.workOrderOp_device_layout, "field 'workOrderOp_device_layout'", LinearLayout.class);
    target.device_tagName_txt = Utils.findRequiredViewAsType(source, R.id.device_tagName_txt, "field 'device_tagName_txt'", TextView.class);
    target.device_tagLocal_txt = Utils.findRequiredViewAsType(source, R.id.device_tagLocal_txt, "field 'device_tagLocal_txt'", TextView.class);
    target.device_eventType_txt = Utils.findRequiredViewAsType(source, R.id.device_eventType_txt, "field 'device_eventType_txt'", TextView.class);
    target.backfillWorkOrder_content_edit = Utils.findRequiredViewAsType(source, R.id.backfillWorkOrder_content_edit, "field 'backfillWorkOrder_content_edit'", EditText.class);
    target.backfillWorkOrder_upImage_recycler = Utils.findRequiredViewAsType(source, R.id.backfillWorkOrder_upImage_recycler, "field 'backfillWorkOrder_upImage_recycler'", RecyclerView.class);
    // The description names both the field and the onClick method, so an error for a missing
    // button says what depends on it.
    view = Utils.findRequiredView(source, R.id.backfillWorkOrder_OK_btn, "field 'backfillWorkOrder_OK_btn' and method 'onClick'");
    target.backfillWorkOrder_OK_btn = Utils.castView(view, R.id.backfillWorkOrder_OK_btn, "field 'backfillWorkOrder_OK_btn'", Button.class);
    backfillWorkOrder_OK_btnView = view;
    // The debouncing listener drops further taps until the main thread's next pass, which keeps a
    // quick double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOrderBackfillActivity target = this.target;
    // A second call throws instead of running again, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references once it is unbound.
    target.workOrderOp_name_txt = null;
    target.workOrderOp_No_txt = null;
    target.workOrderOp_project_txt = null;
    target.workOrderOp_device_layout = null;
    target.device_tagName_txt = null;
    target.device_tagLocal_txt = null;
    target.device_eventType_txt = null;
    target.backfillWorkOrder_content_edit = null;
    target.backfillWorkOrder_upImage_recycler = null;
    target.backfillWorkOrder_OK_btn = null;

    backfillWorkOrder_OK_btnView.setOnClickListener(null);
    backfillWorkOrder_OK_btnView = null;
  }
}
