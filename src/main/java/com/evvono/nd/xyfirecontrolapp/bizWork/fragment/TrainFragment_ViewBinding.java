/*
 * Binds a TrainFragment to its inflated layout. The constructor looks up eight views by id, stores
 * each one in the matching fragment field, and sends clicks on the project, state and time
 * selector texts to the fragment's single onClick. It also keeps the three clickable views so that
 * unbind can detach their listeners. unbind then nulls the fragment fields and can succeed only
 * once per binding.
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

public class TrainFragment_ViewBinding implements Unbinder {
  private TrainFragment target;

  /**
   * unbind nulls the fragment's fields before it detaches the listeners, so these separate
   * references are how it still reaches the three clickable views.
   */
  private View proSelectTxtView;
  private View stateSelectTxtView;
  private View timeSelectTxtView;

  public TrainFragment_ViewBinding(final TrainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing from the layout or has
    // another type, and the description string names the field in that message.
    target.prj_progress_layout = Utils.findRequiredViewAsType(source, R.id.prj_progress_layout, "field 'prj_progress_layout'", ProgressLayout.class);
    target.train_screen_layout = Utils.findRequiredViewAsType(source, R.id.train_screen_layout, "field 'train_screen_layout'", LinearLayout.class);
    // The raw view is fetched first because it is needed twice: cast for the typed fragment field,
    // and kept untyped for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.train_proSelect_txt, "field 'train_proSelect_txt' and method 'onClick'");
    target.train_proSelect_txt = Utils.castView(view, R.id.train_proSelect_txt, "field 'train_proSelect_txt'", TextView.class);
    proSelectTxtView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so one quick double tap does not
    // open two choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three selectors share one handler, and the fragment tells them apart by the id of
        // the clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_stateSelect_txt, "field 'train_stateSelect_txt' and method 'onClick'");
    target.train_stateSelect_txt = Utils.castView(view, R.id.train_stateSelect_txt, "field 'train_stateSelect_txt'", TextView.class);
    stateSelectTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_timeSelect_txt, "field 'train_timeSelect_txt' and method 'onClick'");
    target.train_timeSelect_txt = Utils.castView(view, R.id.train_timeSelect_txt, "field 'train_timeSelect_txt'", TextView.class);
    timeSelectTxtView = view;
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
    TrainFragment target = this.target;
    // target is cleared before anything else, so a second unbind call finds it null and throws
    // instead of running on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prj_progress_layout = null;
    target.train_screen_layout = null;
    target.train_proSelect_txt = null;
    target.train_stateSelect_txt = null;
    target.train_timeSelect_txt = null;
    target.list_progress_layout = null;
    target.refresh_layout = null;
    target.train_recycler = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer hold a reference to it.
    proSelectTxtView.setOnClickListener(null);
    proSelectTxtView = null;
    stateSelectTxtView.setOnClickListener(null);
    stateSelectTxtView = null;
    timeSelectTxtView.setOnClickListener(null);
    timeSelectTxtView = null;
  }
}
