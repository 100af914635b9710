/*
 * Binds the two views WaterCannonListActivity uses by finding progress_layout and
 * water_cannon_recycler under a root view and assigning them into the activity's fields, then
 * clears both on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class WaterCannonListActivity_ViewBinding implements Unbinder {
  private WaterCannonListActivity target;

  @UiThread
  public WaterCannonListActivity_ViewBinding(WaterCannonListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterCannonListActivity_ViewBinding(WaterCannonListActivity target, View source) {
    this.target = target;

    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.water_cannon_recycler = Utils.findRequiredViewAsType(source, R.id.water_cannon_recycler, "field 'water_cannon_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaterCannonListActivity target = this.target;
    // unbind works only once: a second call finds target null and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.water_cannon_recycler = null;
  }
}
