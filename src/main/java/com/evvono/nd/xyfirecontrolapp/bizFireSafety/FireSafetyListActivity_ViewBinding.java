/*
 * Binds FireSafetyListActivity's views. Each required view is resolved into the activity's fields.
 * Taps on the four filter labels all route to one onClick through a shared debouncing listener,
 * and onClick tells them apart by view id. unbind nulls every field, detaches the four click
 * listeners and clears its own references; it may run only once. The one-argument constructor
 * binds against the window's decor view.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FireSafetyListActivity_ViewBinding implements Unbinder {
  private FireSafetyListActivity target;
  /**
   * References to the four clickable filter labels, kept so unbind can remove their listeners.
   */
  private View viewFireSafetyProSelectTxt;
  private View viewFireSafetyStateSelectTxt;
  private View viewFireSafetyTypeSelectTxt;
  private View viewFireSafetyTimeSelectTxt;

  public FireSafetyListActivity_ViewBinding(FireSafetyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FireSafetyListActivity_ViewBinding(FireSafetyListActivity target, View source) {
    this.target = target;
    // One listener serves all four labels, and taps in quick succession are ignored rather than
    // opening several popups.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    // Each lookup throws if the layout lacks the id or the view has another class, and it puts the
    // field name in the message. A layout mismatch therefore surfaces at bind time.
    target.prj_progress_layout = Utils.findRequiredViewAsType(source, R.id.prj_progress_layout, "field 'prj_progress_layout'", ProgressLayout.class);
    target.list_progress_layout = Utils.findRequiredViewAsType(source, R.id.list_progress_layout, "field 'list_progress_layout'", ProgressLayout.class);
    target.fireSafety_recycler = Utils.findRequiredViewAsType(source, R.id.fireSafety_recycler, "field 'fireSafety_recycler'", RecyclerView.class);
    target.fireSafety_screen_layout = Utils.findRequiredViewAsType(source, R.id.fireSafety_screen_layout, "field 'fireSafety_screen_layout'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // Clickable views are first fetched untyped and the reference is kept for the listener. They
    // are then cast into the typed field.
    viewFireSafetyProSelectTxt = Utils.findRequiredView(source, R.id.fireSafety_proSelect_txt, "field 'fireSafety_proSelect_txt' and method 'onClick'");
    target.fireSafety_proSelect_txt = Utils.castView(viewFireSafetyProSelectTxt, R.id.fireSafety_proSelect_txt, "field 'fireSafety_proSelect_txt'", TextView.class);
    viewFireSafetyProSelectTxt.setOnClickListener(clickListener);
    viewFireSafetyStateSelectTxt = Utils.findRequiredView(source, R.id.fireSafety_stateSelect_txt, "field 'fireSafety_stateSelect_txt' and method 'onClick'");
    target.fireSafety_stateSelect_txt = Utils.castView(viewFireSafetyStateSelectTxt, R.id.fireSafety_stateSelect_txt, "field 'fireSafety_stateSelect_txt'", TextView.class);
    viewFireSafetyStateSelectTxt.setOnClickListener(clickListener);
    viewFireSafetyTypeSelectTxt = Utils.findRequiredView(source, R.id.fireSafety_typeSelect_txt, "field 'fireSafety_typeSelect_txt' and method 'onClick'");
    target.fireSafety_typeSelect_txt = Utils.castView(viewFireSafetyTypeSelectTxt, R.id.fireSafety_typeSelect_txt, "field 'fireSafety_typeSelect_txt'", TextView.class);
    viewFireSafetyTypeSelectTxt.setOnClickListener(clickListener);
    viewFireSafetyTimeSelectTxt = Utils.findRequiredView(source, R.id.fireSafety_timeSelect_txt, "field 'fireSafety_timeSelect_txt' and method 'onClick'");
    target.fireSafety_timeSelect_txt = Utils.castView(viewFireSafetyTimeSelectTxt, R.id.fireSafety_timeSelect_txt, "field 'fireSafety_timeSelect_txt'", TextView.class);
    viewFireSafetyTimeSelectTxt.setOnClickListener(clickListener);
  }

  @Override
  public void unbind() {
    FireSafetyListActivity target = this.target;
    // A repeated unbind throws; target is nulled next so this check holds for every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prj_progress_layout = null;
    target.list_progress_layout = null;
    target.fireSafety_recycler = null;
    target.fireSafety_proSelect_txt = null;
    target.fireSafety_stateSelect_txt = null;
    target.fireSafety_typeSelect_txt = null;
    target.fireSafety_timeSelect_txt = null;
    target.fireSafety_screen_layout = null;
    target.refresh_layout = null;
    // Listeners are detached so the views no longer reach the activity's onClick after unbinding.
    viewFireSafetyProSelectTxt.setOnClickListener(null);
    viewFireSafetyProSelectTxt = null;
    viewFireSafetyStateSelectTxt.setOnClickListener(null);
    viewFireSafetyStateSelectTxt = null;
    viewFireSafetyTypeSelectTxt.setOnClickListener(null);
    viewFireSafetyTypeSelectTxt = null;
    viewFireSafetyTimeSelectTxt.setOnClickListener(null);
    viewFireSafetyTimeSelectTxt = null;
  }
}
