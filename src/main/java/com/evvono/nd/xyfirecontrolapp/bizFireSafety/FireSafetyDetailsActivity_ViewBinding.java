/*
 * Binds FireSafetyDetailsActivity's views for ButterKnife. The constructor looks up each required
 * view in the source tree and casts it into the activity's field. It also wires the next button to
 * onClick through a debouncing listener. unbind reverses this by nulling every field and detaching
 * that listener. The one-argument constructor binds against the window's decor view, so the
 * content view must already be set.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class FireSafetyDetailsActivity_ViewBinding implements Unbinder {
  private FireSafetyDetailsActivity target;
  /**
   * Kept separately so unbind can remove the click listener after the activity's field is nulled.
   */
  private View viewFireSafetyNextBtn;

  public FireSafetyDetailsActivity_ViewBinding(FireSafetyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FireSafetyDetailsActivity_ViewBinding(FireSafetyDetailsActivity target, View source) {
    this.target = target;
    // Debouncing ignores a tap that follows another too closely, which limits duplicate start or
    // finish requests.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, and
    // it names the field in the message.
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.fireSafety_prj_img = Utils.findRequiredViewAsType(source, R.id.fireSafety_prj_img, "field 'fireSafety_prj_img'", ImageView.class);
    target.fireSafety_name_txt = Utils.findRequiredViewAsType(source, R.id.fireSafety_name_txt, "field 'fireSafety_name_txt'", TextView.class);
    target.fireSafety_state_txt = Utils.findRequiredViewAsType(source, R.id.fireSafety_state_txt, "field 'fireSafety_state_txt'", TextView.class);
    target.fireSafety_info_txt = Utils.findRequiredViewAsType(source, R.id.fireSafety_info_txt, "field 'fireSafety_info_txt'", TextView.class);
    target.fireSafety_task_recycler = Utils.findRequiredViewAsType(source, R.id.fireSafety_task_recycler, "field 'fireSafety_task_recycler'", RecyclerView.class);
    viewFireSafetyNextBtn = Utils.findRequiredView(source, R.id.fireSafety_next_btn, "field 'fireSafety_next_btn' and method 'onClick'");
    target.fireSafety_next_btn = Utils.castView(viewFireSafetyNextBtn, R.id.fireSafety_next_btn, "field 'fireSafety_next_btn'", Button.class);
    viewFireSafetyNextBtn.setOnClickListener(clickListener);
  }

  @Override
  public void unbind() {
    FireSafetyDetailsActivity target = this.target;
    // A second unbind fails loudly instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so the check above catches every later call.
    this.target = null;

    target.progress_layout = null;
    target.fireSafety_prj_img = null;
    target.fireSafety_name_txt = null;
    target.fireSafety_state_txt = null;
    target.fireSafety_info_txt = null;
    target.fireSafety_task_recycler = null;
    target.fireSafety_next_btn = null;
    viewFireSafetyNextBtn.setOnClickListener(null);
    viewFireSafetyNextBtn = null;
  }
}
