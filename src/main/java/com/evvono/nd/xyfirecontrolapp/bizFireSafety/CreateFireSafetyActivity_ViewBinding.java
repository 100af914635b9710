/*
 * ButterKnife binding for CreateFireSafetyActivity, which ButterKnife.bind(this) in BaseActivity
 * locates by class name. The constructor looks up each bound view in the window's decor view and
 * assigns it to the activity's package-private fields. It sends clicks on the four clickable views
 * to onClick through one debounced listener. unbind reverses this by nulling the fields and
 * removing the listeners, and it may run only once.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class CreateFireSafetyActivity_ViewBinding implements Unbinder {
  private CreateFireSafetyActivity target;
  private View viewCreateFireSafetyProjectTxt;
  private View viewCreateFireSafetyTemplateTxt;
  private View viewCreateFireSafetyTimeTxt;
  private View viewCreateFireSafetyCommitBtn;

  public CreateFireSafetyActivity_ViewBinding(CreateFireSafetyActivity target) {
    // Without an explicit root, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateFireSafetyActivity_ViewBinding(CreateFireSafetyActivity target, View source) {
    this.target = target;
    // One debounced listener is shared by all four views; it forwards the clicked view so onClick
    // can switch on its id.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.createFireSafety_project_layout = Utils.findRequiredViewAsType(source, R.id.createFireSafety_project_layout, "field 'createFireSafety_project_layout'", LinearLayout.class);
    target.createFireSafety_template_layout = Utils.findRequiredViewAsType(source, R.id.createFireSafety_template_layout, "field 'createFireSafety_template_layout'", LinearLayout.class);
    target.createFireSafety_name_edit = Utils.findRequiredViewAsType(source, R.id.createFireSafety_name_edit, "field 'createFireSafety_name_edit'", EditText.class);
    target.createFireSafety_period_edit = Utils.findRequiredViewAsType(source, R.id.createFireSafety_period_edit, "field 'createFireSafety_period_edit'", EditText.class);
    target.createFireSafety_explain_edit = Utils.findRequiredViewAsType(source, R.id.createFireSafety_explain_edit, "field 'createFireSafety_explain_edit'", EditText.class);
    // Clickable views are kept in fields so unbind can remove their listeners.
    viewCreateFireSafetyProjectTxt = Utils.findRequiredView(source, R.id.createFireSafety_project_txt, "field 'createFireSafety_project_txt' and method 'onClick'");
    target.createFireSafety_project_txt = Utils.castView(viewCreateFireSafetyProjectTxt, R.id.createFireSafety_project_txt, "field 'createFireSafety_project_txt'", TextView.class);
    viewCreateFireSafetyProjectTxt.setOnClickListener(clickListener);
    viewCreateFireSafetyTemplateTxt = Utils.findRequiredView(source, R.id.createFireSafety_template_txt, "field 'createFireSafety_template_txt' and method 'onClick'");
    target.createFireSafety_template_txt = Utils.castView(viewCreateFireSafetyTemplateTxt, R.id.createFireSafety_template_txt, "field 'createFireSafety_template_txt'", TextView.class);
    viewCreateFireSafetyTemplateTxt.setOnClickListener(clickListener);
    viewCreateFireSafetyTimeTxt = Utils.findRequiredView(source, R.id.createFireSafety_time_txt, "field 'createFireSafety_time_txt' and method 'onClick'");
    target.createFireSafety_time_txt = Utils.castView(viewCreateFireSafetyTimeTxt, R.id.createFireSafety_time_txt, "field 'createFireSafety_time_txt'", TextView.class);
    viewCreateFireSafetyTimeTxt.setOnClickListener(clickListener);
    // The commit button has no field in the activity, so only its click is wired.
    viewCreateFireSafetyCommitBtn = Utils.findRequiredView(source, R.id.createFireSafety_commit_btn, "method 'onClick'");
    viewCreateFireSafetyCommitBtn.setOnClickListener(clickListener);
  }

  @Override
  public void unbind() {
    CreateFireSafetyActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createFireSafety_project_layout = null;
    target.createFireSafety_project_txt = null;
    target.createFireSafety_template_layout = null;
    target.createFireSafety_template_txt = null;
    target.createFireSafety_name_edit = null;
    target.createFireSafety_time_txt = null;
    target.createFireSafety_period_edit = null;
    target.createFireSafety_explain_edit = null;
    // Listeners are removed so the views no longer call into the activity after unbind.
    viewCreateFireSafetyProjectTxt.setOnClickListener(null);
    viewCreateFireSafetyProjectTxt = null;
    viewCreateFireSafetyTemplateTxt.setOnClickListener(null);
    viewCreateFireSafetyTemplateTxt = null;
    viewCreateFireSafetyTimeTxt.setOnClickListener(null);
    viewCreateFireSafetyTimeTxt = null;
    viewCreateFireSafetyCommitBtn.setOnClickListener(null);
    viewCreateFireSafetyCommitBtn = null;
  }
}
