/*
 * ButterKnife binder for WorkOrderMoveActivity. It finds the card, two labels, the edit box and
 * the OK button under a root view and assigns them to the activity's fields. Clicks on the unit
 * label, the person label and the OK button go to the activity's single onClick. unbind reverses
 * both steps: it clears the fields and removes the listeners.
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

/**
 * Binds the views and click handlers of WorkOrderMoveActivity; unbind() may run only once.
 */
public class WorkOrderMoveActivity_ViewBinding implements Unbinder {
  private WorkOrderMoveActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields have been nulled.
   */
  private View moveWorkOrder_unit_txtView;
  private View moveWorkOrder_person_txtView;
  private View moveWorkOrder_OK_btnView;

  public WorkOrderMoveActivity_ViewBinding(WorkOrderMoveActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderMoveActivity_ViewBinding(final WorkOrderMoveActivity target, View source) {
    this.target = target;

    View view;
    target.moveWorkOrder_unit_card = Utils.findRequiredViewAsType(source, R.id.moveWorkOrder_unit_card, "field 'moveWorkOrder_unit_card'", CardView.class);
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.moveWorkOrder_unit_txt, "field 'moveWorkOrder_unit_txt' and method 'onClick'");
    target.moveWorkOrder_unit_txt = Utils.castView(view, R.id.moveWorkOrder_unit_txt, "field 'moveWorkOrder_unit_txt'", TextView.class);
    moveWorkOrder_unit_txtView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding one to onClick,
    // which tells the three views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moveWorkOrder_person_txt, "field 'moveWorkOrder_person_txt' and method 'onClick'");
    target.moveWorkOrder_person_txt = Utils.castView(view, R.id.moveWorkOrder_person_txt, "field 'moveWorkOrder_person_txt'", TextView.class);
    moveWorkOrder_person_txtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moveWorkOrder_content_edit = Utils.findRequiredViewAsType(source, R.id.moveWorkOrder_content_edit, "field 'moveWorkOrder_content_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.moveWorkOrder_OK_btn, "field 'moveWorkOrder_OK_btn' and method 'onClick'");
    target.moveWorkOrder_OK_btn = Utils.castView(view, R.id.moveWorkOrder_OK_btn, "field 'moveWorkOrder_OK_btn'", Button.class);
    moveWorkOrder_OK_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOrderMoveActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the already-nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moveWorkOrder_unit_card = null;
    target.moveWorkOrder_unit_txt = null;
    target.moveWorkOrder_person_txt = null;
    target.moveWorkOrder_content_edit = null;
    target.moveWorkOrder_OK_btn = null;

    // Removing the listeners stops these views from holding the anonymous listeners that capture
    // the activity.
    moveWorkOrder_unit_txtView.setOnClickListener(null);
    moveWorkOrder_unit_txtView = null;
    moveWorkOrder_person_txtView.setOnClickListener(null);
    moveWorkOrder_person_txtView = null;
    moveWorkOrder_OK_btnView.setOnClickListener(null);
    moveWorkOrder_OK_btnView = null;
  }
}
