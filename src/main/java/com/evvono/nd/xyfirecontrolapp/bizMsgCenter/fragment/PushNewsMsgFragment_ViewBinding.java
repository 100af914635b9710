/*
 * Connects PushNewsMsgFragment's three view fields to the views with matching ids in its layout,
 * and sets them back to null on unbind.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class PushNewsMsgFragment_ViewBinding implements Unbinder {
  private PushNewsMsgFragment target;

  @UiThread
  public PushNewsMsgFragment_ViewBinding(PushNewsMsgFragment target, View source) {
    this.target = target;

    // Each view must exist and have the stated type. The quoted field name is used to describe any
    // failure.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.msgCenter_recycler = Utils.findRequiredViewAsType(source, R.id.msgCenter_recycler, "field 'msgCenter_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PushNewsMsgFragment target = this.target;
    // Because target is nulled on the first unbind, a repeated call throws rather than being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.refresh_layout = null;
    target.msgCenter_recycler = null;
  }
}
