/*
 * Connects the activity's three view fields to the views with matching ids and later clears them.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each lookup throws if the id is missing or the view has another type, so the
 * layout must contain all three.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class OwnerInspectUserListActivity_ViewBinding implements Unbinder {
    private OwnerInspectUserListActivity target;

    public OwnerInspectUserListActivity_ViewBinding(OwnerInspectUserListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OwnerInspectUserListActivity_ViewBinding(OwnerInspectUserListActivity target, View source) {
        this.target = target;

        target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.ownerInspectUesr_recycler = Utils.findRequiredViewAsType(source, R.id.ownerInspectUesr_recycler, "field 'ownerInspectUesr_recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OwnerInspectUserListActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress_layout = null;
        target.refresh_layout = null;
        target.ownerInspectUesr_recycler = null;
    }
}
