/*
 * Connects a RealAlarmActivity to its layout. Every required view is found under a root view and
 * stored in the activity's fields. The three filter labels for project, alarm category and event
 * type share one debouncing click listener that calls the activity's onClick, which opens the
 * matching pop-up. unbind nulls all the fields and removes the listeners, and it works only once.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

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

public class RealAlarmActivity_ViewBinding implements Unbinder {
  private RealAlarmActivity target;
  /**
   * The three filter label views, kept so that unbind can take their listeners off.
   */
  private View viewRealAlarmProSelectTxt;
  private View viewRealAlarmTypeSelectTxt;
  private View viewRealAlarmEventSelectTxt;

  /**
   * Searches the entire activity window by starting from its decor view.
   */
  public RealAlarmActivity_ViewBinding(RealAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealAlarmActivity_ViewBinding(RealAlarmActivity target, View source) {
    this.target = target;
    // The activity's onClick tells the three labels apart by view id. The debouncing base class
    // ignores a quick second tap, so a fast double tap does not reach onClick twice.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    // Each lookup fails at once, with an exception naming the field, if the id is missing or the
    // view has another class. An example is a layout without refresh_layout, or one where it is
    // not a SmartRefreshLayout.
    target.prj_progress_layout = Utils.findRequiredViewAsType(source, R.id.prj_progress_layout, "field 'prj_progress_layout'", ProgressLayout.class);
    target.list_progress_layout = Utils.findRequiredViewAsType(source, R.id.list_progress_layout, "field 'list_progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.realAlarm_screen_layout = Utils.findRequiredViewAsType(source, R.id.realAlarm_screen_layout, "field 'realAlarm_screen_layout'", LinearLayout.class);
    target.realAlarm_recycler = Utils.findRequiredViewAsType(source, R.id.realAlarm_recycler, "field 'realAlarm_recycler'", RecyclerView.class);
    // Looked up as a View and kept for unbind, then cast to TextView for the activity's label
    // field.
    viewRealAlarmProSelectTxt = Utils.findRequiredView(source, R.id.realAlarm_proSelect_txt, "field 'realAlarm_proSelect_txt' and method 'onClick'");
    target.realAlarm_proSelect_txt = Utils.castView(viewRealAlarmProSelectTxt, R.id.realAlarm_proSelect_txt, "field 'realAlarm_proSelect_txt'", TextView.class);
    viewRealAlarmProSelectTxt.setOnClickListener(clickListener);
    viewRealAlarmTypeSelectTxt = Utils.findRequiredView(source, R.id.realAlarm_typeSelect_txt, "field 'realAlarm_typeSelect_txt' and method 'onClick'");
    target.realAlarm_typeSelect_txt = Utils.castView(viewRealAlarmTypeSelectTxt, R.id.realAlarm_typeSelect_txt, "field 'realAlarm_typeSelect_txt'", TextView.class);
    viewRealAlarmTypeSelectTxt.setOnClickListener(clickListener);
    viewRealAlarmEventSelectTxt = Utils.findRequiredView(source, R.id.realAlarm_eventSelect_txt, "field 'realAlarm_eventSelect_txt' and method 'onClick'");
    target.realAlarm_eventSelect_txt = Utils.castView(viewRealAlarmEventSelectTxt, R.id.realAlarm_eventSelect_txt, "field 'realAlarm_eventSelect_txt'", TextView.class);
    viewRealAlarmEventSelectTxt.setOnClickListener(clickListener);
  }

  @Override
  public void unbind() {
    RealAlarmActivity target = this.target;
    // Nulling this.target before the fields makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prj_progress_layout = null;
    target.list_progress_layout = null;
    target.refresh_layout = null;
    target.realAlarm_screen_layout = null;
    target.realAlarm_proSelect_txt = null;
    target.realAlarm_typeSelect_txt = null;
    target.realAlarm_eventSelect_txt = null;
    target.realAlarm_recycler = null;
    viewRealAlarmProSelectTxt.setOnClickListener(null);
    viewRealAlarmProSelectTxt = null;
    viewRealAlarmTypeSelectTxt.setOnClickListener(null);
    viewRealAlarmTypeSelectTxt = null;
    viewRealAlarmEventSelectTxt.setOnClickListener(null);
    viewRealAlarmEventSelectTxt = null;
  }
}
