/*
 * Connects MultiMediaActivity's PhotoView and VideoView fields to views found by id, and clears
 * them on unbind.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.evvono.nd.xyfirecontrolapp.R;

public class MultiMediaActivity_ViewBinding implements Unbinder {
  private MultiMediaActivity target;

  public MultiMediaActivity_ViewBinding(MultiMediaActivity target) {
    // With one argument, views are searched under the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MultiMediaActivity_ViewBinding(MultiMediaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or has the
    // wrong view type.
    target.multi_media_photoView = Utils.findRequiredViewAsType(source, R.id.multi_media_photoView, "field 'multi_media_photoView'", PhotoView.class);
    target.multi_media_videoView = Utils.findRequiredViewAsType(source, R.id.multi_media_videoView, "field 'multi_media_videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    MultiMediaActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws. The activity's two view
    // fields are then nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multi_media_photoView = null;
    target.multi_media_videoView = null;
  }
}
