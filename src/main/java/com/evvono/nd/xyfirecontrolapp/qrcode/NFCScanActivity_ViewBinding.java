/*
 * Binds NFCScanActivity's tips label from the given root view and sends its clicks to onClick. It
 * keeps the view so unbind can detach the listener and clear the activity's field.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class NFCScanActivity_ViewBinding implements Unbinder {
  private NFCScanActivity target;

  /**
   * Holds the clicked view only so that unbind can remove its listener later.
   */
  private View view7f0903f9;

  public NFCScanActivity_ViewBinding(NFCScanActivity target) {
    // With no root given, views are looked up under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NFCScanActivity_ViewBinding(final NFCScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nfc_tips_txt, "field 'nfc_tips_txt' and method 'onClick'");
    target.nfc_tips_txt = Utils.castView(view, R.id.nfc_tips_txt, "field 'nfc_tips_txt'", TextView.class);
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NFCScanActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nfc_tips_txt = null;

    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
  }
}
