/*
 * Connects MainCompanyActivity's ViewPager and BottomBarLayout fields to views found by id, and
 * clears them again on unbind.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;
import com.evvono.nd.xyfirecontrolapp.R;

public class MainCompanyActivity_ViewBinding implements Unbinder {
  private MainCompanyActivity target;

  public MainCompanyActivity_ViewBinding(MainCompanyActivity target) {
    // The one-argument form searches the activity window's decor view, so both views must already
    // be in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainCompanyActivity_ViewBinding(MainCompanyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type.
    target.company_home_vPage = Utils.findRequiredViewAsType(source, R.id.company_home_vPage, "field 'company_home_vPage'", ViewPager.class);
    target.mainCompany_bottomBar_layout = Utils.findRequiredViewAsType(source, R.id.mainCompany_bottomBar_layout, "field 'mainCompany_bottomBar_layout'", BottomBarLayout.class);
  }

  @Override
  public void unbind() {
    MainCompanyActivity target = this.target;
    // A second unbind throws because target is cleared on the first call. Nulling the fields
    // afterwards leaves the activity holding no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_home_vPage = null;
    target.mainCompany_bottomBar_layout = null;
  }
}
