/*
 * Supplies a pager with four fixed pages, built once per adapter: the owner home page, the work
 * page, the statistics page and the mine page, in that order. The constructor fills the list, and
 * getCount and getItem only read it. So pager positions 0 to 3 map straight to list indices.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.MineFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.StatisticsFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.WorkFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.OwnerMainFragment;

import java.util.ArrayList;
import java.util.List;

/*
 * 主碎片容器以及碎片列表
 */
public class MainOwnerFragmentAdapter extends FragmentPagerAdapter {

    private List<androidx.fragment.app.Fragment> listfragment = new ArrayList<>();
    private FragmentManager fragmetnmanager;

    Fragment ownerMainFragment = new OwnerMainFragment();
    Fragment workFragment=new WorkFragment();
    Fragment statisticsFragment = new StatisticsFragment();
    Fragment mineFragment = new MineFragment();

    public MainOwnerFragmentAdapter(FragmentManager fm) {
        super(fm);
        // Add order sets the page order, so a tab bar that maps tabs to positions depends on it.
        listfragment.add(ownerMainFragment);
        listfragment.add(workFragment);
        listfragment.add(statisticsFragment);
        listfragment.add(mineFragment);

    }

    @Override
    public int getCount() {
        return listfragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 3 makes List.get throw IndexOutOfBoundsException.
        return listfragment.get(position);
    }
}
