/*
 * Connects CreateInspectTaskActivity to its layout by looking up each bound view by id and storing
 * it in the matching activity field. Taps on the start-time text and on the create button are
 * routed to the activity's onClick. unbind reverses this, clearing every field and removing both
 * click listeners.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class CreateInspectTaskActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the guard against unbinding twice.
     */
    private CreateInspectTaskActivity target;

    /**
     * Holds the two clickable views so that unbind can remove their listeners.
     */
    private View view7f08013c;
    private View view7f0802ad;

    public CreateInspectTaskActivity_ViewBinding(CreateInspectTaskActivity activity) {
        // Uses the window's decor view as the root for every lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    public CreateInspectTaskActivity_ViewBinding(final CreateInspectTaskActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the view is missing or has the wrong type, and the description string names the
        // field in the error message.
        target.createInspect_name_edit = Utils.findRequiredViewAsType(source, R.id.createInspect_name_edit, "field 'createInspect_name_edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.createInspect_startTime_txt, "field 'createInspect_startTime_txt' and method 'onClick'");
        target.createInspect_startTime_txt = Utils.castView(view, R.id.createInspect_startTime_txt, "field 'createInspect_startTime_txt'", TextView.class);
        view7f08013c = view;
        // Both clickable views call the same onClick, which switches on the view id; the
        // debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.createInspect_date_edit = Utils.findRequiredViewAsType(source, R.id.createInspect_date_edit, "field 'createInspect_date_edit'", EditText.class);
        target.createInspectTask_project_spinner = Utils.findRequiredViewAsType(source, R.id.createInspectTask_project_spinner, "field 'createInspectTask_project_spinner'", Spinner.class);
        target.createInspect_person_recycler = Utils.findRequiredViewAsType(source, R.id.createInspect_person_recycler, "field 'createInspect_person_recycler'", RecyclerView.class);
        target.createInspect_item_recycler = Utils.findRequiredViewAsType(source, R.id.createInspect_item_recycler, "field 'createInspect_item_recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.inspect_taskCreate_btn, "field 'inspect_taskCreate_btn' and method 'onClick'");
        target.inspect_taskCreate_btn = Utils.castView(view, R.id.inspect_taskCreate_btn, "field 'inspect_taskCreate_btn'", Button.class);
        view7f0802ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateInspectTaskActivity target = this.target;
        // A second call to unbind throws instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.createInspect_name_edit = null;
        target.createInspect_startTime_txt = null;
        target.createInspect_date_edit = null;
        target.createInspectTask_project_spinner = null;
        target.createInspect_person_recycler = null;
        target.createInspect_item_recycler = null;
        target.inspect_taskCreate_btn = null;

        // Removing the listeners drops the click handlers that hold the activity.
        view7f08013c.setOnClickListener(null);
        view7f08013c = null;
        view7f0802ad.setOnClickListener(null);
        view7f0802ad = null;
    }
}
