/*
 * Connects CreateReformActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view by id under the source view, checks its type and
 * writes it into the activity. The project label and both submit buttons also get debounced
 * listeners that forward to onClick. unbind reverses this by clearing the fields and the three
 * listeners, and may be called only once.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class CreateReformActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private CreateReformActivity target;

  /**
   * Kept so unbind can detach the listener; view7f080487 and view7f080488 hold the two submit
   * buttons the same way.
   */
  private View view7f080140;

  private View view7f080487;

  private View view7f080488;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public CreateReformActivity_ViewBinding(CreateReformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateReformActivity_ViewBinding(final CreateReformActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.createReform_project_card = Utils.findRequiredViewAsType(source, R.id.createReform_project_card, "field 'createReform_project_card'", CardView.class);
    // The project label is both a bound field and a click source, so it is looked up once, cast,
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.createReform_project_txt, "field 'createReform_project_txt' and method 'onClick'");
    target.createReform_project_txt = Utils.castView(view, R.id.createReform_project_txt, "field 'createReform_project_txt'", TextView.class);
    view7f080140 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.normal_hidden_card = Utils.findRequiredViewAsType(source, R.id.normal_hidden_card, "field 'normal_hidden_card'", CardView.class);
    target.createReform_area_edit = Utils.findRequiredViewAsType(source, R.id.createReform_area_edit, "field 'createReform_area_edit'", EditText.class);
    target.createReform_info_edit = Utils.findRequiredViewAsType(source, R.id.createReform_info_edit, "field 'createReform_info_edit'", EditText.class);
    target.normal_site_card = Utils.findRequiredViewAsType(source, R.id.normal_site_card, "field 'normal_site_card'", CardView.class);
    target.device_tag_layout = Utils.findRequiredViewAsType(source, R.id.device_tag_layout, "field 'device_tag_layout'", LinearLayout.class);
    target.device_tag_img = Utils.findRequiredViewAsType(source, R.id.device_tag_img, "field 'device_tag_img'", ImageView.class);
    target.device_tagState_txt = Utils.findRequiredViewAsType(source, R.id.device_tagState_txt, "field 'device_tagState_txt'", TextView.class);
    target.device_tagName_txt = Utils.findRequiredViewAsType(source, R.id.device_tagName_txt, "field 'device_tagName_txt'", TextView.class);
    target.device_tagMsg_txt = Utils.findRequiredViewAsType(source, R.id.device_tagMsg_txt, "field 'device_tagMsg_txt'", TextView.class);
    target.device_tagLocal_txt = Utils.findRequiredViewAsType(source, R.id.device_tagLocal_txt, "field 'device_tagLocal_txt'", TextView.class);
    target.device_alarmValue_txt = Utils.findRequiredViewAsType(source, R.id.device_alarmValue_txt, "field 'device_alarmValue_txt'", TextView.class);
    target.device_eventType_txt = Utils.findRequiredViewAsType(source, R.id.device_eventType_txt, "field 'device_eventType_txt'", TextView.class);
    target.device_alarmTime_txt = Utils.findRequiredViewAsType(source, R.id.device_alarmTime_txt, "field 'device_alarmTime_txt'", TextView.class);
    target.createReform_upImage_recycler = Utils.findRequiredViewAsType(source, R.id.createReform_upImage_recycler, "field 'createReform_upImage_recycler'", RecyclerView.class);
    // Both submit buttons share onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.reform_commitByNow_btn, "field 'reform_commitByNow_btn' and method 'onClick'");
    target.reform_commitByNow_btn = Utils.castView(view, R.id.reform_commitByNow_btn, "field 'reform_commitByNow_btn'", Button.class);
    view7f080487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reform_commitToUp_btn, "field 'reform_commitToUp_btn' and method 'onClick'");
    target.reform_commitToUp_btn = Utils.castView(view, R.id.reform_commitToUp_btn, "field 'reform_commitToUp_btn'", Button.class);
    view7f080488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateReformActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.createReform_project_card = null;
    target.createReform_project_txt = null;
    target.normal_hidden_card = null;
    target.createReform_area_edit = null;
    target.createReform_info_edit = null;
    target.normal_site_card = null;
    target.device_tag_layout = null;
    target.device_tag_img = null;
    target.device_tagState_txt = null;
    target.device_tagName_txt = null;
    target.device_tagMsg_txt = null;
    target.device_tagLocal_txt = null;
    target.device_alarmValue_txt = null;
    target.device_eventType_txt = null;
    target.device_alarmTime_txt = null;
    target.createReform_upImage_recycler = null;
    target.reform_commitByNow_btn = null;
    target.reform_commitToUp_btn = null;

    // Detaching the listeners stops the views from holding the activity through the forwarding
    // lambdas.
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
    view7f080487.setOnClickListener(null);
    view7f080487 = null;
    view7f080488.setOnClickListener(null);
    view7f080488 = null;
  }
}
