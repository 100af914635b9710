/*
 * Wires the views of an InspectTypeListActivity layout into the activity's fields and routes
 * clicks on its two buttons to the activity's onClick. The constructor looks up each view under a
 * source view and stores it in the target. unbind reverses that work by nulling the same fields
 * and detaching the listeners. The binding keeps the target and both button views so unbind can
 * reach them, and unbind may run only once, since a second call throws.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class InspectTypeListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private InspectTypeListActivity target;

  /**
   * Held only so unbind can remove the click listener set on the join-task button.
   */
  private View view7f080252;

  private View view7f080250;

  /**
   * Uses the window's decor view as the search root, so each id is found anywhere in the
   * activity's content.
   */
  public InspectTypeListActivity_ViewBinding(InspectTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectTypeListActivity_ViewBinding(final InspectTypeListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a layout change fails here rather than as a later null.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.inspect_img = Utils.findRequiredViewAsType(source, R.id.inspect_img, "field 'inspect_img'", CircleImageView.class);
    target.inspectType_title_txt = Utils.findRequiredViewAsType(source, R.id.inspectType_title_txt, "field 'inspectType_title_txt'", TextView.class);
    target.inspectType_progress_txt = Utils.findRequiredViewAsType(source, R.id.inspectType_progress_txt, "field 'inspectType_progress_txt'", TextView.class);
    target.inspectType_location_txt = Utils.findRequiredViewAsType(source, R.id.inspectType_location_txt, "field 'inspectType_location_txt'", TextView.class);
    target.inspectType_overdueTime_txt = Utils.findRequiredViewAsType(source, R.id.inspectType_overdueTime_txt, "field 'inspectType_overdueTime_txt'", TextView.class);
    target.inspectType_finishTime_layout = Utils.findRequiredViewAsType(source, R.id.inspectType_finishTime_layout, "field 'inspectType_finishTime_layout'", LinearLayout.class);
    target.inspectType_finishTime_txt = Utils.findRequiredViewAsType(source, R.id.inspectType_finishTime_txt, "field 'inspectType_finishTime_txt'", TextView.class);
    target.inspectType_owner_txt = Utils.findRequiredViewAsType(source, R.id.inspectType_owner_txt, "field 'inspectType_owner_txt'", TextView.class);
    target.inspectType_joinUser_txt = Utils.findRequiredViewAsType(source, R.id.inspectType_joinUser_txt, "field 'inspectType_joinUser_txt'", TextView.class);
    target.inspectType_recycler = Utils.findRequiredViewAsType(source, R.id.inspectType_recycler, "field 'inspectType_recycler'", RecyclerView.class);
    // The view is fetched untyped first so the same reference can be cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.inspectDetails_joinTask_btn, "field 'inspectDetails_joinTask_btn' and method 'onClick'");
    target.inspectDetails_joinTask_btn = Utils.castView(view, R.id.inspectDetails_joinTask_btn, "field 'inspectDetails_joinTask_btn'", Button.class);
    view7f080252 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is being handled. Both
    // buttons call the same onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inspectDetails_finish_btn, "field 'inspectDetails_finish_btn' and method 'onClick'");
    target.inspectDetails_finish_btn = Utils.castView(view, R.id.inspectDetails_finish_btn, "field 'inspectDetails_finish_btn'", Button.class);
    view7f080250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectTypeListActivity target = this.target;
    // Clearing target before anything else makes a second call fail here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.inspect_img = null;
    target.inspectType_title_txt = null;
    target.inspectType_progress_txt = null;
    target.inspectType_location_txt = null;
    target.inspectType_overdueTime_txt = null;
    target.inspectType_finishTime_layout = null;
    target.inspectType_finishTime_txt = null;
    target.inspectType_owner_txt = null;
    target.inspectType_joinUser_txt = null;
    target.inspectType_recycler = null;
    target.inspectDetails_joinTask_btn = null;
    target.inspectDetails_finish_btn = null;

    // Removing the listeners releases the anonymous classes, which hold the activity, from the
    // button views.
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f080250.setOnClickListener(null);
    view7f080250 = null;
  }
}
