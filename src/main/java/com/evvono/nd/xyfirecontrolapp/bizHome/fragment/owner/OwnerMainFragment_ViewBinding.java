/*
 * Wires an OwnerMainFragment to its inflated layout for ButterKnife. The constructor looks up each
 * required view by resource id, casts it into the matching fragment field, and attaches click
 * listeners that forward to the fragment's onClick. Every view that takes clicks is also kept in
 * this object's own fields, so unbind can remove its listener after clearing the fragment's
 * fields. The constructor must run before the fragment touches its view fields, and unbind may be
 * called only once; a second call throws.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.CircularProgressView;
import com.evvono.nd.xyfirecontrolapp.widget.MarqueeView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Implements Unbinder so the fragment can hold this object and release every binding through a
 * single unbind call.
 */
public class OwnerMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how unbind detects a repeated call.
   */
  private OwnerMainFragment target;

  /**
   * Each of the eight fields below keeps one clickable view only so unbind can clear its listener;
   * three of them, the count layouts, have no matching fragment field.
   */
  private View ownerMainTitleTxtView;
  private View companyMsgImgView;
  private View companyAddImgView;
  private View ownerPrjScoreLayoutView;
  private View alarmTotalTxtView;
  private View alarmNumLayoutView;
  private View faultNumLayoutView;
  private View otherNumLayoutView;

  /**
   * source is the root view searched by id, and target is final so the anonymous listeners can
   * call it. An id that is missing or of the wrong type makes the Utils lookups throw, and the
   * description string names the field in that error.
   */
  public OwnerMainFragment_ViewBinding(final OwnerMainFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a typed field and a listener.
    View view;
    target.owner_title_layout = Utils.findRequiredViewAsType(source, R.id.owner_title_layout, "field 'owner_title_layout'", RelativeLayout.class);
    // Clickable views take two steps: findRequiredView returns a plain View that is stored for
    // unbind and given a listener, then castView narrows it into the typed fragment field.
    view = Utils.findRequiredView(source, R.id.owner_main_title_txt, "field 'owner_main_title_txt' and method 'onClick'");
    target.owner_main_title_txt = Utils.castView(view, R.id.owner_main_title_txt, "field 'owner_main_title_txt'", TextView.class);
    ownerMainTitleTxtView = view;
    // DebouncingOnClickListener ignores further clicks, across all its instances, until the main
    // looper runs the re-enable task posted by the accepted click, so a fast double tap reaches
    // onClick once. Every clickable here shares target.onClick, which has to tell views apart by
    // p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_companyMsg_img, "field 'app_title_companyMsg_btn' and method 'onClick'");
    target.app_title_companyMsg_btn = Utils.castView(view, R.id.app_title_companyMsg_img, "field 'app_title_companyMsg_btn'", ImageView.class);
    companyMsgImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_companyAdd_img, "field 'app_title_companyAdd_btn' and method 'onClick'");
    target.app_title_companyAdd_btn = Utils.castView(view, R.id.app_title_companyAdd_img, "field 'app_title_companyAdd_btn'", ImageView.class);
    companyAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_ownerPrjScore_layout, "field 'main_ownerPrjScore_layout' and method 'onClick'");
    target.main_ownerPrjScore_layout = Utils.castView(view, R.id.main_ownerPrjScore_layout, "field 'main_ownerPrjScore_layout'", RelativeLayout.class);
    ownerPrjScoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are fetched straight into their typed fields with no listener, so nothing
    // is kept here for unbind.
    target.main_ownerPrjScore_pro = Utils.findRequiredViewAsType(source, R.id.main_ownerPrjScore_pro, "field 'main_ownerPrjScore_pro'", CircularProgressView.class);
    target.main_ownerPrjScore_txt = Utils.findRequiredViewAsType(source, R.id.main_ownerPrjScore_txt, "field 'main_ownerPrjScore_txt'", TextView.class);
    target.mainOwner_pro_layout = Utils.findRequiredViewAsType(source, R.id.mainOwner_pro_layout, "field 'mainOwner_pro_layout'", ProgressLayout.class);
    target.owner_smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.owner_smartRefreshLayout, "field 'owner_smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mainOwner_alarmTotal_txt, "field 'mainOwner_alarmTotal_txt' and method 'onClick'");
    target.mainOwner_alarmTotal_txt = Utils.castView(view, R.id.mainOwner_alarmTotal_txt, "field 'mainOwner_alarmTotal_txt'", TextView.class);
    alarmTotalTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainOwner_alarmNum_txt = Utils.findRequiredViewAsType(source, R.id.mainOwner_alarmNum_txt, "field 'mainOwner_alarmNum_txt'", TextView.class);
    target.mainOwner_faultNum_txt = Utils.findRequiredViewAsType(source, R.id.mainOwner_faultNum_txt, "field 'mainOwner_faultNum_txt'", TextView.class);
    target.mainOwner_otherNum_txt = Utils.findRequiredViewAsType(source, R.id.mainOwner_otherNum_txt, "field 'mainOwner_otherNum_txt'", TextView.class);
    target.owner_scorllmsg_layout = Utils.findRequiredViewAsType(source, R.id.owner_scorllmsg_layout, "field 'owner_scorllmsg_layout'", LinearLayout.class);
    target.owner_marqueeView = Utils.findRequiredViewAsType(source, R.id.owner_marqueeView, "field 'owner_marqueeView'", MarqueeView.class);
    target.mainOwner_menu_recycler = Utils.findRequiredViewAsType(source, R.id.mainOwner_menu_recycler, "field 'mainOwner_menu_recycler'", RecyclerView.class);
    target.real_alarm_banner = Utils.findRequiredViewAsType(source, R.id.real_alarm_banner, "field 'real_alarm_banner'", MZBannerView.class);
    target.mainOwner_work_title_recycler = Utils.findRequiredViewAsType(source, R.id.mainOwner_work_title_recycler, "field 'mainOwner_work_title_recycler'", RecyclerView.class);
    target.mainOwner_bottom_pro_layout = Utils.findRequiredViewAsType(source, R.id.mainOwner_bottom_pro_layout, "field 'mainOwner_bottom_pro_layout'", ProgressLayout.class);
    target.mainOwner_bottom_recycler = Utils.findRequiredViewAsType(source, R.id.mainOwner_bottom_recycler, "field 'mainOwner_bottom_recycler'", RecyclerView.class);
    // These three layouts are bound for clicks only: the fragment gets no field for them, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.mainOwner_alarmNum_layout, "method 'onClick'");
    alarmNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainOwner_faultNum_layout, "method 'onClick'");
    faultNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainOwner_otherNum_layout, "method 'onClick'");
    otherNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields, then detaches and drops each listener this binding set, so
   * neither the fragment nor this object keeps the old view hierarchy reachable.
   */
  @Override
  public void unbind() {
    OwnerMainFragment target = this.target;
    // Guards a second unbind, which would otherwise reach setOnClickListener on view fields
    // already nulled and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on any later call.
    this.target = null;

    // Nulls all twenty fragment fields the constructor set, in the same order.
    target.owner_title_layout = null;
    target.owner_main_title_txt = null;
    target.app_title_companyMsg_btn = null;
    target.app_title_companyAdd_btn = null;
    target.main_ownerPrjScore_layout = null;
    target.main_ownerPrjScore_pro = null;
    target.main_ownerPrjScore_txt = null;
    target.mainOwner_pro_layout = null;
    target.owner_smartRefreshLayout = null;
    target.mainOwner_alarmTotal_txt = null;
    target.mainOwner_alarmNum_txt = null;
    target.mainOwner_faultNum_txt = null;
    target.mainOwner_otherNum_txt = null;
    target.owner_scorllmsg_layout = null;
    target.owner_marqueeView = null;
    target.mainOwner_menu_recycler = null;
    target.real_alarm_banner = null;
    target.mainOwner_work_title_recycler = null;
    target.mainOwner_bottom_pro_layout = null;
    target.mainOwner_bottom_recycler = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captures target; the stored view reference is then dropped as well.
    ownerMainTitleTxtView.setOnClickListener(null);
    ownerMainTitleTxtView = null;
    companyMsgImgView.setOnClickListener(null);
    companyMsgImgView = null;
    companyAddImgView.setOnClickListener(null);
    companyAddImgView = null;
    ownerPrjScoreLayoutView.setOnClickListener(null);
    ownerPrjScoreLayoutView = null;
    alarmTotalTxtView.setOnClickListener(null);
    alarmTotalTxtView = null;
    alarmNumLayoutView.setOnClickListener(null);
    alarmNumLayoutView = null;
    faultNumLayoutView.setOnClickListener(null);
    faultNumLayoutView = null;
    otherNumLayoutView.setOnClickListener(null);
    otherNumLayoutView = null;
  }
}
