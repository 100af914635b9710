/*
 * Supplies the fixed pages of a fragment pager. The constructor reads the logged-in user type once
 * and picks the first two pages. For type "20" these are an InspectFragment built with false plus
 * the fire safety page. Otherwise they are an InspectFragment built with true plus the work order
 * page. The reform and train pages always follow, so the pager has four pages, and getItem and
 * getCount simply index that list.
 */
package com.evvono.nd.xyfirecontrolapp.bizWork.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizWork.fragment.FireSafetyFragment;
import com.evvono.nd.xyfirecontrolapp.bizWork.fragment.InspectFragment;
import com.evvono.nd.xyfirecontrolapp.bizWork.fragment.ReformFragment;
import com.evvono.nd.xyfirecontrolapp.bizWork.fragment.TrainFragment;
import com.evvono.nd.xyfirecontrolapp.bizWork.fragment.WorkOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class WorkFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmetnmanager;
    private List<Fragment> listfragment=new ArrayList<>();

    /**
     * All six fragments are created with the adapter, but only four of them are put into
     * listfragment.
     */
    Fragment cInspectFragment = new InspectFragment(true);
    Fragment workOrderFragment = new WorkOrderFragment();
    Fragment oInspectFragment = new InspectFragment(false);
    Fragment fireSafetyFragment = new FireSafetyFragment();
    Fragment reformFragment = new ReformFragment();
    Fragment trainFragment = new TrainFragment();


    public WorkFragmentAdapter(FragmentManager fm) {
        super(fm);
        // The user type is read only here. A change of login after construction needs a new
        // adapter to change the pages.
        if (new PreferencesService().getLoginUserType().equals("20")) {
            listfragment.add(oInspectFragment);
            listfragment.add(fireSafetyFragment);
        } else {
            listfragment.add(cInspectFragment);
            listfragment.add(workOrderFragment);
        }
        listfragment.add(reformFragment);
        listfragment.add(trainFragment);
    }

    /**
     * The pager only asks for positions below getCount, 0 to 3 here.
     */
    @Override
    public Fragment getItem(int i) {
        //得到当前的Fragment，
        return listfragment.get(i);
    }

    @Override
    public int getCount() {
        return  listfragment.size();
    }
}
