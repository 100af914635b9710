/*
 * Binds PushWorkMsgFragment's progress, refresh and list fields to their views by id when
 * constructed, and releases them when ButterKnife calls unbind.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class PushWorkMsgFragment_ViewBinding implements Unbinder {
  private PushWorkMsgFragment target;

  public PushWorkMsgFragment_ViewBinding(PushWorkMsgFragment target, View source) {
    this.target = target;

    // These are required lookups, so a missing view or a mismatched type raises an error labelled
    // with the quoted field name.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.msgCenter_recycler = Utils.findRequiredViewAsType(source, R.id.msgCenter_recycler, "field 'msgCenter_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PushWorkMsgFragment target = this.target;
    // A second unbind fails because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that no longer exist.
    target.progress_layout = null;
    target.refresh_layout = null;
    target.msgCenter_recycler = null;
  }
}
