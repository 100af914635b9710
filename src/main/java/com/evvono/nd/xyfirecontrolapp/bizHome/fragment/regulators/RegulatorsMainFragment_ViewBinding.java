/*
 * Fills RegulatorsMainFragment's annotated view fields from an inflated root and routes clicks on
 * the GIS layout and the alarm close icon to the fragment's onClick. The constructor looks up each
 * view by id and fails if a required view is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind clears the target reference,
 * sets every bound field to null and removes both listeners; a second call throws
 * IllegalStateException.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.regulators;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.youth.banner.Banner;

public class RegulatorsMainFragment_ViewBinding implements Unbinder {
  private RegulatorsMainFragment target;

  /**
   * Kept only so that unbind can clear these views' click listeners.
   */
  private View fireControlGisLayoutClick;
  private View alarmCloseImgClick;

  public RegulatorsMainFragment_ViewBinding(final RegulatorsMainFragment target, View source) {
    this.target = target;

    View view;
    target.regulator_menu_recycler = Utils.findRequiredViewAsType(source, R.id.regulator_menu_recycler, "field 'regulator_menu_recycler'", RecyclerView.class);
    // This view is both a field and a click target, so it is fetched once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fireControl_gis_layout, "field 'fireControl_gis_layout' and method 'onClick'");
    target.fireControl_gis_layout = Utils.castView(view, R.id.fireControl_gis_layout, "field 'fireControl_gis_layout'", LinearLayout.class);
    fireControlGisLayoutClick = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the clicked view to
    // the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.alarm_layout = Utils.findRequiredViewAsType(source, R.id.alarm_layout, "field 'alarm_layout'", LinearLayout.class);
    // Same pattern as the GIS layout: one lookup serves the field, the cast and the listener.
    view = Utils.findRequiredView(source, R.id.alarm_close_img, "field 'alarm_close_img' and method 'onClick'");
    target.alarm_close_img = Utils.castView(view, R.id.alarm_close_img, "field 'alarm_close_img'", ImageView.class);
    alarmCloseImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.regulator_main_banner = Utils.findRequiredViewAsType(source, R.id.regulator_main_banner, "field 'regulator_main_banner'", Banner.class);
    target.regulator_tablist_recycler = Utils.findRequiredViewAsType(source, R.id.regulator_tablist_recycler, "field 'regulator_tablist_recycler'", RecyclerView.class);
    target.regulator_bottom_recycler = Utils.findRequiredViewAsType(source, R.id.regulator_bottom_recycler, "field 'regulator_bottom_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RegulatorsMainFragment target = this.target;
    // Guards against a second unbind; target is set to null right after, so only the first call
    // gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regulator_menu_recycler = null;
    target.fireControl_gis_layout = null;
    target.alarm_layout = null;
    target.alarm_close_img = null;
    target.regulator_main_banner = null;
    target.regulator_tablist_recycler = null;
    target.regulator_bottom_recycler = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    fireControlGisLayoutClick.setOnClickListener(null);
    fireControlGisLayoutClick = null;
    alarmCloseImgClick.setOnClickListener(null);
    alarmCloseImgClick = null;
  }
}
