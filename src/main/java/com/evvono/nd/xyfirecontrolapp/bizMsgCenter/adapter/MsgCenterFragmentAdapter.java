/*
 * Supplies a view pager with four message-list fragments that are built once, together with the
 * adapter, and kept in a list. The pager asks for a page by position and always gets back that
 * same stored instance.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.fragment.PushAlarmMsgFragment;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.fragment.PushNewsMsgFragment;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.fragment.PushSystemMsgFragment;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.fragment.PushWorkMsgFragment;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> listfragment = new ArrayList<Fragment>();
    private FragmentManager fragmetnmanager;

    Fragment pushWorkMsgFragment = new PushWorkMsgFragment();
    Fragment pushAlarmMsgFragment = new PushAlarmMsgFragment();
    Fragment pushSystemMsgFragment = new PushSystemMsgFragment();
    Fragment pushNewsMsgFragment = new PushNewsMsgFragment();

    public MsgCenterFragmentAdapter(FragmentManager fm) {
        super(fm);
        // The order of these adds fixes the page order: 0 is the work list, 1 alarm, 2 system and
        // 3 news. Changing the order here changes which page each position shows.
        listfragment.add(pushWorkMsgFragment);
        listfragment.add(pushAlarmMsgFragment);
        listfragment.add(pushSystemMsgFragment);
        listfragment.add(pushNewsMsgFragment);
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
