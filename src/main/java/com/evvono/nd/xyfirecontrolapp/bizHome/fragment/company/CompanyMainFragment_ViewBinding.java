/*
 * Connects a CompanyMainFragment to its inflated layout through ButterKnife. The constructor looks
 * up each view by resource id, casts it, and stores it in the matching fragment field. For twelve
 * of these views it also attaches a debounced click listener that forwards to the fragment's
 * onClick. Those clickable views are kept in this object's own fields so that unbind can later
 * detach their listeners. unbind reverses the work, clearing every fragment field and listener,
 * and may run only once per binding, after the constructor has bound the inflated layout.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.MarqueeView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.zhouwei.mzbanner.MZBannerView;

import me.grantland.widget.AutofitTextView;

public class CompanyMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and a second unbind call is detected that way.
   */
  private CompanyMainFragment target;

  /**
   * This and the following eleven view fields each keep one clickable view found in the
   * constructor. unbind needs them because it nulls the fragment's fields first, so it could no
   * longer reach these views through the fragment.
   */
  private View view687;

  private View view688;

  private View view749;

  private View view748;

  private View view684;

  private View view766;

  private View view662;

  private View view673;

  private View view676;

  private View view681;

  private View view686;

  private View view689;

  /**
   * source must be the root of the inflated layout and must contain every id used below. The
   * lookup helpers throw IllegalStateException naming the field when an id is absent, so the
   * layout and the fragment's fields must change together. For example, removing
   * main_orderNum_card from the layout makes construction fail with a message naming field
   * 'main_orderNum_card'.
   */
  public CompanyMainFragment_ViewBinding(final CompanyMainFragment target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is looked up once into it, then cast for the
    // fragment field, saved here and given its listener.
    View view;
    target.main_companyName_txt = Utils.findRequiredViewAsType(source, R.id.main_companyName_txt, "field 'main_companyName_txt'", TextView.class);
    // The description string names both the field and the onClick method, so a failed lookup
    // reports which binding needed the view. The uncast view is kept separately because the
    // listener and unbind work on plain View.
    view = Utils.findRequiredView(source, R.id.main_companyMsg_img, "field 'main_companyMsg_img' and method 'onClick'");
    target.main_companyMsg_img = Utils.castView(view, R.id.main_companyMsg_img, "field 'main_companyMsg_img'", ImageView.class);
    view687 = view;
    // DebouncingOnClickListener drops further clicks posted in the same frame, so a fast double
    // tap reaches onClick once. The anonymous class captures the final target parameter, which is
    // why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same fragment method with the clicked view as p0, so
        // onClick must tell the sources apart from that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_companyAdd_img, "field 'main_companyAdd_img' and method 'onClick'");
    target.main_companyAdd_img = Utils.castView(view, R.id.main_companyAdd_img, "field 'main_companyAdd_img'", ImageView.class);
    view688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_companyProNum_txt, "field 'main_companyProNum_txt' and method 'onClick'");
    target.main_companyProNum_txt = Utils.castView(view, R.id.main_companyProNum_txt, "field 'main_companyProNum_txt'", TextView.class);
    view749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_companyProJoin_txt, "field 'main_companyProJoin_txt' and method 'onClick'");
    target.main_companyProJoin_txt = Utils.castView(view, R.id.main_companyProJoin_txt, "field 'main_companyProJoin_txt'", TextView.class);
    view748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are found and cast in one call and are not kept here. unbind
    // only has to clear their fragment fields.
    target.main_companyProHD_txt = Utils.findRequiredViewAsType(source, R.id.main_companyProHD_txt, "field 'main_companyProHD_txt'", TextView.class);
    target.main_companyNonet_txt = Utils.findRequiredViewAsType(source, R.id.main_companyNonet_txt, "field 'main_companyNonet_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_project_layout, "field 'main_project_layout' and method 'onClick'");
    target.main_project_layout = Utils.castView(view, R.id.main_project_layout, "field 'main_project_layout'", LinearLayout.class);
    view684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_realAlarm_layout, "field 'main_realAlarm_layout' and method 'onClick'");
    target.main_realAlarm_layout = Utils.castView(view, R.id.main_realAlarm_layout, "field 'main_realAlarm_layout'", LinearLayout.class);
    view766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_workReport_layout, "field 'main_workReport_layout' and method 'onClick'");
    target.main_workReport_layout = Utils.castView(view, R.id.main_workReport_layout, "field 'main_workReport_layout'", LinearLayout.class);
    view662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_alarmRecord_layout, "field 'main_alarmRecord_layout' and method 'onClick'");
    target.main_alarmRecord_layout = Utils.castView(view, R.id.main_alarmRecord_layout, "field 'main_alarmRecord_layout'", LinearLayout.class);
    view673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.company_scorllmsg_layout = Utils.findRequiredViewAsType(source, R.id.company_scorllmsg_layout, "field 'company_scorllmsg_layout'", LinearLayout.class);
    target.company_marqueeView = Utils.findRequiredViewAsType(source, R.id.company_marqueeView, "field 'company_marqueeView'", MarqueeView.class);
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
    target.company_smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.company_smartRefreshLayout, "field 'company_smartRefreshLayout'", SmartRefreshLayout.class);
    target.nested_scroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
    // The four cards follow the same pattern as the header views: each card is clickable, and the
    // count text next to it is bound as a plain field.
    view = Utils.findRequiredView(source, R.id.main_orderNum_card, "field 'main_orderNum_card' and method 'onClick'");
    target.main_orderNum_card = Utils.castView(view, R.id.main_orderNum_card, "field 'main_orderNum_card'", CardView.class);
    view676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_orderNum_txt = Utils.findRequiredViewAsType(source, R.id.main_orderNum_txt, "field 'main_orderNum_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_reformNum_card, "field 'main_reformNum_card' and method 'onClick'");
    target.main_reformNum_card = Utils.castView(view, R.id.main_reformNum_card, "field 'main_reformNum_card'", CardView.class);
    view681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_reformNum_txt = Utils.findRequiredViewAsType(source, R.id.main_reformNum_txt, "field 'main_reformNum_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_inspectNum_card, "field 'main_inspectNum_card' and method 'onClick'");
    target.main_inspectNum_card = Utils.castView(view, R.id.main_inspectNum_card, "field 'main_inspectNum_card'", CardView.class);
    view686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed as AutofitTextView, unlike the other count texts. If the layout declares a plain
    // TextView at this id, the cast fails with IllegalStateException.
    target.main_inspectNum_txt = Utils.findRequiredViewAsType(source, R.id.main_inspectNum_txt, "field 'main_inspectNum_txt'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.main_trainNum_card, "field 'main_trainNum_card' and method 'onClick'");
    target.main_trainNum_card = Utils.castView(view, R.id.main_trainNum_card, "field 'main_trainNum_card'", CardView.class);
    view689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_trainNum_txt = Utils.findRequiredViewAsType(source, R.id.main_trainNum_txt, "field 'main_trainNum_txt'", TextView.class);
    // The remaining views (banner, pie chart, four progress bars with their percentage texts, and
    // the recyclers) only get fields. Nothing here sets their content, adapters or data.
    target.mainCompany_realAlarm_banner = Utils.findRequiredViewAsType(source, R.id.mainCompany_realAlarm_banner, "field 'mainCompany_realAlarm_banner'", MZBannerView.class);
    target.mainCompany_order_pieChart = Utils.findRequiredViewAsType(source, R.id.mainCompany_order_pieChart, "field 'mainCompany_order_pieChart'", PieChart.class);
    target.mainCompany_inspectMonth_progress = Utils.findRequiredViewAsType(source, R.id.mainCompany_inspectMonth_progress, "field 'mainCompany_inspectMonth_progress'", ProgressBar.class);
    target.mainCompany_inspectMonthPct_txt = Utils.findRequiredViewAsType(source, R.id.mainCompany_inspectMonthPct_txt, "field 'mainCompany_inspectMonthPct_txt'", TextView.class);
    target.mainCompany_inspectQuarter_progress = Utils.findRequiredViewAsType(source, R.id.mainCompany_inspectQuarter_progress, "field 'mainCompany_inspectQuarter_progress'", ProgressBar.class);
    target.mainCompany_inspectQuarterPct_txt = Utils.findRequiredViewAsType(source, R.id.mainCompany_inspectQuarterPct_txt, "field 'mainCompany_inspectQuarterPct_txt'", TextView.class);
    target.mainCompany_inspectHalfYear_progress = Utils.findRequiredViewAsType(source, R.id.mainCompany_inspectHalfYear_progress, "field 'mainCompany_inspectHalfYear_progress'", ProgressBar.class);
    target.mainCompany_inspectHalfYearPct_txt = Utils.findRequiredViewAsType(source, R.id.mainCompany_inspectHalfYearPct_txt, "field 'mainCompany_inspectHalfYearPct_txt'", TextView.class);
    target.mainCompany_inspectYear_progress = Utils.findRequiredViewAsType(source, R.id.mainCompany_inspectYear_progress, "field 'mainCompany_inspectYear_progress'", ProgressBar.class);
    target.mainCompany_inspectYearPct_txt = Utils.findRequiredViewAsType(source, R.id.mainCompany_inspectYearPct_txt, "field 'mainCompany_inspectYearPct_txt'", TextView.class);
    target.mainCompany_work_title_recycler = Utils.findRequiredViewAsType(source, R.id.mainCompany_work_title_recycler, "field 'mainCompany_work_title_recycler'", RecyclerView.class);
    target.mainCompany_bottom_pro_layout = Utils.findRequiredViewAsType(source, R.id.mainCompany_bottom_pro_layout, "field 'mainCompany_bottom_pro_layout'", ProgressLayout.class);
    target.mainCompany_bottom_recycler = Utils.findRequiredViewAsType(source, R.id.mainCompany_bottom_recycler, "field 'mainCompany_bottom_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the target field be cleared before the fragment's fields are reset
    // through the local.
    CompanyMainFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment outlive its view hierarchy without keeping those views
    // reachable. Fragment code that touches them after unbind will see null.
    target.main_companyName_txt = null;
    target.main_companyMsg_img = null;
    target.main_companyAdd_img = null;
    target.main_companyProNum_txt = null;
    target.main_companyProJoin_txt = null;
    target.main_companyProHD_txt = null;
    target.main_companyNonet_txt = null;
    target.main_project_layout = null;
    target.main_realAlarm_layout = null;
    target.main_workReport_layout = null;
    target.main_alarmRecord_layout = null;
    target.company_scorllmsg_layout = null;
    target.company_marqueeView = null;
    target.progress_layout = null;
    target.company_smartRefreshLayout = null;
    target.nested_scroll = null;
    target.main_orderNum_card = null;
    target.main_orderNum_txt = null;
    target.main_reformNum_card = null;
    target.main_reformNum_txt = null;
    target.main_inspectNum_card = null;
    target.main_inspectNum_txt = null;
    target.main_trainNum_card = null;
    target.main_trainNum_txt = null;
    target.mainCompany_realAlarm_banner = null;
    target.mainCompany_order_pieChart = null;
    target.mainCompany_inspectMonth_progress = null;
    target.mainCompany_inspectMonthPct_txt = null;
    target.mainCompany_inspectQuarter_progress = null;
    target.mainCompany_inspectQuarterPct_txt = null;
    target.mainCompany_inspectHalfYear_progress = null;
    target.mainCompany_inspectHalfYearPct_txt = null;
    target.mainCompany_inspectYear_progress = null;
    target.mainCompany_inspectYearPct_txt = null;
    target.mainCompany_work_title_recycler = null;
    target.mainCompany_bottom_pro_layout = null;
    target.mainCompany_bottom_recycler = null;

    // Listeners are cleared last, through this object's own references, because the fragment
    // fields are already null. Removing them breaks the link from each view back to the fragment
    // captured by its listener.
    view687.setOnClickListener(null);
    view687 = null;
    view688.setOnClickListener(null);
    view688 = null;
    view749.setOnClickListener(null);
    view749 = null;
    view748.setOnClickListener(null);
    view748 = null;
    view684.setOnClickListener(null);
    view684 = null;
    view766.setOnClickListener(null);
    view766 = null;
    view662.setOnClickListener(null);
    view662 = null;
    view673.setOnClickListener(null);
    view673 = null;
    view676.setOnClickListener(null);
    view676 = null;
    view681.setOnClickListener(null);
    view681 = null;
    view686.setOnClickListener(null);
    view686 = null;
    view689.setOnClickListener(null);
    // After this, the binding holds no views and no fragment and cannot be reused.
    view689 = null;
  }
}
