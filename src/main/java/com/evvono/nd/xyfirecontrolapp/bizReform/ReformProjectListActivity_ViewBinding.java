/*
 * Finds the reform list screen's refresh layout, two progress layouts, filter container and
 * recycler under the given root and stores them in ReformProjectListActivity's fields. The
 * project, status and month filter texts are stored in the activity and also kept here. All three
 * share one debouncing listener, and the activity's onClick tells them apart by view id. The
 * one-argument form takes the window's decor view as the root, so the content view must be in
 * place; unbind clears everything and throws if run twice.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform;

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

/**
 * Binds ReformProjectListActivity's fields and sends clicks on the three filters to its onClick.
 */
public class ReformProjectListActivity_ViewBinding implements Unbinder {
    private ReformProjectListActivity target;

    private View viewProSelect;
    private View viewStateSelect;
    private View viewTimeSelect;

    public ReformProjectListActivity_ViewBinding(ReformProjectListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReformProjectListActivity_ViewBinding(final ReformProjectListActivity target, View source) {
        this.target = target;
        // One listener instance serves all three filters, so taps on different filters pass
        // through the same debounce.
        DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.prj_progress_layout = Utils.findRequiredViewAsType(source, R.id.prj_progress_layout, "field 'prj_progress_layout'", ProgressLayout.class);
        target.list_progress_layout = Utils.findRequiredViewAsType(source, R.id.list_progress_layout, "field 'list_progress_layout'", ProgressLayout.class);
        target.reform_screen_layout = Utils.findRequiredViewAsType(source, R.id.reform_screen_layout, "field 'reform_screen_layout'", LinearLayout.class);
        target.reform_project_recycler = Utils.findRequiredViewAsType(source, R.id.reform_project_recycler, "field 'reform_project_recycler'", RecyclerView.class);
        viewProSelect = Utils.findRequiredView(source, R.id.reform_proSelect_txt, "field 'reform_proSelect_txt' and method 'onClick'");
        // castView checks that the view just found is a TextView, so the field and the click
        // source are one object.
        target.reform_proSelect_txt = Utils.castView(viewProSelect, R.id.reform_proSelect_txt, "field 'reform_proSelect_txt'", TextView.class);
        viewProSelect.setOnClickListener(clickListener);
        viewStateSelect = Utils.findRequiredView(source, R.id.reform_stateSelect_txt, "field 'reform_stateSelect_txt' and method 'onClick'");
        target.reform_stateSelect_txt = Utils.castView(viewStateSelect, R.id.reform_stateSelect_txt, "field 'reform_stateSelect_txt'", TextView.class);
        viewStateSelect.setOnClickListener(clickListener);
        viewTimeSelect = Utils.findRequiredView(source, R.id.reform_timeSelect_txt, "field 'reform_timeSelect_txt' and method 'onClick'");
        target.reform_timeSelect_txt = Utils.castView(viewTimeSelect, R.id.reform_timeSelect_txt, "field 'reform_timeSelect_txt'", TextView.class);
        viewTimeSelect.setOnClickListener(clickListener);
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be nulled first, so a second call sees null and throws.
        ReformProjectListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refresh_layout = null;
        target.prj_progress_layout = null;
        target.list_progress_layout = null;
        target.reform_screen_layout = null;
        target.reform_project_recycler = null;
        target.reform_proSelect_txt = null;
        target.reform_stateSelect_txt = null;
        target.reform_timeSelect_txt = null;

        // Detaching the shared listener removes the views' reference to the activity through that
        // listener.
        viewProSelect.setOnClickListener(null);
        viewProSelect = null;
        viewStateSelect.setOnClickListener(null);
        viewStateSelect = null;
        viewTimeSelect.setOnClickListener(null);
        viewTimeSelect = null;
    }
}
