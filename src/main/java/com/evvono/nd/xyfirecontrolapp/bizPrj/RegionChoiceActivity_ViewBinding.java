/*
 * Fills the activity's ProgressLayout and RecyclerView fields by view id and clears them again on
 * unbind.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class RegionChoiceActivity_ViewBinding implements Unbinder {
  private RegionChoiceActivity target;

  @UiThread
  public RegionChoiceActivity_ViewBinding(RegionChoiceActivity target) {
    // The decor view is the root, so any view in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionChoiceActivity_ViewBinding(RegionChoiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // puts the field description in its message.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.region_recycler = Utils.findRequiredViewAsType(source, R.id.region_recycler, "field 'region_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionChoiceActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.region_recycler = null;
  }
}
