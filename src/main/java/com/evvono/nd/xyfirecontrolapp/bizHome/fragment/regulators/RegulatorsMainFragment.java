/*
 * Home screen for the regulator role, built from the fragment_regulators_main layout.
 * initAllMembersView sets up a horizontal menu list, a three-image banner and a horizontal tab
 * list, in that order. Banner autoplay follows the fragment's lifecycle, starting in onStart and
 * stopping in onStop. Clicking the GIS layout shows the alarm panel, and clicking its close icon
 * hides it again. Fields marked @BindView are filled by the binding class before any of these
 * methods touch them.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.regulators;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.adapter.MainMenuAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.regulators.adapter.RegulatorTabAdapter;
import com.evvono.nd.xyfirecontrolapp.util.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

public class RegulatorsMainFragment extends BaseFragment {

    @BindView(R.id.regulator_menu_recycler)
    RecyclerView regulator_menu_recycler;
    @BindView(R.id.fireControl_gis_layout)
    LinearLayout fireControl_gis_layout;

    SmartRefreshLayout regulator_smartRefreshLayout;
    TextView regulator_title_txt;
    ImageView msg_add_btn, msg_search_btn;
    LinearLayout vedio_metting_layout, data_analysis_layout, work_report_layout, file_share_layout;

    @BindView(R.id.alarm_layout)
    LinearLayout alarm_layout;
    @BindView(R.id.alarm_close_img)
    ImageView alarm_close_img;
    Button alarm_btn;
    TextView alarm_name_txt, alarm_level_txt, alarm_time_txt;
    @BindView(R.id.regulator_main_banner)
    Banner regulator_main_banner;

    @BindView(R.id.regulator_tablist_recycler)
    RecyclerView regulator_tablist_recycler;
    @BindView(R.id.regulator_bottom_recycler)
    RecyclerView regulator_bottom_recycler;


    MainMenuAdapter regulatorMenuAdapter;
    RegulatorTabAdapter regulatorTabAdapter;


    /**
     * Each setup step calls methods on bound views, so this must run after binding; otherwise
     * those calls would hit null fields.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        initMenu();
        initBanner();
        initList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the carousel each time the fragment becomes visible, paired with stopAutoPlay
        // in onStop so the banner does not keep cycling while the fragment is stopped.
        regulator_main_banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        regulator_main_banner.stopAutoPlay();
    }

    private void initMenu() {

        // The adapter gets only a context and no items in this method, so the row starts empty.
        regulatorMenuAdapter = new MainMenuAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the menu out as one sideways-scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        regulator_menu_recycler.setLayoutManager(layoutManager);
        regulator_menu_recycler.setAdapter(regulatorMenuAdapter);

    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        // The banner images are local drawable ids, which GlideImageLoader loads into each page.
        List<Integer> banners = new ArrayList<>();
        banners.add(R.drawable.company_banner1);
        banners.add(R.drawable.company_banner2);
        banners.add(R.drawable.company_banner3);
        regulator_main_banner.setImageLoader(new GlideImageLoader());
        regulator_main_banner.setImages(banners);
        regulator_main_banner.setIndicatorGravity(BannerConfig.CENTER);
        // start() comes after the loader, images and indicator gravity are set, so the banner
        // renders with that setup.
        regulator_main_banner.start();
    }

    private void initList() {
        // Same horizontal setup as initMenu, applied to the tab list with its own adapter.
        regulatorTabAdapter=new RegulatorTabAdapter(getContext());
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        regulator_tablist_recycler.setLayoutManager(layoutManager);
        regulator_tablist_recycler.setAdapter(regulatorTabAdapter);
    }

    /**
     * Handles both click targets bound with onClick: the GIS layout makes alarm_layout visible,
     * and the close image hides it with GONE, which also frees its layout space. Any other id
     * matches no case and changes nothing.
     */
    @OnClick({R.id.fireControl_gis_layout, R.id.alarm_close_img})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.fireControl_gis_layout:
                alarm_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.alarm_close_img:
                alarm_layout.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public int getContentViewId() {
        // Layout resource that must contain every view id bound for this fragment.
        return R.layout.fragment_regulators_main;
    }
}
