/*
 * Connects an InspectEquipListActivity to its layout. The constructor looks up each view by id,
 * casts it and stores it in the activity's fields, and it routes clicks on the scan, NFC and
 * finish buttons to the activity's onClick. It keeps the three button views so that unbind can
 * remove their listeners later. unbind clears every field the constructor set and can run only
 * once; a second call throws IllegalStateException.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class InspectEquipListActivity_ViewBinding implements Unbinder {
  private InspectEquipListActivity target;

  /**
   * Kept separately because unbind nulls the activity's button fields and still has to reach these
   * views afterwards to detach their listeners.
   */
  private View scanBtnView;
  private View nfcBtnView;
  private View finishBtnView;

  @UiThread
  public InspectEquipListActivity_ViewBinding(InspectEquipListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectEquipListActivity_ViewBinding(final InspectEquipListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view has a different type.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.inspect_img = Utils.findRequiredViewAsType(source, R.id.inspect_img, "field 'inspect_img'", CircleImageView.class);
    target.inspectEquip_title_txt = Utils.findRequiredViewAsType(source, R.id.inspectEquip_title_txt, "field 'inspectEquip_title_txt'", TextView.class);
    target.inspectEquip_progress_txt = Utils.findRequiredViewAsType(source, R.id.inspectEquip_progress_txt, "field 'inspectEquip_progress_txt'", TextView.class);
    target.inspectEquip_location_txt = Utils.findRequiredViewAsType(source, R.id.inspectEquip_location_txt, "field 'inspectEquip_location_txt'", TextView.class);
    target.inspectEquip_overdueTime_txt = Utils.findRequiredViewAsType(source, R.id.inspectEquip_overdueTime_txt, "field 'inspectEquip_overdueTime_txt'", TextView.class);
    target.inspectEquip_owner_txt = Utils.findRequiredViewAsType(source, R.id.inspectEquip_owner_txt, "field 'inspectEquip_owner_txt'", TextView.class);
    target.inspectEquip_finishTime_layout = Utils.findRequiredViewAsType(source, R.id.inspectEquip_finishTime_layout, "field 'inspectEquip_finishTime_layout'", LinearLayout.class);
    target.inspectEquip_finishTime_txt = Utils.findRequiredViewAsType(source, R.id.inspectEquip_finishTime_txt, "field 'inspectEquip_finishTime_txt'", TextView.class);
    target.inspectEquip_joinUser_txt = Utils.findRequiredViewAsType(source, R.id.inspectEquip_joinUser_txt, "field 'inspectEquip_joinUser_txt'", TextView.class);
    target.inspectEquip_scan_layout = Utils.findRequiredViewAsType(source, R.id.inspectEquip_scan_layout, "field 'inspectEquip_scan_layout'", LinearLayout.class);
    // Buttons are found and cast in two steps so the same raw view can also receive the click
    // listener and be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.inspectEquip_scan_btn, "field 'inspectEquip_scan_btn' and method 'onClick'");
    target.inspectEquip_scan_btn = Utils.castView(view, R.id.inspectEquip_scan_btn, "field 'inspectEquip_scan_btn'", Button.class);
    scanBtnView = view;
    // The debouncing listener drops clicks that follow too closely after an accepted one. A quick
    // double tap therefore doesn't start two scans or send two finish requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which tells the buttons apart by their view
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inspectEquip_nfc_btn, "field 'inspectEquip_nfc_btn' and method 'onClick'");
    target.inspectEquip_nfc_btn = Utils.castView(view, R.id.inspectEquip_nfc_btn, "field 'inspectEquip_nfc_btn'", Button.class);
    nfcBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inspectEquip_finish_btn, "field 'inspectEquip_finish_btn' and method 'onClick'");
    target.inspectEquip_finish_btn = Utils.castView(view, R.id.inspectEquip_finish_btn, "field 'inspectEquip_finish_btn'", Button.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inspectEquip_recycler = Utils.findRequiredViewAsType(source, R.id.inspectEquip_recycler, "field 'inspectEquip_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectEquipListActivity target = this.target;
    // target doubles as the "still bound" flag; it is set to null right after this check, so a
    // repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned, so the activity no longer holds references
    // into its layout.
    target.progress_layout = null;
    target.inspect_img = null;
    target.inspectEquip_title_txt = null;
    target.inspectEquip_progress_txt = null;
    target.inspectEquip_location_txt = null;
    target.inspectEquip_overdueTime_txt = null;
    target.inspectEquip_owner_txt = null;
    target.inspectEquip_finishTime_layout = null;
    target.inspectEquip_finishTime_txt = null;
    target.inspectEquip_joinUser_txt = null;
    target.inspectEquip_scan_layout = null;
    target.inspectEquip_scan_btn = null;
    target.inspectEquip_nfc_btn = null;
    target.inspectEquip_finish_btn = null;
    target.inspectEquip_recycler = null;

    // The listeners capture the activity directly, so removing them stops a late click from
    // reaching an unbound activity.
    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
    nfcBtnView.setOnClickListener(null);
    nfcBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
