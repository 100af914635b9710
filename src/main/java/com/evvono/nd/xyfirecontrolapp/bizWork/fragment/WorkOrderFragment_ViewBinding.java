/*
 * Binds a WorkOrderFragment to its inflated layout. The constructor resolves eleven views by id,
 * including the outer all_layout, the filter bar and two checkboxes, and stores each in the
 * fragment's field. Only the project, state and time selector texts get click listeners here, and
 * each sends the click to the fragment's onClick, which branches on the view id. The checkboxes
 * get no listener from this class, because the fragment attaches its own change listeners. unbind
 * reverses the binding once: it nulls every field and detaches the three click listeners.
 */
package com.evvono.nd.xyfirecontrolapp.bizWork.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class WorkOrderFragment_ViewBinding implements Unbinder {
  private WorkOrderFragment target;

  /**
   * unbind nulls the fragment fields before removing listeners, so these references are how it
   * still reaches the three clickable views afterwards.
   */
  private View proSelectTxtView;
  private View stateSelectTxtView;
  private View timeSelectTxtView;

  public WorkOrderFragment_ViewBinding(final WorkOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the layout lacks the id or the view has another type, and the quoted
    // description names the failing field in the error.
    target.all_layout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'all_layout'", LinearLayout.class);
    target.prj_progress_layout = Utils.findRequiredViewAsType(source, R.id.prj_progress_layout, "field 'prj_progress_layout'", ProgressLayout.class);
    target.workOrder_screen_layout = Utils.findRequiredViewAsType(source, R.id.workOrder_screen_layout, "field 'workOrder_screen_layout'", LinearLayout.class);
    // The view is fetched untyped first because it is needed both as a TextView for the field and
    // as a plain View for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.workOrder_proSelect_txt, "field 'workOrder_proSelect_txt' and method 'onClick'");
    target.workOrder_proSelect_txt = Utils.castView(view, R.id.workOrder_proSelect_txt, "field 'workOrder_proSelect_txt'", TextView.class);
    proSelectTxtView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not open the
    // same popup or picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workOrder_stateSelect_txt, "field 'workOrder_stateSelect_txt' and method 'onClick'");
    target.workOrder_stateSelect_txt = Utils.castView(view, R.id.workOrder_stateSelect_txt, "field 'workOrder_stateSelect_txt'", TextView.class);
    stateSelectTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkboxes are bound without a click listener here, because the fragment sets its own
    // checked-change listeners in initLayout.
    target.workOrder_isOverdue_checkBox = Utils.findRequiredViewAsType(source, R.id.workOrder_isOverdue_checkBox, "field 'workOrder_isOverdue_checkBox'", CheckBox.class);
    target.workOrder_isMine_checkBox = Utils.findRequiredViewAsType(source, R.id.workOrder_isMine_checkBox, "field 'workOrder_isMine_checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.workOrder_timeSelect_txt, "field 'workOrder_timeSelect_txt' and method 'onClick'");
    target.workOrder_timeSelect_txt = Utils.castView(view, R.id.workOrder_timeSelect_txt, "field 'workOrder_timeSelect_txt'", TextView.class);
    timeSelectTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list_progress_layout = Utils.findRequiredViewAsType(source, R.id.list_progress_layout, "field 'list_progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.work_order_recycler = Utils.findRequiredViewAsType(source, R.id.work_order_recycler, "field 'work_order_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkOrderFragment target = this.target;
    // Nulling target right after this check makes a second unbind call throw instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_layout = null;
    target.prj_progress_layout = null;
    target.workOrder_screen_layout = null;
    target.workOrder_proSelect_txt = null;
    target.workOrder_stateSelect_txt = null;
    target.workOrder_isOverdue_checkBox = null;
    target.workOrder_isMine_checkBox = null;
    target.workOrder_timeSelect_txt = null;
    target.list_progress_layout = null;
    target.refresh_layout = null;
    target.work_order_recycler = null;

    // Detaching the listeners drops the anonymous classes that capture the fragment, so the views
    // stop referencing it after unbind.
    proSelectTxtView.setOnClickListener(null);
    proSelectTxtView = null;
    stateSelectTxtView.setOnClickListener(null);
    stateSelectTxtView = null;
    timeSelectTxtView.setOnClickListener(null);
    timeSelectTxtView = null;
  }
}
