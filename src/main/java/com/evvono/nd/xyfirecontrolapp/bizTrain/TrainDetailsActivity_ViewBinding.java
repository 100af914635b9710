/*
 * Looks up every view that TrainDetailsActivity declares with @BindView in a given view tree,
 * writes each one into the matching field, and routes the finish button's clicks to the activity's
 * onClick. unbind reverses this by nulling the same fields and removing the click listener. The
 * constructor must run after the activity's layout is in place, and the activity's bound fields
 * are null once unbind has run.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

/**
 * Binds the views and click handlers of TrainDetailsActivity; unbind() may run only once.
 */
public class TrainDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as already released.
   */
  private TrainDetailsActivity target;

  /**
   * Kept separately because unbind nulls the target's button field but still needs the view to
   * detach its listener.
   */
  private View trainDetails_finish_btnView;

  public TrainDetailsActivity_ViewBinding(TrainDetailsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TrainDetailsActivity_ViewBinding(final TrainDetailsActivity target, View source) {
    this.target = target;

    // Holds the button view between finding it and casting it, because that one view gets both a
    // field and a listener.
    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain every one of these ids.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.trainDetails_theme_txt = Utils.findRequiredViewAsType(source, R.id.trainDetails_theme_txt, "field 'trainDetails_theme_txt'", TextView.class);
    target.trainDetails_state_txt = Utils.findRequiredViewAsType(source, R.id.trainDetails_state_txt, "field 'trainDetails_state_txt'", TextView.class);
    target.trainDetails_No_txt = Utils.findRequiredViewAsType(source, R.id.trainDetails_No_txt, "field 'trainDetails_No_txt'", TextView.class);
    target.trainDetails_project_txt = Utils.findRequiredViewAsType(source, R.id.trainDetails_project_txt, "field 'trainDetails_project_txt'", TextView.class);
    target.trainDetails_type_txt = Utils.findRequiredViewAsType(source, R.id.trainDetails_type_txt, "field 'trainDetails_type_txt'", TextView.class);
    target.trainDetails_originator_txt = Utils.findRequiredViewAsType(source, R.id.trainDetails_originator_txt, "field 'trainDetails_originator_txt'", TextView.class);
    target.trainDetails_time_txt = Utils.findRequiredViewAsType(source, R.id.trainDetails_time_txt, "field 'trainDetails_time_txt'", TextView.class);
    target.trainDetails_content_txt = Utils.findRequiredViewAsType(source, R.id.trainDetails_content_txt, "field 'trainDetails_content_txt'", TextView.class);
    target.trainDetails_finish_layout = Utils.findRequiredViewAsType(source, R.id.trainDetails_finish_layout, "field 'trainDetails_finish_layout'", LinearLayout.class);
    target.trainDetails_finishTime_txt = Utils.findRequiredViewAsType(source, R.id.trainDetails_finishTime_txt, "field 'trainDetails_finishTime_txt'", TextView.class);
    target.trainDetails_completion_txt = Utils.findRequiredViewAsType(source, R.id.trainDetails_completion_txt, "field 'trainDetails_completion_txt'", TextView.class);
    target.trainDetails_img_recycler = Utils.findRequiredViewAsType(source, R.id.trainDetails_img_recycler, "field 'trainDetails_img_recycler'", RecyclerView.class);
    target.trainDetails_summary_layout = Utils.findRequiredViewAsType(source, R.id.trainDetails_summary_layout, "field 'trainDetails_summary_layout'", LinearLayout.class);
    target.trainDetails_summary_edit = Utils.findRequiredViewAsType(source, R.id.trainDetails_summary_edit, "field 'trainDetails_summary_edit'", EditText.class);
    target.trainDetails_upImage_recycler = Utils.findRequiredViewAsType(source, R.id.trainDetails_upImage_recycler, "field 'trainDetails_upImage_recycler'", RecyclerView.class);
    // The lookup and the cast are split so the raw view can also take the click listener; the
    // description string names both the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.trainDetails_finish_btn, "field 'trainDetails_finish_btn' and method 'onClick'");
    target.trainDetails_finish_btn = Utils.castView(view, R.id.trainDetails_finish_btn, "field 'trainDetails_finish_btn'", Button.class);
    trainDetails_finish_btnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap on the finish button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not the field, so the listener keeps
        // calling the activity after unbind nulls the field; it is removed there instead.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above instead of running
    // twice.
    this.target = null;

    target.progress_layout = null;
    target.trainDetails_theme_txt = null;
    target.trainDetails_state_txt = null;
    target.trainDetails_No_txt = null;
    target.trainDetails_project_txt = null;
    target.trainDetails_type_txt = null;
    target.trainDetails_originator_txt = null;
    target.trainDetails_time_txt = null;
    target.trainDetails_content_txt = null;
    target.trainDetails_finish_layout = null;
    target.trainDetails_finishTime_txt = null;
    target.trainDetails_completion_txt = null;
    target.trainDetails_img_recycler = null;
    target.trainDetails_summary_layout = null;
    target.trainDetails_summary_edit = null;
    target.trainDetails_upImage_recycler = null;
    target.trainDetails_finish_btn = null;

    // Detaching the listener stops clicks from reaching the activity after its fields have been
    // nulled.
    trainDetails_finish_btnView.setOnClickListener(null);
    trainDetails_finish_btnView = null;
  }
}
