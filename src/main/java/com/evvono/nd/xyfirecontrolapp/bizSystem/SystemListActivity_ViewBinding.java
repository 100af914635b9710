/*
 * Looks up the progress layout and the system RecyclerView in a view tree, stores them in
 * SystemListActivity's fields, and nulls them again on unbind.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class SystemListActivity_ViewBinding implements Unbinder {
  private SystemListActivity target;

  public SystemListActivity_ViewBinding(SystemListActivity target) {
    // Binds against the activity window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SystemListActivity_ViewBinding(SystemListActivity target, View source) {
    this.target = target;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.system_recycler = Utils.findRequiredViewAsType(source, R.id.system_recycler, "field 'system_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.system_recycler = null;
  }
}
