package com.evvono.nd.xyfirecontrolapp.bizHome.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
    private StatisticsFragment target;

    public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
        this.target = target;

        // Both views must exist in the layout passed as source; a missing id or wrong view type
        // fails here, not later at first use.
        target.statistics_title_recycler = Utils.findRequiredViewAsType(source, R.id.statistics_title_recycler, "field 'statistics_title_recycler'", RecyclerView.class);
        target.statistics_viewPager = Utils.findRequiredViewAsType(source, R.id.statistics_viewPager, "field 'statistics_viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StatisticsFragment target = this.target;
        // A second unbind is an error rather than a no-op, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields so this binding no longer holds the
        // fragment.
        this.target = null;

        target.statistics_title_recycler = null;
        target.statistics_viewPager = null;
    }
}
