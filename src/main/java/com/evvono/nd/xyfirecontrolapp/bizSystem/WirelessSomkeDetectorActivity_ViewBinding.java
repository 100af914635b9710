/*
 * Binds WirelessSomkeDetectorActivity's views: it finds eight views under a root view, assigns
 * them into the activity's fields, and attaches click listeners to the alarm, error and other
 * count views that forward to the activity's onClick. unbind clears those fields and detaches the
 * listeners, so the activity stops receiving clicks through this binding.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class WirelessSomkeDetectorActivity_ViewBinding implements Unbinder {
  private WirelessSomkeDetectorActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View alarmView;

  private View errorView;

  private View otherView;

  @UiThread
  public WirelessSomkeDetectorActivity_ViewBinding(WirelessSomkeDetectorActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WirelessSomkeDetectorActivity_ViewBinding(final WirelessSomkeDetectorActivity target,
      View source) {
    this.target = target;

    View view;
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.wireless_local_recycler = Utils.findRequiredViewAsType(source, R.id.wireless_local_recycler, "field 'wireless_local_recycler'", RecyclerView.class);
    target.deice_total_txt = Utils.findRequiredViewAsType(source, R.id.deice_total_txt, "field 'deice_total_txt'", TextView.class);
    target.deice_tagTotal_txt = Utils.findRequiredViewAsType(source, R.id.deice_tagTotal_txt, "field 'deice_tagTotal_txt'", TextView.class);
    // findRequiredView throws with this description if the id is absent; the view is then cast to
    // TextView for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.deice_alarm_txt, "field 'deice_alarm_txt' and method 'onClick'");
    target.deice_alarm_txt = Utils.castView(view, R.id.deice_alarm_txt, "field 'deice_alarm_txt'", TextView.class);
    alarmView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view so onClick can tell the three counts apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.deice_error_txt, "field 'deice_error_txt' and method 'onClick'");
    target.deice_error_txt = Utils.castView(view, R.id.deice_error_txt, "field 'deice_error_txt'", TextView.class);
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.deice_other_txt, "field 'deice_other_txt' and method 'onClick'");
    target.deice_other_txt = Utils.castView(view, R.id.deice_other_txt, "field 'deice_other_txt'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wireless_device_recycler = Utils.findRequiredViewAsType(source, R.id.wireless_device_recycler, "field 'wireless_device_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WirelessSomkeDetectorActivity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.wireless_local_recycler = null;
    target.deice_total_txt = null;
    target.deice_tagTotal_txt = null;
    target.deice_alarm_txt = null;
    target.deice_error_txt = null;
    target.deice_other_txt = null;
    target.wireless_device_recycler = null;

    // Detaching the listeners drops the references to target held by the anonymous listeners.
    alarmView.setOnClickListener(null);
    alarmView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
