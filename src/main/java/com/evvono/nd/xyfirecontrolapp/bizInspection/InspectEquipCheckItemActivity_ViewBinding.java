/*
 * Connects the annotated fields of InspectEquipCheckItemActivity to views found under a source
 * view and routes clicks on the normal button to its onClick. The one-argument constructor uses
 * the activity window's decor view as the source. unbind nulls the fields, detaches the listener,
 * and can succeed only once.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class InspectEquipCheckItemActivity_ViewBinding implements Unbinder {
  private InspectEquipCheckItemActivity target;

  private View view7f080263;

  public InspectEquipCheckItemActivity_ViewBinding(InspectEquipCheckItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectEquipCheckItemActivity_ViewBinding(final InspectEquipCheckItemActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup passes a description string, which ButterKnife uses in its error message when
    // the id is missing or has the wrong type.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.inspectEquip_checkItem_recycler = Utils.findRequiredViewAsType(source, R.id.inspectEquip_checkItem_recycler, "field 'inspectEquip_checkItem_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.inspectEquip_normal_btn, "field 'inspectEquip_normal_btn' and method 'onClick'");
    target.inspectEquip_normal_btn = Utils.castView(view, R.id.inspectEquip_normal_btn, "field 'inspectEquip_normal_btn'", Button.class);
    view7f080263 = view;
    // ButterKnife's debouncing listener ignores a click that comes in right after another one,
    // which avoids a double commit from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectEquipCheckItemActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.inspectEquip_checkItem_recycler = null;
    target.inspectEquip_normal_btn = null;

    view7f080263.setOnClickListener(null);
    view7f080263 = null;
  }
}
