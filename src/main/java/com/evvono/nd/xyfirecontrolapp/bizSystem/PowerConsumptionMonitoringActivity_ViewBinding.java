/*
 * Connects a PowerConsumptionMonitoringActivity to its layout. Each required view is looked up
 * under a root view and written into the matching activity field. Clicks on the alarm, fault and
 * other count texts go through one shared debouncing listener to the activity's onClick, which
 * scrolls the device list. unbind clears every field and detaches the listeners, and it can run
 * only once.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class PowerConsumptionMonitoringActivity_ViewBinding implements Unbinder {
  private PowerConsumptionMonitoringActivity target;
  /**
   * References to the three clickable views, held so that unbind can remove their listeners.
   */
  private View viewDeiceAlarmTxt;
  private View viewDeiceErrorTxt;
  private View viewDeiceOtherTxt;

  /**
   * Binds against the whole activity window through its decor view.
   */
  public PowerConsumptionMonitoringActivity_ViewBinding(PowerConsumptionMonitoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PowerConsumptionMonitoringActivity_ViewBinding(PowerConsumptionMonitoringActivity target, View source) {
    this.target = target;
    // A single listener serves all three views: onClick branches on the view id, and the
    // debouncing base class ignores rapid repeat taps.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    // Each lookup throws at bind time if the id is absent or the view is not of the stated class.
    // As a result, every field the activity reads afterwards is non-null until unbind.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.power_local_recycler = Utils.findRequiredViewAsType(source, R.id.power_local_recycler, "field 'power_local_recycler'", RecyclerView.class);
    target.power_device_recycler = Utils.findRequiredViewAsType(source, R.id.power_device_recycler, "field 'power_device_recycler'", RecyclerView.class);
    target.deice_total_txt = Utils.findRequiredViewAsType(source, R.id.deice_total_txt, "field 'deice_total_txt'", TextView.class);
    target.deice_tagTotal_txt = Utils.findRequiredViewAsType(source, R.id.deice_tagTotal_txt, "field 'deice_tagTotal_txt'", TextView.class);
    // Found as a View and kept, then cast to TextView for the activity field, then given the
    // shared listener.
    viewDeiceAlarmTxt = Utils.findRequiredView(source, R.id.deice_alarm_txt, "field 'deice_alarm_txt' and method 'onClick'");
    target.deice_alarm_txt = Utils.castView(viewDeiceAlarmTxt, R.id.deice_alarm_txt, "field 'deice_alarm_txt'", TextView.class);
    viewDeiceAlarmTxt.setOnClickListener(clickListener);
    viewDeiceErrorTxt = Utils.findRequiredView(source, R.id.deice_error_txt, "field 'deice_error_txt' and method 'onClick'");
    target.deice_error_txt = Utils.castView(viewDeiceErrorTxt, R.id.deice_error_txt, "field 'deice_error_txt'", TextView.class);
    viewDeiceErrorTxt.setOnClickListener(clickListener);
    viewDeiceOtherTxt = Utils.findRequiredView(source, R.id.deice_other_txt, "field 'deice_other_txt' and method 'onClick'");
    target.deice_other_txt = Utils.castView(viewDeiceOtherTxt, R.id.deice_other_txt, "field 'deice_other_txt'", TextView.class);
    viewDeiceOtherTxt.setOnClickListener(clickListener);
  }

  @Override
  public void unbind() {
    PowerConsumptionMonitoringActivity target = this.target;
    // this.target is cleared before the fields, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.power_local_recycler = null;
    target.power_device_recycler = null;
    target.deice_total_txt = null;
    target.deice_tagTotal_txt = null;
    target.deice_alarm_txt = null;
    target.deice_error_txt = null;
    target.deice_other_txt = null;
    viewDeiceAlarmTxt.setOnClickListener(null);
    viewDeiceAlarmTxt = null;
    viewDeiceErrorTxt.setOnClickListener(null);
    viewDeiceErrorTxt = null;
    viewDeiceOtherTxt.setOnClickListener(null);
    viewDeiceOtherTxt = null;
  }
}
