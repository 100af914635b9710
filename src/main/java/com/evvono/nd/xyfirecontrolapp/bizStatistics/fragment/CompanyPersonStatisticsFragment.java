/*
 * Declares a statistics fragment whose content view id is 0 and whose member initialization step
 * does nothing.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment;

import android.os.Bundle;

import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;

public class CompanyPersonStatisticsFragment extends BaseFragment {
    @Override
    public int getContentViewId() {
        return 0;
    }



    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }



}
