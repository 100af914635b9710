/*
 * Finds the project list screen's progress layout, refresh layout and recycler under the given
 * root and stores them in ProjectListActivity's fields. It also sends debounced clicks on the
 * search text to the activity's onClick. The one-argument constructor uses the window's decor view
 * as the root, so the content view must already be set. unbind clears the fields, detaches the
 * listener and may run only once.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectListActivity_ViewBinding implements Unbinder {
  private ProjectListActivity target;
  private View viewProjectSearchTxt;

  public ProjectListActivity_ViewBinding(ProjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectListActivity_ViewBinding(ProjectListActivity target, View source) {
    this.target = target;
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    target.list_progress_layout = Utils.findRequiredViewAsType(source, R.id.list_progress_layout, "field 'list_progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.project_recycler = Utils.findRequiredViewAsType(source, R.id.project_recycler, "field 'project_recycler'", RecyclerView.class);
    // The lookup throws at once if the search text view is missing; the string naming onClick only
    // feeds that error message.
    viewProjectSearchTxt = Utils.findRequiredView(source, R.id.project_search_txt, "method 'onClick'");
    viewProjectSearchTxt.setOnClickListener(clickListener);
  }

  @Override
  public void unbind() {
    ProjectListActivity target = this.target;
    // target is nulled just below, so a second unbind finds null and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_progress_layout = null;
    target.refresh_layout = null;
    target.project_recycler = null;
    viewProjectSearchTxt.setOnClickListener(null);
    viewProjectSearchTxt = null;
  }
}
