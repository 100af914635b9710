/*
 * Attaches the activity's annotated fields to views found by id under a root view and sends clicks
 * on the confirm button to the activity's onClick. unbind reverses this by clearing every field
 * and the button's listener, and it may run only once per binding.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class AddInspectTaskItemActivity_ViewBinding implements Unbinder {
  private AddInspectTaskItemActivity target;

  private View view9c2;

  /**
   * Uses the window's decor view as the root, so it needs the activity's content view to be set
   * beforehand.
   */
  public AddInspectTaskItemActivity_ViewBinding(AddInspectTaskItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddInspectTaskItemActivity_ViewBinding(final AddInspectTaskItemActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent from the root or the
    // view has a different class.
    target.InspectTask_rg = Utils.findRequiredViewAsType(source, R.id.InspectTask_rg, "field 'InspectTask_rg'", RadioGroup.class);
    target.InspectTask_system_spinner = Utils.findRequiredViewAsType(source, R.id.InspectTask_system_spinner, "field 'InspectTask_system_spinner'", Spinner.class);
    target.InspectTask_equip_spinner = Utils.findRequiredViewAsType(source, R.id.InspectTask_equip_spinner, "field 'InspectTask_equip_spinner'", Spinner.class);
    target.inspect_taskItem_recycler = Utils.findRequiredViewAsType(source, R.id.inspect_taskItem_recycler, "field 'inspect_taskItem_recycler'", RecyclerView.class);
    View view;
    // The button is looked up untyped first so the same view can be cast for the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.inspect_item_choice_btn, "field 'inspect_item_choice_btn' and method 'onClick'");
    target.inspect_item_choice_btn = Utils.castView(view, R.id.inspect_item_choice_btn, "field 'inspect_item_choice_btn'", Button.class);
    // Kept so that unbind can remove the listener from this exact view.
    view9c2 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so onClick cannot finish the activity twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.add_inspect_normal_layout = Utils.findRequiredViewAsType(source, R.id.add_inspect_normal_layout, "field 'add_inspect_normal_layout'", LinearLayout.class);
    target.add_inspect_notNormal_layout = Utils.findRequiredViewAsType(source, R.id.add_inspect_notNormal_layout, "field 'add_inspect_notNormal_layout'", LinearLayout.class);
    target.add_inspect_notNormal_recycler = Utils.findRequiredViewAsType(source, R.id.add_inspect_notNormal_recycler, "field 'add_inspect_notNormal_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddInspectTaskItemActivity target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.InspectTask_rg = null;
    target.InspectTask_system_spinner = null;
    target.InspectTask_equip_spinner = null;
    target.inspect_taskItem_recycler = null;
    target.inspect_item_choice_btn = null;
    target.add_inspect_normal_layout = null;
    target.add_inspect_notNormal_layout = null;
    target.add_inspect_notNormal_recycler = null;

    // Detaching the listener drops its reference to the activity along with the view reference.
    view9c2.setOnClickListener(null);
    view9c2 = null;
  }
}
