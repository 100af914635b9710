package com.evvono.nd.xyfirecontrolapp.bizHome.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class WorkFragment_ViewBinding implements Unbinder {

    private WorkFragment target;

    public WorkFragment_ViewBinding(WorkFragment target, View source) {
        this.target = target;

        // Both views are required; a missing id or mismatched type fails during binding.
        target.work_title_recycler = Utils.findRequiredViewAsType(source, R.id.work_title_recycler, "field 'work_title_recycler'", RecyclerView.class);
        target.work_viewPager = Utils.findRequiredViewAsType(source, R.id.work_viewPager, "field 'work_viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        WorkFragment target = this.target;
        // Unbinding twice throws, so the owner must call this only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.work_title_recycler = null;
        target.work_viewPager = null;
    }
}
