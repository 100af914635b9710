/*
 * Looks up nine views in the source layout and stores them in the fragment's fields. It then
 * attaches one shared click listener to the four selector texts, which passes the clicked view on
 * to the fragment's onClick. The four clickable views are also kept here so unbind() can detach
 * the listener after the fragment's fields are nulled. After unbind() the binding holds no
 * references and cannot be used again.
 */
package com.evvono.nd.xyfirecontrolapp.bizWork.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

/**
 * Binds the views of a FireSafetyFragment layout to its fields and routes clicks on the four
 * selector texts to its onClick; unbind() undoes both.
 */
public class FireSafetyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, which is how a second call is detected.
   */
  private FireSafetyFragment target;

  /**
   * Kept only to clear its click listener in unbind(), since the fragment's own field is nulled
   * first.
   */
  private View proSelectTxtView;
  private View stateSelectTxtView;
  private View typeSelectTxtView;
  private View timeSelectTxtView;

  public FireSafetyFragment_ViewBinding(final FireSafetyFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given type; the string names the field in that message.
    target.prj_progress_layout = Utils.findRequiredViewAsType(source, R.id.prj_progress_layout, "field 'prj_progress_layout'", ProgressLayout.class);
    target.list_progress_layout = Utils.findRequiredViewAsType(source, R.id.list_progress_layout, "field 'list_progress_layout'", ProgressLayout.class);
    target.fireSafety_recycler = Utils.findRequiredViewAsType(source, R.id.fireSafety_recycler, "field 'fireSafety_recycler'", RecyclerView.class);
    target.fireSafety_screen_layout = Utils.findRequiredViewAsType(source, R.id.fireSafety_screen_layout, "field 'fireSafety_screen_layout'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);

    // One instance serves all four views. As a debouncing listener it drops a click that follows
    // another too closely, so two quick taps reach onClick once.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    View view = Utils.findRequiredView(source, R.id.fireSafety_proSelect_txt, "field 'fireSafety_proSelect_txt' and method 'onClick'");
    target.fireSafety_proSelect_txt = Utils.castView(view, R.id.fireSafety_proSelect_txt, "field 'fireSafety_proSelect_txt'", TextView.class);
    proSelectTxtView = view;
    view.setOnClickListener(clickListener);
    view = Utils.findRequiredView(source, R.id.fireSafety_stateSelect_txt, "field 'fireSafety_stateSelect_txt' and method 'onClick'");
    target.fireSafety_stateSelect_txt = Utils.castView(view, R.id.fireSafety_stateSelect_txt, "field 'fireSafety_stateSelect_txt'", TextView.class);
    stateSelectTxtView = view;
    view.setOnClickListener(clickListener);
    view = Utils.findRequiredView(source, R.id.fireSafety_typeSelect_txt, "field 'fireSafety_typeSelect_txt' and method 'onClick'");
    target.fireSafety_typeSelect_txt = Utils.castView(view, R.id.fireSafety_typeSelect_txt, "field 'fireSafety_typeSelect_txt'", TextView.class);
    typeSelectTxtView = view;
    view.setOnClickListener(clickListener);
    view = Utils.findRequiredView(source, R.id.fireSafety_timeSelect_txt, "field 'fireSafety_timeSelect_txt' and method 'onClick'");
    target.fireSafety_timeSelect_txt = Utils.castView(view, R.id.fireSafety_timeSelect_txt, "field 'fireSafety_timeSelect_txt'", TextView.class);
    timeSelectTxtView = view;
    view.setOnClickListener(clickListener);
  }

  @Override
  public void unbind() {
    FireSafetyFragment target = this.target;
    // A second unbind() fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prj_progress_layout = null;
    target.list_progress_layout = null;
    target.fireSafety_recycler = null;
    target.fireSafety_screen_layout = null;
    target.refresh_layout = null;
    target.fireSafety_proSelect_txt = null;
    target.fireSafety_stateSelect_txt = null;
    target.fireSafety_typeSelect_txt = null;
    target.fireSafety_timeSelect_txt = null;

    // Removing the listener drops the view's reference back to the fragment through the anonymous
    // listener.
    proSelectTxtView.setOnClickListener(null);
    proSelectTxtView = null;
    stateSelectTxtView.setOnClickListener(null);
    stateSelectTxtView = null;
    typeSelectTxtView.setOnClickListener(null);
    typeSelectTxtView = null;
    timeSelectTxtView.setOnClickListener(null);
    timeSelectTxtView = null;
  }
}
