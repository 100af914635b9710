/*
 * Looks up the activity's title RecyclerView and ViewPager by id, assigns them to its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  private MsgCenterActivity target;

  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the view is missing or has another
    // type.
    target.msg_title_recycler = Utils.findRequiredViewAsType(source, R.id.msg_title_recycler, "field 'msg_title_recycler'", RecyclerView.class);
    target.msg_viewPage = Utils.findRequiredViewAsType(source, R.id.msg_viewPage, "field 'msg_viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_title_recycler = null;
    target.msg_viewPage = null;
  }
}
