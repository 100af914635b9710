/*
 * Binds every view field of the work order details screen and sends taps on its five action
 * buttons (back, move, wait, change state and cancel) to one onClick method in the activity. For
 * each button, the constructor stores the cast view in the activity's field and also keeps the raw
 * view in a private field. unbind uses those private references to drop the listeners after the
 * activity's fields have already been nulled. One instance serves one activity: once unbind clears
 * target, the instance is spent.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

/**
 * Binds the views and click handlers of WorkOrderDetailsActivity; unbind() may run only once.
 */
public class WorkOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks an instance that has already
   * been unbound.
   */
  private WorkOrderDetailsActivity target;

  /**
   * These five fields exist only so unbind can detach the listeners; they mirror the activity's
   * button fields, which are nulled first.
   */
  private View workOrderDetails_toBack_btnView;
  private View workOrderDetails_move_btnView;
  private View workOrderDetails_wait_btnView;
  private View workOrderDetails_changeState_btnView;
  private View workOrderDetails_cancel_btnView;

  public WorkOrderDetailsActivity_ViewBinding(WorkOrderDetailsActivity target) {
    // Searches from the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderDetailsActivity_ViewBinding(final WorkOrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it first receives the raw view, then the cast result goes to
    // the activity's field and the raw view to the matching private field.
    View view;
    // A required lookup throws when the id is missing from the layout or holds another view type.
    // Here the layout must use ProgressLayout from the app's widget package for this id.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.workDetals_name_txt = Utils.findRequiredViewAsType(source, R.id.workDetals_name_txt, "field 'workDetals_name_txt'", TextView.class);
    target.workDetals_state_txt = Utils.findRequiredViewAsType(source, R.id.workDetals_state_txt, "field 'workDetals_state_txt'", TextView.class);
    target.workDetals_location_txt = Utils.findRequiredViewAsType(source, R.id.workDetals_location_txt, "field 'workDetals_location_txt'", TextView.class);
    target.workDetals_timeType_txt = Utils.findRequiredViewAsType(source, R.id.workDetals_timeType_txt, "field 'workDetals_timeType_txt'", TextView.class);
    target.workDetals_createTime_txt = Utils.findRequiredViewAsType(source, R.id.workDetals_createTime_txt, "field 'workDetals_createTime_txt'", TextView.class);
    target.workDetals_owner_txt = Utils.findRequiredViewAsType(source, R.id.workDetals_owner_txt, "field 'workDetals_owner_txt'", TextView.class);
    target.workDetals_No_txt = Utils.findRequiredViewAsType(source, R.id.workDetals_No_txt, "field 'workDetals_No_txt'", TextView.class);
    target.workDetals_unit_txt = Utils.findRequiredViewAsType(source, R.id.workDetals_unit_txt, "field 'workDetals_unit_txt'", TextView.class);
    target.workDetals_overdueTime_layout = Utils.findRequiredViewAsType(source, R.id.workDetals_overdueTime_layout, "field 'workDetals_overdueTime_layout'", LinearLayout.class);
    target.workDetals_overdueTime_txt = Utils.findRequiredViewAsType(source, R.id.workDetals_overdueTime_txt, "field 'workDetals_overdueTime_txt'", TextView.class);
    target.workDetals_finishTime_layout = Utils.findRequiredViewAsType(source, R.id.workDetals_finishTime_layout, "field 'workDetals_finishTime_layout'", LinearLayout.class);
    target.workDetals_finishTime_txt = Utils.findRequiredViewAsType(source, R.id.workDetals_finishTime_txt, "field 'workDetals_finishTime_txt'", TextView.class);
    target.workDetails_recycler = Utils.findRequiredViewAsType(source, R.id.workDetails_recycler, "field 'workDetails_recycler'", RecyclerView.class);
    // These ids also appear in other screens' bindings, but each lookup searches only this
    // screen's view tree, so the names do not collide.
    target.device_tagName_txt = Utils.findRequiredViewAsType(source, R.id.device_tagName_txt, "field 'device_tagName_txt'", TextView.class);
    target.device_tagLocal_txt = Utils.findRequiredViewAsType(source, R.id.device_tagLocal_txt, "field 'device_tagLocal_txt'", TextView.class);
    target.device_alarmTime_txt = Utils.findRequiredViewAsType(source, R.id.device_alarmTime_txt, "field 'device_alarmTime_txt'", TextView.class);
    target.device_realstate_txt = Utils.findRequiredViewAsType(source, R.id.device_realstate_txt, "field 'device_realstate_txt'", TextView.class);
    target.device_alarmValue_txt = Utils.findRequiredViewAsType(source, R.id.device_alarmValue_txt, "field 'device_alarmValue_txt'", TextView.class);
    target.device_eventType_txt = Utils.findRequiredViewAsType(source, R.id.device_eventType_txt, "field 'device_eventType_txt'", TextView.class);
    target.company_unit_txt = Utils.findRequiredViewAsType(source, R.id.company_unit_txt, "field 'company_unit_txt'", TextView.class);
    target.workOrder_manager_txt = Utils.findRequiredViewAsType(source, R.id.workOrder_manager_txt, "field 'workOrder_manager_txt'", TextView.class);
    target.workOrder_managerPhone_txt = Utils.findRequiredViewAsType(source, R.id.workOrder_managerPhone_txt, "field 'workOrder_managerPhone_txt'", TextView.class);
    target.workOrder_person_txt = Utils.findRequiredViewAsType(source, R.id.workOrder_person_txt, "field 'workOrder_person_txt'", TextView.class);
    target.workOrder_personPhone_txt = Utils.findRequiredViewAsType(source, R.id.workOrder_personPhone_txt, "field 'workOrder_personPhone_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.workOrderDetails_toBack_btn, "field 'workOrderDetails_toBack_btn' and method 'onClick'");
    target.workOrderDetails_toBack_btn = Utils.castView(view, R.id.workOrderDetails_toBack_btn, "field 'workOrderDetails_toBack_btn'", Button.class);
    workOrderDetails_toBack_btnView = view;
    // All five listeners forward to the same onClick, so the activity must branch on the passed
    // view's id. The debouncing wrapper drops extra taps until the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workOrderDetails_move_btn, "field 'workOrderDetails_move_btn' and method 'onClick'");
    target.workOrderDetails_move_btn = Utils.castView(view, R.id.workOrderDetails_move_btn, "field 'workOrderDetails_move_btn'", Button.class);
    workOrderDetails_move_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workOrderDetails_wait_btn, "field 'workOrderDetails_wait_btn' and method 'onClick'");
    target.workOrderDetails_wait_btn = Utils.castView(view, R.id.workOrderDetails_wait_btn, "field 'workOrderDetails_wait_btn'", Button.class);
    workOrderDetails_wait_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workOrderDetails_changeState_btn, "field 'workOrderDetails_changeState_btn' and method 'onClick'");
    target.workOrderDetails_changeState_btn = Utils.castView(view, R.id.workOrderDetails_changeState_btn, "field 'workOrderDetails_changeState_btn'", Button.class);
    workOrderDetails_changeState_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain field placed between button bindings; it gets no listener, so it has no private
    // copy.
    target.workOrderDetails_lab_recycler = Utils.findRequiredViewAsType(source, R.id.workOrderDetails_lab_recycler, "field 'workOrderDetails_lab_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.workOrderDetails_cancel_btn, "field 'workOrderDetails_cancel_btn' and method 'onClick'");
    target.workOrderDetails_cancel_btn = Utils.castView(view, R.id.workOrderDetails_cancel_btn, "field 'workOrderDetails_cancel_btn'", Button.class);
    workOrderDetails_cancel_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.history_handleLog_recycler = Utils.findRequiredViewAsType(source, R.id.history_handleLog_recycler, "field 'history_handleLog_recycler'", RecyclerView.class);
    target.workOrder_siteInfo_layout = Utils.findRequiredViewAsType(source, R.id.workOrder_siteInfo_layout, "field 'workOrder_siteInfo_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkOrderDetailsActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references after unbinding.
    target.progress_layout = null;
    target.workDetals_name_txt = null;
    target.workDetals_state_txt = null;
    target.workDetals_location_txt = null;
    target.workDetals_timeType_txt = null;
    target.workDetals_createTime_txt = null;
    target.workDetals_owner_txt = null;
    target.workDetals_No_txt = null;
    target.workDetals_unit_txt = null;
    target.workDetals_overdueTime_layout = null;
    target.workDetals_overdueTime_txt = null;
    target.workDetals_finishTime_layout = null;
    target.workDetals_finishTime_txt = null;
    target.workDetails_recycler = null;
    target.device_tagName_txt = null;
    target.device_tagLocal_txt = null;
    target.device_alarmTime_txt = null;
    target.device_realstate_txt = null;
    target.device_alarmValue_txt = null;
    target.device_eventType_txt = null;
    target.company_unit_txt = null;
    target.workOrder_manager_txt = null;
    target.workOrder_managerPhone_txt = null;
    target.workOrder_person_txt = null;
    target.workOrder_personPhone_txt = null;
    target.workOrderDetails_toBack_btn = null;
    target.workOrderDetails_move_btn = null;
    target.workOrderDetails_wait_btn = null;
    target.workOrderDetails_changeState_btn = null;
    target.workOrderDetails_lab_recycler = null;
    target.workOrderDetails_cancel_btn = null;
    target.history_handleLog_recycler = null;
    target.workOrder_siteInfo_layout = null;

    // Listeners are removed through the private copies, because the activity's button fields are
    // already null at this point.
    workOrderDetails_toBack_btnView.setOnClickListener(null);
    workOrderDetails_toBack_btnView = null;
    workOrderDetails_move_btnView.setOnClickListener(null);
    workOrderDetails_move_btnView = null;
    workOrderDetails_wait_btnView.setOnClickListener(null);
    workOrderDetails_wait_btnView = null;
    workOrderDetails_changeState_btnView.setOnClickListener(null);
    workOrderDetails_changeState_btnView = null;
    workOrderDetails_cancel_btnView.setOnClickListener(null);
    workOrderDetails_cancel_btnView = null;
  }
}
