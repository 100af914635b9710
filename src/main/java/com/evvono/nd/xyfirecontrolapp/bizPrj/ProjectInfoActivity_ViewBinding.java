/*
 * Binds the eighteen annotated view fields of ProjectInfoActivity to the views of its layout and
 * attaches one shared click listener to the four alarm-statistic layouts, which have no fields of
 * their own; the activity's onClick tells them apart by view id. unbind nulls every field and
 * detaches the listeners so the layout no longer holds the activity, and it may be called only
 * once.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectInfoActivity_ViewBinding implements Unbinder {
  private ProjectInfoActivity target;
  /**
   * These are kept only so unbind can remove the click listener from each alarm-statistic layout;
   * the activity has no field for them.
   */
  private View viewPrjInfoAlarmTotalLayout;
  private View viewPrjInfoAlarmNumLayout;
  private View viewPrjInfoFaultNumLayout;
  private View viewPrjInfoOtherNumLayout;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public ProjectInfoActivity_ViewBinding(ProjectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectInfoActivity_ViewBinding(ProjectInfoActivity target, View source) {
    this.target = target;
    // One debouncing listener serves all four layouts. ButterKnife's DebouncingOnClickListener
    // drops extra clicks until the first has been handled, so a quick double tap opens the alarm
    // list only once.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    // Each lookup throws if the id is absent from the layout or the view is not of the given type,
    // so every field is non-null once the constructor returns.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.prjInfo_name_txt = Utils.findRequiredViewAsType(source, R.id.prjInfo_name_txt, "field 'prjInfo_name_txt'", TextView.class);
    target.prjInfo_address_txt = Utils.findRequiredViewAsType(source, R.id.prjInfo_address_txt, "field 'prjInfo_address_txt'", TextView.class);
    target.prjInfo_company_txt = Utils.findRequiredViewAsType(source, R.id.prjInfo_company_txt, "field 'prjInfo_company_txt'", TextView.class);
    target.prjInfo_days_txt = Utils.findRequiredViewAsType(source, R.id.prjInfo_days_txt, "field 'prjInfo_days_txt'", TextView.class);
    target.prjInfo_taskCount_txt = Utils.findRequiredViewAsType(source, R.id.prjInfo_taskCount_txt, "field 'prjInfo_taskCount_txt'", TextView.class);
    target.prjInfo_alarmTotal_txt = Utils.findRequiredViewAsType(source, R.id.prjInfo_alarmTotal_txt, "field 'prjInfo_alarmTotal_txt'", TextView.class);
    target.prjInfo_alarmNum_txt = Utils.findRequiredViewAsType(source, R.id.prjInfo_alarmNum_txt, "field 'prjInfo_alarmNum_txt'", TextView.class);
    target.prjInfo_faultNum_txt = Utils.findRequiredViewAsType(source, R.id.prjInfo_faultNum_txt, "field 'prjInfo_faultNum_txt'", TextView.class);
    target.prjInfo_otherNum_txt = Utils.findRequiredViewAsType(source, R.id.prjInfo_otherNum_txt, "field 'prjInfo_otherNum_txt'", TextView.class);
    target.prjInfo_menu_recycler = Utils.findRequiredViewAsType(source, R.id.prjInfo_menu_recycler, "field 'prjInfo_menu_recycler'", RecyclerView.class);
    target.prjInfo_realAlarm_recycler = Utils.findRequiredViewAsType(source, R.id.prjInfo_realAlarm_recycler, "field 'prjInfo_realAlarm_recycler'", RecyclerView.class);
    target.prjInfo_siteStatus_layout = Utils.findRequiredViewAsType(source, R.id.prjInfo_siteStatus_layout, "field 'prjInfo_siteStatus_layout'", LinearLayout.class);
    target.prjInfo_siteStatusFail_txt = Utils.findRequiredViewAsType(source, R.id.prjInfo_siteStatusFail_txt, "field 'prjInfo_siteStatusFail_txt'", TextView.class);
    target.prjInfo_work_title_recycler = Utils.findRequiredViewAsType(source, R.id.prjInfo_work_title_recycler, "field 'prjInfo_work_title_recycler'", RecyclerView.class);
    target.prjInfo_bottom_pro_layout = Utils.findRequiredViewAsType(source, R.id.prjInfo_bottom_pro_layout, "field 'prjInfo_bottom_pro_layout'", ProgressLayout.class);
    target.prjInfo_bottom_recycler = Utils.findRequiredViewAsType(source, R.id.prjInfo_bottom_recycler, "field 'prjInfo_bottom_recycler'", RecyclerView.class);
    // The four layouts are looked up by id only for their clicks, and each one gets the same
    // listener.
    viewPrjInfoAlarmTotalLayout = Utils.findRequiredView(source, R.id.prjInfo_alarmTotal_layout, "method 'onClick'");
    viewPrjInfoAlarmTotalLayout.setOnClickListener(clickListener);
    viewPrjInfoAlarmNumLayout = Utils.findRequiredView(source, R.id.prjInfo_alarmNum_layout, "method 'onClick'");
    viewPrjInfoAlarmNumLayout.setOnClickListener(clickListener);
    viewPrjInfoFaultNumLayout = Utils.findRequiredView(source, R.id.prjInfo_faultNum_layout, "method 'onClick'");
    viewPrjInfoFaultNumLayout.setOnClickListener(clickListener);
    viewPrjInfoOtherNumLayout = Utils.findRequiredView(source, R.id.prjInfo_otherNum_layout, "method 'onClick'");
    viewPrjInfoOtherNumLayout.setOnClickListener(clickListener);
  }

  @Override
  public void unbind() {
    ProjectInfoActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a repeated unbind throws instead
    // of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.refresh_layout = null;
    target.prjInfo_name_txt = null;
    target.prjInfo_address_txt = null;
    target.prjInfo_company_txt = null;
    target.prjInfo_days_txt = null;
    target.prjInfo_taskCount_txt = null;
    target.prjInfo_alarmTotal_txt = null;
    target.prjInfo_alarmNum_txt = null;
    target.prjInfo_faultNum_txt = null;
    target.prjInfo_otherNum_txt = null;
    target.prjInfo_menu_recycler = null;
    target.prjInfo_realAlarm_recycler = null;
    target.prjInfo_siteStatus_layout = null;
    target.prjInfo_siteStatusFail_txt = null;
    target.prjInfo_work_title_recycler = null;
    target.prjInfo_bottom_pro_layout = null;
    target.prjInfo_bottom_recycler = null;
    // Detaching the listeners drops each view's reference to the activity, which it held through
    // the anonymous listener.
    viewPrjInfoAlarmTotalLayout.setOnClickListener(null);
    viewPrjInfoAlarmTotalLayout = null;
    viewPrjInfoAlarmNumLayout.setOnClickListener(null);
    viewPrjInfoAlarmNumLayout = null;
    viewPrjInfoFaultNumLayout.setOnClickListener(null);
    viewPrjInfoFaultNumLayout = null;
    viewPrjInfoOtherNumLayout.setOnClickListener(null);
    viewPrjInfoOtherNumLayout = null;
  }
}
