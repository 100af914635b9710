/*
 * Binds the inspection-item commit screen's views for ButterKnife. The constructor looks up each
 * required view by id in the source view, casts it and assigns it to the activity's field. It
 * attaches debouncing listeners to both commit buttons that forward to the activity's onClick.
 * unbind reverses this and can be called only once.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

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

public class InspectTaskItemAbnormalActivity_ViewBinding implements Unbinder {
  private InspectTaskItemAbnormalActivity target;

  /**
   * Button views are kept so unbind can detach their listeners after the activity's fields are
   * cleared.
   */
  private View commitNormalView;
  private View commitAbnormalView;

  public InspectTaskItemAbnormalActivity_ViewBinding(InspectTaskItemAbnormalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public InspectTaskItemAbnormalActivity_ViewBinding(final InspectTaskItemAbnormalActivity target,
      View source) {
    this.target = target;

    target.inspectItem_itemName_txt = Utils.findRequiredViewAsType(source, R.id.inspectItem_itemName_txt, "field 'inspectItem_itemName_txt'", TextView.class);
    target.inspectItem_itemRule_txt = Utils.findRequiredViewAsType(source, R.id.inspectItem_itemRule_txt, "field 'inspectItem_itemRule_txt'", TextView.class);
    target.inspectItem_content_edit = Utils.findRequiredViewAsType(source, R.id.inspectItem_content_edit, "field 'inspectItem_content_edit'", EditText.class);
    target.inspectItem_beforeImg_layout = Utils.findRequiredViewAsType(source, R.id.inspectItem_beforeImg_layout, "field 'inspectItem_beforeImg_layout'", LinearLayout.class);
    target.inspectItem_beforeUpImage_recycler = Utils.findRequiredViewAsType(source, R.id.inspectItem_beforeUpImage_recycler, "field 'inspectItem_beforeUpImage_recycler'", RecyclerView.class);
    target.inspectItem_upImage_recycler = Utils.findRequiredViewAsType(source, R.id.inspectItem_upImage_recycler, "field 'inspectItem_upImage_recycler'", RecyclerView.class);
    View view;
    // The description string goes into the exception message if the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.inspectItem_commitNormal_btn, "field 'inspectItem_commitNormal_btn' and method 'onClick'");
    target.inspectItem_commitNormal_btn = Utils.castView(view, R.id.inspectItem_commitNormal_btn, "field 'inspectItem_commitNormal_btn'", Button.class);
    commitNormalView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not start
    // two commits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inspectItem_commitAbnormal_btn, "field 'inspectItem_commitAbnormal_btn' and method 'onClick'");
    target.inspectItem_commitAbnormal_btn = Utils.castView(view, R.id.inspectItem_commitAbnormal_btn, "field 'inspectItem_commitAbnormal_btn'", Button.class);
    commitAbnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectTaskItemAbnormalActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inspectItem_itemName_txt = null;
    target.inspectItem_itemRule_txt = null;
    target.inspectItem_content_edit = null;
    target.inspectItem_beforeImg_layout = null;
    target.inspectItem_beforeUpImage_recycler = null;
    target.inspectItem_upImage_recycler = null;
    target.inspectItem_commitNormal_btn = null;
    target.inspectItem_commitAbnormal_btn = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer reference the activity.
    commitNormalView.setOnClickListener(null);
    commitNormalView = null;
    commitAbnormalView.setOnClickListener(null);
    commitAbnormalView = null;
  }
}
