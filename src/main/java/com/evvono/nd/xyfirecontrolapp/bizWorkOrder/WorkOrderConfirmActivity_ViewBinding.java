/*
 * Wires WorkOrderConfirmActivity's views and clicks for ButterKnife. The constructor looks up each
 * required view in the source view (the window's decor view by default) and stores it in the
 * activity's fields. It then attaches debouncing listeners that route clicks on the arrival-time
 * text and the OK button to onClick. unbind clears those fields and detaches the listeners, and
 * may be called only once.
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

import com.baidu.mapapi.map.MapView;
import com.evvono.nd.xyfirecontrolapp.R;

public class WorkOrderConfirmActivity_ViewBinding implements Unbinder {
  private WorkOrderConfirmActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View view7f080649;

  private View view7f080648;

  public WorkOrderConfirmActivity_ViewBinding(WorkOrderConfirmActivity target) {
    // Uses the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderConfirmActivity_ViewBinding(final WorkOrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.workOrderConfirm_enterTime_txt, "field 'workOrderConfirm_enterTime_txt' and method 'onClick'");
    target.workOrderConfirm_enterTime_txt = Utils.castView(view, R.id.workOrderConfirm_enterTime_txt, "field 'workOrderConfirm_enterTime_txt'", TextView.class);
    view7f080649 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workOrderConfirm_mark_edit = Utils.findRequiredViewAsType(source, R.id.workOrderConfirm_mark_edit, "field 'workOrderConfirm_mark_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.workOrderConfirm_OK_btn, "field 'workOrderConfirm_OK_btn' and method 'onClick'");
    target.workOrderConfirm_OK_btn = Utils.castView(view, R.id.workOrderConfirm_OK_btn, "field 'workOrderConfirm_OK_btn'", Button.class);
    view7f080648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workOrderConfirm_map_card = Utils.findRequiredViewAsType(source, R.id.workOrderConfirm_map_card, "field 'workOrderConfirm_map_card'", CardView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    WorkOrderConfirmActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workOrderConfirm_enterTime_txt = null;
    target.workOrderConfirm_mark_edit = null;
    target.workOrderConfirm_OK_btn = null;
    target.workOrderConfirm_map_card = null;
    target.mapView = null;

    view7f080649.setOnClickListener(null);
    view7f080649 = null;
    view7f080648.setOnClickListener(null);
    view7f080648 = null;
  }
}
