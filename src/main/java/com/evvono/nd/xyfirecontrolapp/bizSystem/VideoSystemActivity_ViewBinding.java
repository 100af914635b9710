/*
 * Finds the progress layout and the location and device RecyclerViews in a view tree, assigns them
 * to VideoSystemActivity's fields, and nulls them on unbind.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class VideoSystemActivity_ViewBinding implements Unbinder {
  private VideoSystemActivity target;

  public VideoSystemActivity_ViewBinding(VideoSystemActivity target) {
    // Binds against the window's decor view, so it must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoSystemActivity_ViewBinding(VideoSystemActivity target, View source) {
    this.target = target;
    // Throws if the id is missing or the view is not of the given class; the quoted text names the
    // field in that error.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.video_local_recycler = Utils.findRequiredViewAsType(source, R.id.video_local_recycler, "field 'video_local_recycler'", RecyclerView.class);
    target.video_device_recycler = Utils.findRequiredViewAsType(source, R.id.video_device_recycler, "field 'video_device_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.video_local_recycler = null;
    target.video_device_recycler = null;
  }
}
