/*
 * Attaches VideoPlayActivity's five view fields and routes full-screen button clicks to its
 * onClick, then undoes both on unbind. The button view is also kept in fullImgBtnView so that
 * unbind can remove its listener, since the target field is already cleared by then. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.evvono.nd.xyfirecontrolapp.bizVideo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.evvono.nd.xyfirecontrolapp.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  private View fullImgBtnView;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // The button is looked up once as a plain View, cast for the field and reused for the click
    // wiring. The description names both the field and the method, so a missing id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.video_full_imgBtn, "field 'video_full_imgBtn' and method 'onClick'");
    target.video_full_imgBtn = Utils.castView(view, R.id.video_full_imgBtn, "field 'video_full_imgBtn'", ImageButton.class);
    fullImgBtnView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick, so
    // a fast double tap toggles full screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PLVideoTextureView.class);
    target.video_loading_layout = Utils.findRequiredViewAsType(source, R.id.video_loading_layout, "field 'video_loading_layout'", RelativeLayout.class);
    target.video_buffer_txt = Utils.findRequiredViewAsType(source, R.id.video_buffer_txt, "field 'video_buffer_txt'", TextView.class);
    target.app_title_layout = Utils.findRequiredViewAsType(source, R.id.app_title_layout, "field 'app_title_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind throws. The target is read into a local first so the fields can still be
    // nulled after this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_full_imgBtn = null;
    target.videoView = null;
    target.video_loading_layout = null;
    target.video_buffer_txt = null;
    target.app_title_layout = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // button view.
    fullImgBtnView.setOnClickListener(null);
    fullImgBtnView = null;
  }
}
