/*
 * Connects InspectListActivity's annotated fields and click handler to the views in its layout,
 * and later releases them. The constructor looks up each view by id, casts it to the field's type
 * and stores it on the target. The four filter labels also get a click listener that forwards to
 * target.onClick, and those views are kept here so that unbind can detach them. unbind clears
 * every target field and listener, and a second call throws IllegalStateException.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class InspectListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private InspectListActivity target;

  /**
   * Kept separately so that unbind can remove the listener after it has already nulled the
   * target's fields.
   */
  private View inspectProjectTxtView;

  private View inspectClassTxtView;

  private View inspectStateTxtView;

  private View inspectTimeSelectTxtView;

  public InspectListActivity_ViewBinding(InspectListActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public InspectListActivity_ViewBinding(final InspectListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, and the message uses the
    // description string.
    target.prj_progress_layout = Utils.findRequiredViewAsType(source, R.id.prj_progress_layout, "field 'prj_progress_layout'", ProgressLayout.class);
    target.inspect_screen_layout = Utils.findRequiredViewAsType(source, R.id.inspect_screen_layout, "field 'inspect_screen_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.inspect_project_txt, "field 'inspect_project_txt' and method 'onClick'");
    target.inspect_project_txt = Utils.castView(view, R.id.inspect_project_txt, "field 'inspect_project_txt'", TextView.class);
    inspectProjectTxtView = view;
    // A debouncing listener drops rapid repeat clicks before they are forwarded to the activity's
    // shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inspect_class_txt, "field 'inspect_class_txt' and method 'onClick'");
    target.inspect_class_txt = Utils.castView(view, R.id.inspect_class_txt, "field 'inspect_class_txt'", TextView.class);
    inspectClassTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inspect_state_txt, "field 'inspect_state_txt' and method 'onClick'");
    target.inspect_state_txt = Utils.castView(view, R.id.inspect_state_txt, "field 'inspect_state_txt'", TextView.class);
    inspectStateTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inspect_timeSelect_txt, "field 'inspect_timeSelect_txt' and method 'onClick'");
    target.inspect_timeSelect_txt = Utils.castView(view, R.id.inspect_timeSelect_txt, "field 'inspect_timeSelect_txt'", TextView.class);
    inspectTimeSelectTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inspect_isMine_checkBox = Utils.findRequiredViewAsType(source, R.id.inspect_isMine_checkBox, "field 'inspect_isMine_checkBox'", CheckBox.class);
    target.list_progress_layout = Utils.findRequiredViewAsType(source, R.id.list_progress_layout, "field 'list_progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.inspect_recycler = Utils.findRequiredViewAsType(source, R.id.inspect_recycler, "field 'inspect_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InspectListActivity target = this.target;
    // Guards against a second unbind, whose fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prj_progress_layout = null;
    target.inspect_screen_layout = null;
    target.inspect_project_txt = null;
    target.inspect_class_txt = null;
    target.inspect_state_txt = null;
    target.inspect_timeSelect_txt = null;
    target.inspect_isMine_checkBox = null;
    target.list_progress_layout = null;
    target.refresh_layout = null;
    target.inspect_recycler = null;

    // Detaches each forwarding listener so that the views no longer hold a path back to the
    // activity.
    inspectProjectTxtView.setOnClickListener(null);
    inspectProjectTxtView = null;
    inspectClassTxtView.setOnClickListener(null);
    inspectClassTxtView = null;
    inspectStateTxtView.setOnClickListener(null);
    inspectStateTxtView = null;
    inspectTimeSelectTxtView.setOnClickListener(null);
    inspectTimeSelectTxtView = null;
  }
}
