/*
 * Connects WorkOrderSendActivity to its layout. The constructor looks up each bound view, stores
 * it in the activity's field, and routes taps on the four clickable views to the activity's single
 * onClick. The clickable views are also kept here so that unbind can detach their listeners.
 * unbind then clears the activity's fields and this object's references, and it may run only once.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class WorkOrderSendActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind sees this and throws.
   */
  private WorkOrderSendActivity target;

  private View view7f0804f6;

  private View view7f0804f3;

  private View view7f0804f1;

  private View view7f0804f4;

  /**
   * Uses the activity's decor view as the search root, so views anywhere in its window are found.
   */
  public WorkOrderSendActivity_ViewBinding(WorkOrderSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderSendActivity_ViewBinding(final WorkOrderSendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the field name if the id is missing from the layout. A layout
    // change therefore fails at bind time instead of leaving a null field.
    target.sendWorkOrder_unit_card = Utils.findRequiredViewAsType(source, R.id.sendWorkOrder_unit_card, "field 'sendWorkOrder_unit_card'", CardView.class);
    view = Utils.findRequiredView(source, R.id.sendWorkOrder_unit_txt, "field 'sendWorkOrder_unit_txt' and method 'onClick'");
    target.sendWorkOrder_unit_txt = Utils.castView(view, R.id.sendWorkOrder_unit_txt, "field 'sendWorkOrder_unit_txt'", TextView.class);
    view7f0804f6 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, which keeps a
    // double tap on OK from sending the work order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendWorkOrder_person_txt, "field 'sendWorkOrder_person_txt' and method 'onClick'");
    target.sendWorkOrder_person_txt = Utils.castView(view, R.id.sendWorkOrder_person_txt, "field 'sendWorkOrder_person_txt'", TextView.class);
    view7f0804f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sendWorkOrder_content_edit = Utils.findRequiredViewAsType(source, R.id.sendWorkOrder_content_edit, "field 'sendWorkOrder_content_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendWorkOrder_date_txt, "field 'sendWorkOrder_date_txt' and method 'onClick'");
    target.sendWorkOrder_date_txt = Utils.castView(view, R.id.sendWorkOrder_date_txt, "field 'sendWorkOrder_date_txt'", TextView.class);
    view7f0804f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendWorkOrder_OK_btn, "field 'sendWorkOrder_OK_btn' and method 'onClick'");
    target.sendWorkOrder_OK_btn = Utils.castView(view, R.id.sendWorkOrder_OK_btn, "field 'sendWorkOrder_OK_btn'", Button.class);
    view7f0804f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOrderSendActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendWorkOrder_unit_card = null;
    target.sendWorkOrder_unit_txt = null;
    target.sendWorkOrder_person_txt = null;
    target.sendWorkOrder_content_edit = null;
    target.sendWorkOrder_date_txt = null;
    target.sendWorkOrder_OK_btn = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view7f0804f6.setOnClickListener(null);
    view7f0804f6 = null;
    view7f0804f4.setOnClickListener(null);
    view7f0804f4 = null;
    view7f0804f3.setOnClickListener(null);
    view7f0804f3 = null;
    view7f0804f1.setOnClickListener(null);
    view7f0804f1 = null;
  }
}
