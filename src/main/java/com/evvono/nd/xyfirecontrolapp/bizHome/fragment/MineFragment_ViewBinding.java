/*
 * Binds MineFragment's annotated fields to views found in a source view and routes clicks on nine
 * views to MineFragment.onClick. The constructor looks up each required view and casts it to its
 * field type. For each clickable view it also keeps a private reference and sets a
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind must run at most once: it
 * nulls the fragment's fields, then detaches the listeners through the saved references.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Saved views let unbind remove listeners even after the fragment's own fields are nulled.
   */
  private View accountLayoutView;
  private View workLogLayoutView;
  private View msgCenterLayoutView;
  private View mailListLayoutView;
  private View accountSetLayoutView;
  private View syssetLayoutView;
  private View helpLayoutView;
  private View aboutLayoutView;
  private View logoutBtnView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source. The
    // description string only feeds that message.
    view = Utils.findRequiredView(source, R.id.mine_account_layout, "field 'mine_account_layout' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, naming the field in the message.
    target.mine_account_layout = Utils.castView(view, R.id.mine_account_layout, "field 'mine_account_layout'", LinearLayout.class);
    accountLayoutView = view;
    // The listener captures the final target parameter, not this.target, so it would still reach
    // the fragment after unbind. That is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step and keep no saved reference.
    target.main_head_img = Utils.findRequiredViewAsType(source, R.id.main_head_img, "field 'main_head_img'", CircleImageView.class);
    target.mine_uCompany_txt = Utils.findRequiredViewAsType(source, R.id.mine_uCompany_txt, "field 'mine_uCompany_txt'", TextView.class);
    target.mine_uName_txt = Utils.findRequiredViewAsType(source, R.id.mine_uName_txt, "field 'mine_uName_txt'", TextView.class);
    target.mine_uPhone_txt = Utils.findRequiredViewAsType(source, R.id.mine_uPhone_txt, "field 'mine_uPhone_txt'", TextView.class);
    target.mine_uPost_txt = Utils.findRequiredViewAsType(source, R.id.mine_uPost_txt, "field 'mine_uPost_txt'", TextView.class);
    // The same find, cast, save and listen steps repeat for each remaining clickable view. Each
    // listener passes the clicked view on, so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.mine_workLog_layout, "field 'mine_workLog_layout' and method 'onClick'");
    target.mine_workLog_layout = Utils.castView(view, R.id.mine_workLog_layout, "field 'mine_workLog_layout'", LinearLayout.class);
    workLogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_msgCenter_layout, "field 'mine_msgCenter_layout' and method 'onClick'");
    target.mine_msgCenter_layout = Utils.castView(view, R.id.mine_msgCenter_layout, "field 'mine_msgCenter_layout'", LinearLayout.class);
    msgCenterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mailList_layout, "field 'mine_mailList_layout' and method 'onClick'");
    target.mine_mailList_layout = Utils.castView(view, R.id.mine_mailList_layout, "field 'mine_mailList_layout'", LinearLayout.class);
    mailListLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_accountSet_layout, "field 'mine_accountSet_layout' and method 'onClick'");
    target.mine_accountSet_layout = Utils.castView(view, R.id.mine_accountSet_layout, "field 'mine_accountSet_layout'", LinearLayout.class);
    accountSetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sysset_layout, "field 'mine_sysset_layout' and method 'onClick'");
    target.mine_sysset_layout = Utils.castView(view, R.id.mine_sysset_layout, "field 'mine_sysset_layout'", LinearLayout.class);
    syssetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_help_layout, "field 'mine_help_layout' and method 'onClick'");
    target.mine_help_layout = Utils.castView(view, R.id.mine_help_layout, "field 'mine_help_layout'", LinearLayout.class);
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_layout, "field 'mine_about_layout' and method 'onClick'");
    target.mine_about_layout = Utils.castView(view, R.id.mine_about_layout, "field 'mine_about_layout'", LinearLayout.class);
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_logout_btn, "field 'main_logout_btn' and method 'onClick'");
    // The logout entry is cast to Button rather than LinearLayout, matching its field type.
    target.main_logout_btn = Utils.castView(view, R.id.main_logout_btn, "field 'main_logout_btn'", Button.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable after this.target is cleared on the next lines.
    MineFragment target = this.target;
    // A second call fails fast because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy, so a destroyed
    // view is not held while the fragment lives on.
    target.mine_account_layout = null;
    target.main_head_img = null;
    target.mine_uCompany_txt = null;
    target.mine_uName_txt = null;
    target.mine_uPhone_txt = null;
    target.mine_uPost_txt = null;
    target.mine_workLog_layout = null;
    target.mine_msgCenter_layout = null;
    target.mine_mailList_layout = null;
    target.mine_accountSet_layout = null;
    target.mine_sysset_layout = null;
    target.mine_help_layout = null;
    target.mine_about_layout = null;
    target.main_logout_btn = null;

    // Listeners are removed through the saved views, since the fragment's fields were already
    // nulled above.
    accountLayoutView.setOnClickListener(null);
    accountLayoutView = null;
    workLogLayoutView.setOnClickListener(null);
    workLogLayoutView = null;
    msgCenterLayoutView.setOnClickListener(null);
    msgCenterLayoutView = null;
    mailListLayoutView.setOnClickListener(null);
    mailListLayoutView = null;
    accountSetLayoutView.setOnClickListener(null);
    accountSetLayoutView = null;
    syssetLayoutView.setOnClickListener(null);
    syssetLayoutView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
  }
}
