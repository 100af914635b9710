/*
 * Fills the view fields of MantenanceInspectUserListActivity from a view tree and clears them
 * again. The one-argument constructor searches the window's decor view. Each lookup must find a
 * view of the stated class, or it fails and names the field. unbind nulls the stored target before
 * clearing the fields.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

/**
 * Binds the views of MantenanceInspectUserListActivity; unbind() may run only once.
 */
public class MantenanceInspectUserListActivity_ViewBinding implements Unbinder {
  private MantenanceInspectUserListActivity target;

  public MantenanceInspectUserListActivity_ViewBinding(MantenanceInspectUserListActivity target) {
    // Must run after the layout is set, so the decor view already contains the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public MantenanceInspectUserListActivity_ViewBinding(final MantenanceInspectUserListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the field
    // description goes into that message.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.mantenanceInspectUser_recycler = Utils.findRequiredViewAsType(source, R.id.mantenanceInspectUser_recycler, "field 'mantenanceInspectUser_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MantenanceInspectUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a second unbind call hit the check above.
    this.target = null;

    // Clearing these lets the views be collected while the activity object is still referenced.
    target.progress_layout = null;
    target.refresh_layout = null;
    target.mantenanceInspectUser_recycler = null;
  }
}
