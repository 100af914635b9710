/*
 * Finds each required view under the given root, failing on a missing id or a wrong type, and then
 * attaches one debounced listener to the normal button. unbind nulls every bound field on the
 * activity and detaches that listener, and it may run only once.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

/**
 * Binds the annotated views of InspectDetailsActivity and routes clicks on the normal button to
 * onClick.
 */
public class InspectDetailsActivity_ViewBinding implements Unbinder {
  private InspectDetailsActivity target;

  /**
   * Holds the button apart from the target so unbind can detach the listener after the target
   * reference is cleared.
   */
  private View viewNormal;

  public InspectDetailsActivity_ViewBinding(InspectDetailsActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InspectDetailsActivity_ViewBinding(final InspectDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.inspectDetails_overdueTime_txt = Utils.findRequiredViewAsType(source, R.id.inspectDetails_overdueTime_txt, "field 'inspectDetails_overdueTime_txt'", TextView.class);
    target.inspectDetails_checkPerson_txt = Utils.findRequiredViewAsType(source, R.id.inspectDetails_checkPerson_txt, "field 'inspectDetails_checkPerson_txt'", TextView.class);
    target.inspectDetails_num_txt = Utils.findRequiredViewAsType(source, R.id.inspectDetails_num_txt, "field 'inspectDetails_num_txt'", TextView.class);
    target.inspectDetails_recycler = Utils.findRequiredViewAsType(source, R.id.inspectDetails_recycler, "field 'inspectDetails_recycler'", RecyclerView.class);
    // The button is both a bound field and a click target, so it is found once as a View and then
    // cast; the description names both in any lookup error.
    view = Utils.findRequiredView(source, R.id.inspectDetails_normal_btn, "field 'inspectDetails_normal_btn' and method 'onClick'");
    target.inspectDetails_normal_btn = Utils.castView(view, R.id.inspectDetails_normal_btn, "field 'inspectDetails_normal_btn'", Button.class);
    viewNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectDetailsActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.inspectDetails_overdueTime_txt = null;
    target.inspectDetails_checkPerson_txt = null;
    target.inspectDetails_num_txt = null;
    target.inspectDetails_recycler = null;
    target.inspectDetails_normal_btn = null;

    // Clearing the listener releases the anonymous class that captures the activity.
    viewNormal.setOnClickListener(null);
    viewNormal = null;
  }
}
