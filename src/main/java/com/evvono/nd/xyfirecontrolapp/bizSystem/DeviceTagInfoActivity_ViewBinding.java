/*
 * Binds a DeviceTagInfoActivity to its layout: the constructor finds twenty-six views by resource
 * id, writes each into a field of the activity, and hooks the start-time text, end-time text and
 * commit button to the activity's single onClick method. unbind later undoes this in two steps,
 * first nulling all twenty-six activity fields and then removing the three listeners through the
 * views saved in this object's own fields. The saved target doubles as a flag: once unbind clears
 * it, any later unbind call throws instead of running again.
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

public class DeviceTagInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to refuse a repeat call.
   */
  private DeviceTagInfoActivity target;

  /**
   * This field and the two below keep the clicked views after unbind has nulled the activity's
   * copies, so their listeners can still be removed.
   */
  private View startTimeView;

  private View endTimeView;

  private View commitBtnView;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set when this runs.
   */
  public DeviceTagInfoActivity_ViewBinding(DeviceTagInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of another class throws at once, and
   * fields assigned before that failure stay set on the activity.
   */
  public DeviceTagInfoActivity_ViewBinding(final DeviceTagInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only labels the field in the error that a failed lookup throws.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.device_tag_layout = Utils.findRequiredViewAsType(source, R.id.device_tag_layout, "field 'device_tag_layout'", LinearLayout.class);
    target.device_tag_img = Utils.findRequiredViewAsType(source, R.id.device_tag_img, "field 'device_tag_img'", ImageView.class);
    target.device_tagState_txt = Utils.findRequiredViewAsType(source, R.id.device_tagState_txt, "field 'device_tagState_txt'", TextView.class);
    target.device_tagName_txt = Utils.findRequiredViewAsType(source, R.id.device_tagName_txt, "field 'device_tagName_txt'", TextView.class);
    target.device_tagMsg_txt = Utils.findRequiredViewAsType(source, R.id.device_tagMsg_txt, "field 'device_tagMsg_txt'", TextView.class);
    target.device_tagLocal_txt = Utils.findRequiredViewAsType(source, R.id.device_tagLocal_txt, "field 'device_tagLocal_txt'", TextView.class);
    target.device_tagValue_txt = Utils.findRequiredViewAsType(source, R.id.device_tagValue_txt, "field 'device_tagValue_txt'", TextView.class);
    target.device_tagAlarmValue_txt = Utils.findRequiredViewAsType(source, R.id.device_tagAlarmValue_txt, "field 'device_tagAlarmValue_txt'", TextView.class);
    target.device_tagdeviation_txt = Utils.findRequiredViewAsType(source, R.id.device_tagdeviation_txt, "field 'device_tagdeviation_txt'", TextView.class);
    target.device_tagStandardValue_txt = Utils.findRequiredViewAsType(source, R.id.device_tagStandardValue_txt, "field 'device_tagStandardValue_txt'", TextView.class);
    target.device_tagEventType_txt = Utils.findRequiredViewAsType(source, R.id.device_tagEventType_txt, "field 'device_tagEventType_txt'", TextView.class);
    target.device_tagAlarmTime_txt = Utils.findRequiredViewAsType(source, R.id.device_tagAlarmTime_txt, "field 'device_tagAlarmTime_txt'", TextView.class);
    target.device_beforRunTime_layout = Utils.findRequiredViewAsType(source, R.id.device_beforRunTime_layout, "field 'device_beforRunTime_layout'", LinearLayout.class);
    target.device_beforeRunTime_txt = Utils.findRequiredViewAsType(source, R.id.device_beforeRunTime_txt, "field 'device_beforeRunTime_txt'", TextView.class);
    target.device_runTime_txt = Utils.findRequiredViewAsType(source, R.id.device_runTime_txt, "field 'device_runTime_txt'", TextView.class);
    target.device_runByNow_txt = Utils.findRequiredViewAsType(source, R.id.device_runByNow_txt, "field 'device_runByNow_txt'", TextView.class);
    // Fetched as an untyped View so one reference serves three uses: the typed activity field, the
    // saved copy for unbind, and the listener target.
    view = Utils.findRequiredView(source, R.id.device_startTime_txt, "field 'device_startTime_txt' and method 'onClick'");
    target.device_startTime_txt = Utils.castView(view, R.id.device_startTime_txt, "field 'device_startTime_txt'", TextView.class);
    startTimeView = view;
    // The debounced listener ignores a click that follows the last one too quickly, then hands the
    // view to onClick, which must tell the three sources apart by the view it is given.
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
    // Plain views resume here; only the three ids wired to onClick get listeners.
    target.device_history_lineChart = Utils.findRequiredViewAsType(source, R.id.device_history_lineChart, "field 'device_history_lineChart'", LineChart.class);
    target.device_bottom_recycler = Utils.findRequiredViewAsType(source, R.id.device_bottom_recycler, "field 'device_bottom_recycler'", RecyclerView.class);
    target.labelInfo_bottom_pro = Utils.findRequiredViewAsType(source, R.id.labelInfo_bottom_pro, "field 'labelInfo_bottom_pro'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.device_tagAlarmLog_recycler = Utils.findRequiredViewAsType(source, R.id.device_tagAlarmLog_recycler, "field 'device_tagAlarmLog_recycler'", RecyclerView.class);
    target.tagInfo_bottom_layout = Utils.findRequiredViewAsType(source, R.id.tagInfo_bottom_layout, "field 'tagInfo_bottom_layout'", LinearLayout.class);
    // Last of the three clickable views; its lookup message names both the field and the method
    // that depend on it.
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

  /**
   * Must not be called twice; after it returns, the activity's bound fields are all null and any
   * use of them there would fail.
   */
  @Override
  public void unbind() {
    DeviceTagInfoActivity target = this.target;
    // Reading and clearing target before the work below means a second call throws here even if
    // the first one got partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order the constructor filled them, all twenty-six.
    target.progress_layout = null;
    target.device_tag_layout = null;
    target.device_tag_img = null;
    target.device_tagState_txt = null;
    target.device_tagName_txt = null;
    target.device_tagMsg_txt = null;
    target.device_tagLocal_txt = null;
    target.device_tagValue_txt = null;
    target.device_tagAlarmValue_txt = null;
    target.device_tagdeviation_txt = null;
    target.device_tagStandardValue_txt = null;
    target.device_tagEventType_txt = null;
    target.device_tagAlarmTime_txt = null;
    target.device_beforRunTime_layout = null;
    target.device_beforeRunTime_txt = null;
    target.device_runTime_txt = null;
    target.device_runByNow_txt = null;
    target.device_startTime_txt = null;
    target.device_endTime_txt = null;
    target.device_history_lineChart = null;
    target.device_bottom_recycler = null;
    target.labelInfo_bottom_pro = null;
    target.refresh_layout = null;
    target.device_tagAlarmLog_recycler = null;
    target.tagInfo_bottom_layout = null;
    target.tagInfo_commit_btn = null;

    // Each anonymous listener captures the activity, so the views are detached from it here to
    // stop them keeping the activity alive.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    commitBtnView.setOnClickListener(null);
    // After this the object keeps no view references and cannot bind again.
    commitBtnView = null;
  }
}
