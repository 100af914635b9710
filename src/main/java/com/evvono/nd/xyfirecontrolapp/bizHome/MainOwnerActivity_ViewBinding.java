/*
 * Connects MainOwnerActivity's ViewPager and BottomBarLayout fields to views found by id, and
 * nulls them again on unbind.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;
import com.evvono.nd.xyfirecontrolapp.R;

public class MainOwnerActivity_ViewBinding implements Unbinder {
  private MainOwnerActivity target;

  public MainOwnerActivity_ViewBinding(MainOwnerActivity target) {
    // The one-argument form looks up views under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainOwnerActivity_ViewBinding(MainOwnerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has a different type.
    target.owner_home_vPage = Utils.findRequiredViewAsType(source, R.id.owner_home_vPage, "field 'owner_home_vPage'", ViewPager.class);
    target.mainOwner_bottomBar_layout = Utils.findRequiredViewAsType(source, R.id.mainOwner_bottomBar_layout, "field 'mainOwner_bottomBar_layout'", BottomBarLayout.class);
  }

  @Override
  public void unbind() {
    MainOwnerActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw. The view fields are then
    // nulled so the activity drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.owner_home_vPage = null;
    target.mainOwner_bottomBar_layout = null;
  }
}
