/*
 * Binds AlarmRecordListActivity's annotated view fields and its click handler in the ButterKnife
 * way. The constructor finds each required view by id under the root, casts it to the field's type
 * and assigns it. The three filter texts are also kept in fields here and given a
 * DebouncingOnClickListener that forwards to target.onClick, which switches on the view id. unbind
 * reverses this by nulling the fields and detaching the listeners.
 */
package com.evvono.nd.xyfirecontrolapp.alarmRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class AlarmRecordListActivity_ViewBinding implements Unbinder {
  private AlarmRecordListActivity target;

  private View view7f080065;

  private View view7f080067;

  private View view7f080068;

  /**
   * Uses the window's decor view as root, so it must run after the activity has set its content
   * view, or the required lookups fail.
   */
  public AlarmRecordListActivity_ViewBinding(AlarmRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmRecordListActivity_ViewBinding(final AlarmRecordListActivity target, View source) {
    this.target = target;

    View view;
    target.prj_progress_layout = Utils.findRequiredViewAsType(source, R.id.prj_progress_layout, "field 'prj_progress_layout'", ProgressLayout.class);
    target.alarmRecord_screen_layout = Utils.findRequiredViewAsType(source, R.id.alarmRecord_screen_layout, "field 'alarmRecord_screen_layout'", LinearLayout.class);
    // The description names both the field and the onClick method, for the error ButterKnife
    // reports when the view is missing.
    view = Utils.findRequiredView(source, R.id.alarmRecord_project_txt, "field 'alarmRecord_project_txt' and method 'onClick'");
    target.alarmRecord_project_txt = Utils.castView(view, R.id.alarmRecord_project_txt, "field 'alarmRecord_project_txt'", TextView.class);
    // The view is kept so that unbind can still remove its listener after the target's field has
    // been nulled.
    view7f080065 = view;
    // The debouncing listener collapses rapid repeat clicks, so one quick double tap does not open
    // the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmRecord_statusSelect_txt, "field 'alarmRecord_statusSelect_txt' and method 'onClick'");
    target.alarmRecord_statusSelect_txt = Utils.castView(view, R.id.alarmRecord_statusSelect_txt, "field 'alarmRecord_statusSelect_txt'", TextView.class);
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmRecord_timeSelect_txt, "field 'alarmRecord_timeSelect_txt' and method 'onClick'");
    target.alarmRecord_timeSelect_txt = Utils.castView(view, R.id.alarmRecord_timeSelect_txt, "field 'alarmRecord_timeSelect_txt'", TextView.class);
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.list_progress_layout = Utils.findRequiredViewAsType(source, R.id.list_progress_layout, "field 'list_progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.alarm_record_recycler = Utils.findRequiredViewAsType(source, R.id.alarm_record_recycler, "field 'alarm_record_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmRecordListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prj_progress_layout = null;
    target.alarmRecord_screen_layout = null;
    target.alarmRecord_project_txt = null;
    target.alarmRecord_statusSelect_txt = null;
    target.alarmRecord_timeSelect_txt = null;
    target.list_progress_layout = null;
    target.refresh_layout = null;
    target.alarm_record_recycler = null;

    // Listeners are removed so that the views no longer hold a reference to the activity through
    // the anonymous click handlers.
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
