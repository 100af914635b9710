/*
 * Looks up the views of a DevcieMiddleInfoActivity layout by resource id, stores them in the
 * activity's fields, and sends clicks on the start-time text, the end-time text and the commit
 * button to the activity's onClick. The constructor does all of the binding at once against a root
 * view. unbind reverses it by nulling every field it set and removing the three click listeners.
 * The three private View fields keep the clickable views because unbind empties the activity's own
 * fields before it detaches the listeners, and unbind may succeed only once per instance.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class DevcieMiddleInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is caught.
   */
  private DevcieMiddleInfoActivity target;

  /**
   * Held apart from the activity's field so unbind can still reach this view to detach its
   * listener.
   */
  private View startTimeView;

  private View endTimeView;

  private View commitBtnView;

  /**
   * Binds against the window's decor view, so it must run after the activity has set its content
   * view, or the required lookups fail.
   */
  public DevcieMiddleInfoActivity_ViewBinding(DevcieMiddleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevcieMiddleInfoActivity_ViewBinding(final DevcieMiddleInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing under source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.middleDevice_img = Utils.findRequiredViewAsType(source, R.id.middleDevice_img, "field 'middleDevice_img'", ImageView.class);
    target.middleDevice_name_txt = Utils.findRequiredViewAsType(source, R.id.middleDevice_name_txt, "field 'middleDevice_name_txt'", TextView.class);
    target.middleDevice_local_txt = Utils.findRequiredViewAsType(source, R.id.middleDevice_local_txt, "field 'middleDevice_local_txt'", TextView.class);
    target.deviceMiddle_tag_recycler = Utils.findRequiredViewAsType(source, R.id.deviceMiddle_tag_recycler, "field 'deviceMiddle_tag_recycler'", RecyclerView.class);
    // Found as a plain View first so the same reference can be cast into the field and also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.device_startTime_txt, "field 'device_startTime_txt' and method 'onClick'");
    target.device_startTime_txt = Utils.castView(view, R.id.device_startTime_txt, "field 'device_startTime_txt'", TextView.class);
    startTimeView = view;
    // The debouncing listener drops clicks that come too quickly after one another and passes the
    // clicked view on, so onClick must tell the three views apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_endTime_txt, "field 'device_endTime_txt' and method 'onClick'");
    target.device_endTime_txt = Utils.castView(view, R.id.device_endTime_txt, "field 'device_endTime_txt'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.device_history_lineChart = Utils.findRequiredViewAsType(source, R.id.device_history_lineChart, "field 'device_history_lineChart'", LineChart.class);
    target.deviceRecode_progress_layout = Utils.findRequiredViewAsType(source, R.id.deviceRecode_progress_layout, "field 'deviceRecode_progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.device_tagAlarmLog_recycler = Utils.findRequiredViewAsType(source, R.id.device_tagAlarmLog_recycler, "field 'device_tagAlarmLog_recycler'", RecyclerView.class);
    target.tagInfo_bottom_layout = Utils.findRequiredViewAsType(source, R.id.tagInfo_bottom_layout, "field 'tagInfo_bottom_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tagInfo_commit_btn, "field 'tagInfo_commit_btn' and method 'onClick'");
    target.tagInfo_commit_btn = Utils.castView(view, R.id.tagInfo_commit_btn, "field 'tagInfo_commit_btn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevcieMiddleInfoActivity target = this.target;
    // A second call fails here because the next line has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.middleDevice_img = null;
    target.middleDevice_name_txt = null;
    target.middleDevice_local_txt = null;
    target.deviceMiddle_tag_recycler = null;
    target.device_startTime_txt = null;
    target.device_endTime_txt = null;
    target.device_history_lineChart = null;
    target.deviceRecode_progress_layout = null;
    target.refresh_layout = null;
    target.device_tagAlarmLog_recycler = null;
    target.tagInfo_bottom_layout = null;
    target.tagInfo_commit_btn = null;

    // Detaching the listeners ends the views' hold on the anonymous classes, which capture the
    // activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
