/*
 * Connects ReformFragment's annotated fields to the views under a layout root and sends clicks on
 * the three filter labels to its onClick. The constructor looks up each required view by id and
 * casts it, keeping the three clickable views in their own fields. unbind may be called once: it
 * clears those fields and click listeners so the fragment no longer references the views.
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

public class ReformFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this; a null here means the bindings were already released.
   */
  private ReformFragment target;

  /**
   * Project selector label, kept so unbind can remove its click listener.
   */
  private View view7f080493;

  /**
   * Status selector label, kept so unbind can remove its click listener.
   */
  private View view7f080497;

  /**
   * Month selector label, kept so unbind can remove its click listener.
   */
  private View view7f080498;

  public ReformFragment_ViewBinding(final ReformFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing under source or the view has another type; the
    // string names the field in that error.
    target.prj_progress_layout = Utils.findRequiredViewAsType(source, R.id.prj_progress_layout, "field 'prj_progress_layout'", ProgressLayout.class);
    target.reform_screen_layout = Utils.findRequiredViewAsType(source, R.id.reform_screen_layout, "field 'reform_screen_layout'", LinearLayout.class);
    // A clickable view is looked up once and then cast, so the same reference serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.reform_proSelect_txt, "field 'reform_proSelect_txt' and method 'onClick'");
    target.reform_proSelect_txt = Utils.castView(view, R.id.reform_proSelect_txt, "field 'reform_proSelect_txt'", TextView.class);
    view7f080493 = view;
    // DebouncingOnClickListener drops clicks that come too close together and forwards the rest to
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reform_stateSelect_txt, "field 'reform_stateSelect_txt' and method 'onClick'");
    target.reform_stateSelect_txt = Utils.castView(view, R.id.reform_stateSelect_txt, "field 'reform_stateSelect_txt'", TextView.class);
    view7f080497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reform_timeSelect_txt, "field 'reform_timeSelect_txt' and method 'onClick'");
    target.reform_timeSelect_txt = Utils.castView(view, R.id.reform_timeSelect_txt, "field 'reform_timeSelect_txt'", TextView.class);
    view7f080498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.list_progress_layout = Utils.findRequiredViewAsType(source, R.id.list_progress_layout, "field 'list_progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.reform_project_recycler = Utils.findRequiredViewAsType(source, R.id.reform_project_recycler, "field 'reform_project_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReformFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views once its layout is gone.
    target.prj_progress_layout = null;
    target.reform_screen_layout = null;
    target.reform_proSelect_txt = null;
    target.reform_stateSelect_txt = null;
    target.reform_timeSelect_txt = null;
    target.list_progress_layout = null;
    target.refresh_layout = null;
    target.reform_project_recycler = null;

    // Removes the listeners so the views no longer hold the target through the anonymous listener
    // classes.
    view7f080493.setOnClickListener(null);
    view7f080493 = null;
    view7f080497.setOnClickListener(null);
    view7f080497 = null;
    view7f080498.setOnClickListener(null);
    view7f080498 = null;
  }
}
