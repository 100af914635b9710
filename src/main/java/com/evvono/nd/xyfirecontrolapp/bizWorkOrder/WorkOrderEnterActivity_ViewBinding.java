/*
 * Links the entry screen's fields to its layout and routes taps on the date label and the confirm
 * button to the activity's single onClick. Both clickable views are also kept in private fields so
 * unbind can detach their listeners after it clears the activity's fields.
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
 * Binds the views and click handlers of WorkOrderEnterActivity; unbind() may run only once.
 */
public class WorkOrderEnterActivity_ViewBinding implements Unbinder {
  private WorkOrderEnterActivity target;

  /**
   * Private copies of the two clickable views; the date label is a TextView but gets a listener
   * just like the button.
   */
  private View enterWorkOrder_date_txtView;
  private View enterWorkOrder_OK_btnView;

  public WorkOrderEnterActivity_ViewBinding(WorkOrderEnterActivity target) {
    // Searches from the decor view, so any view in the window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderEnterActivity_ViewBinding(final WorkOrderEnterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // mismatch fails when the screen opens.
    target.workOrderOp_name_txt = Utils.findRequiredViewAsType(source, R.id.workOrderOp_name_txt, "field 'workOrderOp_name_txt'", TextView.class);
    target.workOrderOp_No_txt = Utils.findRequiredViewAsType(source, R.id.workOrderOp_No_txt, "field 'workOrderOp_No_txt'", TextView.class);
    target.workOrderOp_project_txt = Utils.findRequiredViewAsType(source, R.id.workOrderOp_project_txt, "field 'workOrderOp_project_txt'", TextView.class);
    target.workOrderOp_device_layout = Utils.findRequiredViewAsType(source, R.id.workOrderOp_device_layout, "field 'workOrderOp_device_layout'", LinearLayout.class);
    target.device_tagName_txt = Utils.findRequiredViewAsType(source, R.id.device_tagName_txt, "field 'device_tagName_txt'", TextView.class);
    target.device_tagLocal_txt = Utils.findRequiredViewAsType(source, R.id.device_tagLocal_txt, "field 'device_tagLocal_txt'", TextView.class);
    target.device_eventType_txt = Utils.findRequiredViewAsType(source, R.id.device_eventType_txt, "field 'device_eventType_txt'", TextView.class);
    // The date label is bound as a clickable view, so a layout that changes it to something other
    // than a TextView fails at castView.
    view = Utils.findRequiredView(source, R.id.enterWorkOrder_date_txt, "field 'enterWorkOrder_date_txt' and method 'onClick'");
    target.enterWorkOrder_date_txt = Utils.castView(view, R.id.enterWorkOrder_date_txt, "field 'enterWorkOrder_date_txt'", TextView.class);
    enterWorkOrder_date_txtView = view;
    // Both listeners forward to onClick, which switches on the view id. Debouncing drops repeat
    // taps until the main thread's next pass, which keeps a quick double tap from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.enterWorkOrder_content_edit = Utils.findRequiredViewAsType(source, R.id.enterWorkOrder_content_edit, "field 'enterWorkOrder_content_edit'", EditText.class);
    target.enterWorkOrder_upImage_recycler = Utils.findRequiredViewAsType(source, R.id.enterWorkOrder_upImage_recycler, "field 'enterWorkOrder_upImage_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enterWorkOrder_OK_btn, "field 'enterWorkOrder_OK_btn' and method 'onClick'");
    target.enterWorkOrder_OK_btn = Utils.castView(view, R.id.enterWorkOrder_OK_btn, "field 'enterWorkOrder_OK_btn'", Button.class);
    enterWorkOrder_OK_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOrderEnterActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbinding.
    target.workOrderOp_name_txt = null;
    target.workOrderOp_No_txt = null;
    target.workOrderOp_project_txt = null;
    target.workOrderOp_device_layout = null;
    target.device_tagName_txt = null;
    target.device_tagLocal_txt = null;
    target.device_eventType_txt = null;
    target.enterWorkOrder_date_txt = null;
    target.enterWorkOrder_content_edit = null;
    target.enterWorkOrder_upImage_recycler = null;
    target.enterWorkOrder_OK_btn = null;

    // Listeners are detached through the private copies, because the activity's fields were
    // already nulled above.
    enterWorkOrder_date_txtView.setOnClickListener(null);
    enterWorkOrder_date_txtView = null;
    enterWorkOrder_OK_btnView.setOnClickListener(null);
    enterWorkOrder_OK_btnView = null;
  }
}
