/*
 * Looks up the create-work-order screen's views in the given source and assigns them to the
 * activity's fields. The four selector texts and the commit button each get their own debouncing
 * listener, which passes the clicked view on to the activity's onClick. The cards, the image
 * recycler, the content edit and the device-tag views are only assigned, with no listener. The
 * clickable views are also kept in fields here so unbind() can detach their listeners after it has
 * nulled the activity's fields.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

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

/**
 * Binds the views and click handlers of CreateWorkOrderActivity; unbind() may run only once.
 */
public class CreateWorkOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the binding is spent.
   */
  private CreateWorkOrderActivity target;

  /**
   * One field per clickable view, kept because the activity's own fields are nulled before the
   * listeners are removed.
   */
  private View createWorkOrder_project_txtView;
  private View createWorkOrder_sys_txtView;
  private View createWorkOrder_equip_txtView;
  private View createWorkOrder_company_txtView;
  private View workOrder_commitToUp_btnView;

  public CreateWorkOrderActivity_ViewBinding(CreateWorkOrderActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be in the activity's
    // current content; call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CreateWorkOrderActivity_ViewBinding(final CreateWorkOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped first, so the same reference can be cast into
    // the field and then given the listener.
    View view;
    // Throws if the card is absent from the layout or is not a CardView, naming the field in the
    // message.
    target.createWorkOrder_project_card = Utils.findRequiredViewAsType(source, R.id.createWorkOrder_project_card, "field 'createWorkOrder_project_card'", CardView.class);
    view = Utils.findRequiredView(source, R.id.createWorkOrder_project_txt, "field 'createWorkOrder_project_txt' and method 'onClick'");
    target.createWorkOrder_project_txt = Utils.castView(view, R.id.createWorkOrder_project_txt, "field 'createWorkOrder_project_txt'", TextView.class);
    createWorkOrder_project_txtView = view;
    // Each clickable view gets its own listener instance; all of them forward the clicked view to
    // the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.createWorkOrder_sys_card = Utils.findRequiredViewAsType(source, R.id.createWorkOrder_sys_card, "field 'createWorkOrder_sys_card'", CardView.class);
    // Same pattern for the system selector: a lookup failure message names both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.createWorkOrder_sys_txt, "field 'createWorkOrder_sys_txt' and method 'onClick'");
    target.createWorkOrder_sys_txt = Utils.castView(view, R.id.createWorkOrder_sys_txt, "field 'createWorkOrder_sys_txt'", TextView.class);
    createWorkOrder_sys_txtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.createWorkOrder_equip_card = Utils.findRequiredViewAsType(source, R.id.createWorkOrder_equip_card, "field 'createWorkOrder_equip_card'", CardView.class);
    view = Utils.findRequiredView(source, R.id.createWorkOrder_equip_txt, "field 'createWorkOrder_equip_txt' and method 'onClick'");
    target.createWorkOrder_equip_txt = Utils.castView(view, R.id.createWorkOrder_equip_txt, "field 'createWorkOrder_equip_txt'", TextView.class);
    createWorkOrder_equip_txtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only assigned; unbind() nulls it but has no listener to clear.
    target.createWorkOrder_upImage_recycler = Utils.findRequiredViewAsType(source, R.id.createWorkOrder_upImage_recycler, "field 'createWorkOrder_upImage_recycler'", RecyclerView.class);
    target.createWorkOrder_company_card = Utils.findRequiredViewAsType(source, R.id.createWorkOrder_company_card, "field 'createWorkOrder_company_card'", CardView.class);
    view = Utils.findRequiredView(source, R.id.createWorkOrder_company_txt, "field 'createWorkOrder_company_txt' and method 'onClick'");
    target.createWorkOrder_company_txt = Utils.castView(view, R.id.createWorkOrder_company_txt, "field 'createWorkOrder_company_txt'", TextView.class);
    createWorkOrder_company_txtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workOrder_content_edit = Utils.findRequiredViewAsType(source, R.id.workOrder_content_edit, "field 'workOrder_content_edit'", EditText.class);
    // The commit button is bound like the selectors; its debouncing listener drops a tap that
    // follows another too closely, so a double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.workOrder_commitToUp_btn, "field 'workOrder_commitToUp_btn' and method 'onClick'");
    target.workOrder_commitToUp_btn = Utils.castView(view, R.id.workOrder_commitToUp_btn, "field 'workOrder_commitToUp_btn'", Button.class);
    workOrder_commitToUp_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workOrder_content_layout = Utils.findRequiredViewAsType(source, R.id.workOrder_content_layout, "field 'workOrder_content_layout'", LinearLayout.class);
    // From here on, the device-tag views are plain field assignments. A missing id among them
    // throws from the constructor, which leaves the earlier fields assigned and no binding
    // returned.
    target.device_tag_layout = Utils.findRequiredViewAsType(source, R.id.device_tag_layout, "field 'device_tag_layout'", LinearLayout.class);
    target.device_tag_img = Utils.findRequiredViewAsType(source, R.id.device_tag_img, "field 'device_tag_img'", ImageView.class);
    target.device_tagState_txt = Utils.findRequiredViewAsType(source, R.id.device_tagState_txt, "field 'device_tagState_txt'", TextView.class);
    target.device_tagName_txt = Utils.findRequiredViewAsType(source, R.id.device_tagName_txt, "field 'device_tagName_txt'", TextView.class);
    target.device_tagMsg_txt = Utils.findRequiredViewAsType(source, R.id.device_tagMsg_txt, "field 'device_tagMsg_txt'", TextView.class);
    target.device_tagLocal_txt = Utils.findRequiredViewAsType(source, R.id.device_tagLocal_txt, "field 'device_tagLocal_txt'", TextView.class);
    target.device_alarmValue_txt = Utils.findRequiredViewAsType(source, R.id.device_alarmValue_txt, "field 'device_alarmValue_txt'", TextView.class);
    target.device_eventType_txt = Utils.findRequiredViewAsType(source, R.id.device_eventType_txt, "field 'device_eventType_txt'", TextView.class);
    target.device_alarmTime_txt = Utils.findRequiredViewAsType(source, R.id.device_alarmTime_txt, "field 'device_alarmTime_txt'", TextView.class);
    target.normal_site_card = Utils.findRequiredViewAsType(source, R.id.normal_site_card, "field 'normal_site_card'", CardView.class);
  }

  @Override
  public void unbind() {
    CreateWorkOrderActivity target = this.target;
    // A second call throws rather than touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound; the activity must not read them after this
    // point.
    target.createWorkOrder_project_card = null;
    target.createWorkOrder_project_txt = null;
    target.createWorkOrder_sys_card = null;
    target.createWorkOrder_sys_txt = null;
    target.createWorkOrder_equip_card = null;
    target.createWorkOrder_equip_txt = null;
    target.createWorkOrder_upImage_recycler = null;
    target.createWorkOrder_company_card = null;
    target.createWorkOrder_company_txt = null;
    target.workOrder_content_edit = null;
    target.workOrder_commitToUp_btn = null;
    target.workOrder_content_layout = null;
    target.device_tag_layout = null;
    target.device_tag_img = null;
    target.device_tagState_txt = null;
    target.device_tagName_txt = null;
    target.device_tagMsg_txt = null;
    target.device_tagLocal_txt = null;
    target.device_alarmValue_txt = null;
    target.device_eventType_txt = null;
    target.device_alarmTime_txt = null;
    target.normal_site_card = null;

    // Detaching each listener drops its reference to the activity; then the view reference itself
    // is released.
    createWorkOrder_project_txtView.setOnClickListener(null);
    createWorkOrder_project_txtView = null;
    createWorkOrder_sys_txtView.setOnClickListener(null);
    createWorkOrder_sys_txtView = null;
    createWorkOrder_equip_txtView.setOnClickListener(null);
    createWorkOrder_equip_txtView = null;
    createWorkOrder_company_txtView.setOnClickListener(null);
    createWorkOrder_company_txtView = null;
    workOrder_commitToUp_btnView.setOnClickListener(null);
    workOrder_commitToUp_btnView = null;
  }
}
