/*
 * Fills DefaultSystemActivity's two view fields by looking up their ids under a root view, which
 * defaults to the window's decor view. unbind nulls both fields and the target, so calling it a
 * second time throws.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class DefaultSystemActivity_ViewBinding implements Unbinder {
  private DefaultSystemActivity target;

  public DefaultSystemActivity_ViewBinding(DefaultSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DefaultSystemActivity_ViewBinding(DefaultSystemActivity target, View source) {
    this.target = target;

    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.device_recycler = Utils.findRequiredViewAsType(source, R.id.device_recycler, "field 'device_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DefaultSystemActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.device_recycler = null;
  }
}
