/*
 * Binds FireSafetyResultActivity's text, edit and list views to its fields and sends taps on the
 * commit button to the activity's onClick. The constructor finds each required view under the
 * given root and fails if an id is missing or the view has the wrong type. It then attaches one
 * debounced listener to the commit button. unbind must be called exactly once, later, to null
 * every field and detach that listener; a second call throws.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class FireSafetyResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private FireSafetyResultActivity target;
  /**
   * Kept only so unbind can detach the click listener, since the commit button has no field on the
   * target.
   */
  private View viewFireSafetyResultCommitBtn;

  public FireSafetyResultActivity_ViewBinding(FireSafetyResultActivity target) {
    // Uses the activity's decor view as the root for every lookup, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FireSafetyResultActivity_ViewBinding(FireSafetyResultActivity target, View source) {
    this.target = target;
    // A single debounced listener passes the tapped view to the activity's onClick, so onClick can
    // switch on its id, and rapid repeat taps are suppressed.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    // Each lookup throws if the id is absent from the layout or the view is not of the named
    // class; the quoted string names the field in that error.
    target.fireSafetyResult_name_txt = Utils.findRequiredViewAsType(source, R.id.fireSafetyResult_name_txt, "field 'fireSafetyResult_name_txt'", TextView.class);
    target.fireSafetyResult_situation_edit = Utils.findRequiredViewAsType(source, R.id.fireSafetyResult_situation_edit, "field 'fireSafetyResult_situation_edit'", EditText.class);
    target.fireSafetyResult_oldImg_recycler = Utils.findRequiredViewAsType(source, R.id.fireSafetyResult_oldImg_recycler, "field 'fireSafetyResult_oldImg_recycler'", RecyclerView.class);
    target.fireSafetyResult_img_recycler = Utils.findRequiredViewAsType(source, R.id.fireSafetyResult_img_recycler, "field 'fireSafetyResult_img_recycler'", RecyclerView.class);
    target.fireSafetyResult_measures_edit = Utils.findRequiredViewAsType(source, R.id.fireSafetyResult_measures_edit, "field 'fireSafetyResult_measures_edit'", EditText.class);
    target.fireSafetyResult_oldEndImg_recycler = Utils.findRequiredViewAsType(source, R.id.fireSafetyResult_oldEndImg_recycler, "field 'fireSafetyResult_oldEndImg_recycler'", RecyclerView.class);
    target.fireSafetyResult_endImg_recycler = Utils.findRequiredViewAsType(source, R.id.fireSafetyResult_endImg_recycler, "field 'fireSafetyResult_endImg_recycler'", RecyclerView.class);
    target.fireSafetyResult_remark_edit = Utils.findRequiredViewAsType(source, R.id.fireSafetyResult_remark_edit, "field 'fireSafetyResult_remark_edit'", EditText.class);
    // Found as a plain View because only its click is bound, and the description names the method
    // rather than a field.
    viewFireSafetyResultCommitBtn = Utils.findRequiredView(source, R.id.fireSafetyResult_commit_btn, "method 'onClick'");
    viewFireSafetyResultCommitBtn.setOnClickListener(clickListener);
  }

  @Override
  public void unbind() {
    FireSafetyResultActivity target = this.target;
    // Fails on a second unbind, because the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fireSafetyResult_name_txt = null;
    target.fireSafetyResult_situation_edit = null;
    target.fireSafetyResult_oldImg_recycler = null;
    target.fireSafetyResult_img_recycler = null;
    target.fireSafetyResult_measures_edit = null;
    target.fireSafetyResult_oldEndImg_recycler = null;
    target.fireSafetyResult_endImg_recycler = null;
    target.fireSafetyResult_remark_edit = null;
    // The listener is removed before the reference is dropped, because the listener's closure
    // captures the activity.
    viewFireSafetyResultCommitBtn.setOnClickListener(null);
    viewFireSafetyResultCommitBtn = null;
  }
}
