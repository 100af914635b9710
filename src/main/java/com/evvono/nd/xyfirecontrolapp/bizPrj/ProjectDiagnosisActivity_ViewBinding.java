/*
 * Connects ProjectDiagnosisActivity's annotated view fields to the views in its layout and routes
 * clicks on the start button to the activity's onClick; unbind reverses this. The one-argument
 * constructor searches from the window's decor view, so the activity's content view must already
 * be set when it runs.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class ProjectDiagnosisActivity_ViewBinding implements Unbinder {
  private ProjectDiagnosisActivity target;
  private View viewPrjDiagnosisStartBtn;

  public ProjectDiagnosisActivity_ViewBinding(ProjectDiagnosisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDiagnosisActivity_ViewBinding(ProjectDiagnosisActivity target, View source) {
    this.target = target;
    // A single debouncing listener forwards to target.onClick; ButterKnife's
    // DebouncingOnClickListener ignores further clicks until the first one has been handled on the
    // main thread.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.prjDiagnosis_score_txt = Utils.findRequiredViewAsType(source, R.id.prjDiagnosis_score_txt, "field 'prjDiagnosis_score_txt'", TextView.class);
    target.diagnosis_recycler = Utils.findRequiredViewAsType(source, R.id.diagnosis_recycler, "field 'diagnosis_recycler'", RecyclerView.class);
    // The start button is looked up once as a plain View and kept in a field so unbind can later
    // detach its listener; castView then checks that it is a Button. A missing id or a wrong type
    // throws rather than leaving the field null.
    viewPrjDiagnosisStartBtn = Utils.findRequiredView(source, R.id.prjDiagnosis_start_btn, "field 'prjDiagnosis_start_btn' and method 'onClick'");
    target.prjDiagnosis_start_btn = Utils.castView(viewPrjDiagnosisStartBtn, R.id.prjDiagnosis_start_btn, "field 'prjDiagnosis_start_btn'", Button.class);
    viewPrjDiagnosisStartBtn.setOnClickListener(clickListener);
  }

  @Override
  public void unbind() {
    ProjectDiagnosisActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.prjDiagnosis_score_txt = null;
    target.prjDiagnosis_start_btn = null;
    target.diagnosis_recycler = null;
    viewPrjDiagnosisStartBtn.setOnClickListener(null);
    viewPrjDiagnosisStartBtn = null;
  }
}
