/*
 * Binds the views of the train list screen to fields of TrainListActivity by resource id and sends
 * clicks on the three selector text views (project, state and time) to the activity's onClick. The
 * constructor looks up each view under the given root view and throws if an id is absent or the
 * view has the wrong type. It keeps the three clickable views so that unbind can detach their
 * listeners. unbind may run once; after it, the activity's view fields are null.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain;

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

public class TrainListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private TrainListActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners without looking them up
   * again.
   */
  private View stateSelectView;

  private View timeSelectView;

  private View proSelectView;

  public TrainListActivity_ViewBinding(TrainListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TrainListActivity_ViewBinding(final TrainListActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception message if the id is missing or the view
    // cannot be cast.
    target.prj_progress_layout = Utils.findRequiredViewAsType(source, R.id.prj_progress_layout, "field 'prj_progress_layout'", ProgressLayout.class);
    target.train_screen_layout = Utils.findRequiredViewAsType(source, R.id.train_screen_layout, "field 'train_screen_layout'", LinearLayout.class);
    // The view is fetched untyped first because it is needed twice: once cast into the field and
    // once as the click source.
    view = Utils.findRequiredView(source, R.id.train_proSelect_txt, "field 'train_proSelect_txt' and method 'onClick'");
    target.train_proSelect_txt = Utils.castView(view, R.id.train_proSelect_txt, "field 'train_proSelect_txt'", TextView.class);
    proSelectView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread re-enables
    // them, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three selectors share one onClick, so the activity must tell them apart by the view
        // it is passed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_stateSelect_txt, "field 'train_stateSelect_txt' and method 'onClick'");
    target.train_stateSelect_txt = Utils.castView(view, R.id.train_stateSelect_txt, "field 'train_stateSelect_txt'", TextView.class);
    stateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_timeSelect_txt, "field 'train_timeSelect_txt' and method 'onClick'");
    target.train_timeSelect_txt = Utils.castView(view, R.id.train_timeSelect_txt, "field 'train_timeSelect_txt'", TextView.class);
    timeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list_progress_layout = Utils.findRequiredViewAsType(source, R.id.list_progress_layout, "field 'list_progress_layout'", ProgressLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.train_recycler = Utils.findRequiredViewAsType(source, R.id.train_recycler, "field 'train_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainListActivity target = this.target;
    // A second call throws instead of doing nothing, which makes a double unbind easy to spot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.prj_progress_layout = null;
    target.train_screen_layout = null;
    target.train_proSelect_txt = null;
    target.train_stateSelect_txt = null;
    target.train_timeSelect_txt = null;
    target.list_progress_layout = null;
    target.refresh_layout = null;
    target.train_recycler = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so these
    // views stop referencing it.
    proSelectView.setOnClickListener(null);
    proSelectView = null;
    stateSelectView.setOnClickListener(null);
    stateSelectView = null;
    timeSelectView.setOnClickListener(null);
    timeSelectView = null;
  }
}
