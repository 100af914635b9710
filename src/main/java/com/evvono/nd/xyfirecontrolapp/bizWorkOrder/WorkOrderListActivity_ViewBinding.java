/*
 * Binds WorkOrderListActivity's annotated view fields and click handler to views found under a
 * root view, and clears them again in unbind. The constructor looks up each required view by id
 * and assigns it to the target's field. The three selector TextViews also get a debouncing
 * listener that forwards clicks to target.onClick, and those views are kept in fields so unbind
 * can detach the listeners. unbind may run only once; afterwards every bound field on the activity
 * is null.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class WorkOrderListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, which is how a second unbind is
     * detected.
     */
    private WorkOrderListActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f08066a;
    private View view7f08066f;
    private View view7f080672;

    @UiThread
    public WorkOrderListActivity_ViewBinding(WorkOrderListActivity target) {
        // The one-argument form searches from the window's decor view, so any view in the
        // activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkOrderListActivity_ViewBinding(final WorkOrderListActivity target, View source) {
        this.target = target;

        target.prj_progress_layout = Utils.findRequiredViewAsType(source, R.id.prj_progress_layout, "field 'prj_progress_layout'", ProgressLayout.class);
        target.workOrder_screen_layout = Utils.findRequiredViewAsType(source, R.id.workOrder_screen_layout, "field 'workOrder_screen_layout'", LinearLayout.class);
        View view;
        // The description string names the field and the click method, and it is used in the error
        // reported if the view is missing.
        view = Utils.findRequiredView(source, R.id.workOrder_proSelect_txt, "field 'workOrder_proSelect_txt' and method 'onClick'");
        target.workOrder_proSelect_txt = Utils.castView(view, R.id.workOrder_proSelect_txt, "field 'workOrder_proSelect_txt'", TextView.class);
        view7f08066a = view;
        // The debouncing listener ignores a click that arrives too soon after another, so a double
        // tap does not open two popups. Every accepted click goes to the activity's single
        // onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.workOrder_stateSelect_txt, "field 'workOrder_stateSelect_txt' and method 'onClick'");
        target.workOrder_stateSelect_txt = Utils.castView(view, R.id.workOrder_stateSelect_txt, "field 'workOrder_stateSelect_txt'", TextView.class);
        view7f08066f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.workOrder_isOverdue_checkBox = Utils.findRequiredViewAsType(source, R.id.workOrder_isOverdue_checkBox, "field 'workOrder_isOverdue_checkBox'", CheckBox.class);
        target.workOrder_isMine_checkBox = Utils.findRequiredViewAsType(source, R.id.workOrder_isMine_checkBox, "field 'workOrder_isMine_checkBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.workOrder_timeSelect_txt, "field 'workOrder_timeSelect_txt' and method 'onClick'");
        target.workOrder_timeSelect_txt = Utils.castView(view, R.id.workOrder_timeSelect_txt, "field 'workOrder_timeSelect_txt'", TextView.class);
        view7f080672 = view;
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
        WorkOrderListActivity target = this.target;
        // A second call throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listeners stops these views from calling back into the activity after
        // unbinding.
        view7f08066a.setOnClickListener(null);
        view7f08066a = null;
        view7f08066f.setOnClickListener(null);
        view7f08066f = null;
        view7f080672.setOnClickListener(null);
        view7f080672 = null;
    }
}
