/*
 * Finds the search screen's edit field, progress layout, refresh layout and recycler under the
 * given root and writes them into ProjectSearchActivity's fields. It also routes debounced clicks
 * on the search button to the activity's onClick. The one-argument form uses the window's decor
 * view, so the content view must be set first. unbind nulls the fields, removes the button
 * listener and throws if called a second time.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectSearchActivity_ViewBinding implements Unbinder {
  private ProjectSearchActivity target;
  private View viewProjectSearchBtn;

  public ProjectSearchActivity_ViewBinding(ProjectSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectSearchActivity_ViewBinding(ProjectSearchActivity target, View source) {
    this.target = target;
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    target.projectSearch_edit = Utils.findRequiredViewAsType(source, R.id.projectSearch_edit, "field 'projectSearch_edit'", EditText.class);
    target.list_progress_layout = Utils.findRequiredViewAsType(source, R.id.list_progress_layout, "field 'list_progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.project_recycler = Utils.findRequiredViewAsType(source, R.id.project_recycler, "field 'project_recycler'", RecyclerView.class);
    // The button is held only here, not in the activity, so that unbind can still reach it to
    // detach the listener.
    viewProjectSearchBtn = Utils.findRequiredView(source, R.id.projectSearch_btn, "method 'onClick'");
    viewProjectSearchBtn.setOnClickListener(clickListener);
  }

  @Override
  public void unbind() {
    ProjectSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectSearch_edit = null;
    target.list_progress_layout = null;
    target.refresh_layout = null;
    target.project_recycler = null;
    viewProjectSearchBtn.setOnClickListener(null);
    viewProjectSearchBtn = null;
  }
}
