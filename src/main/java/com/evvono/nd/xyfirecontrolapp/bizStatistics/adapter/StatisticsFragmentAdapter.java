/*
 * Supplies the fragments of a statistics pager, picking one of two sets of three pages from the
 * logged-in user's type. The constructor reads that type from PreferencesService once. getItem and
 * getCount then serve the chosen list, so the page set stays fixed for the life of the adapter.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.CompanyProjectStatisticsFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.CompanyWorkStatisticsFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.OwnerStatisticsInspectFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.OwnerWorkStatisticsFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.StatisticsAlarmFragment;

import java.util.ArrayList;
import java.util.List;

public class StatisticsFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> listfragment = new ArrayList<Fragment>();
    private FragmentManager fragmetnmanager;

    Fragment companyPersonStatisticsFragment;
    /**
     * Each initialised field creates its fragment when the adapter is constructed. The list refers
     * to only three of them, and the alarm fragment appears in both page sets.
     */
    Fragment companyProjectStatisticsFragment = new CompanyProjectStatisticsFragment();
    Fragment companyWorkStatisticsFragment = new CompanyWorkStatisticsFragment();
    Fragment ownerWorkStatisticsFragment = new OwnerWorkStatisticsFragment();
    Fragment ownerStatisticsInspectFragment = new OwnerStatisticsInspectFragment();
    Fragment statisticsAlarmFragment = new StatisticsAlarmFragment();

    public StatisticsFragmentAdapter(FragmentManager fm) {
        super(fm);
        PreferencesService preferencesService = new PreferencesService();
        // User type "20" gets owner work, owner inspection and alarm pages, in that order; any
        // other value gets company project, alarm and company work. equals is called on the
        // returned value, so a null type throws NullPointerException.
        if(preferencesService.getLoginUserType().equals("20")){

            listfragment.add(ownerWorkStatisticsFragment);
            listfragment.add(ownerStatisticsInspectFragment);
            listfragment.add(statisticsAlarmFragment);
        }else{
            listfragment.add(companyProjectStatisticsFragment);
            listfragment.add(statisticsAlarmFragment);
            listfragment.add(companyWorkStatisticsFragment);
        }

    }

    @Override
    public Fragment getItem(int position) {
        return listfragment.get(position);
    }

    @Override
    public int getCount() {
        return listfragment.size();
    }
}
