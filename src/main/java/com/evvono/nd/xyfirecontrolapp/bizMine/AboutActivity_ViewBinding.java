/*
 * Binds AboutActivity's views with ButterKnife. The constructor looks up each required view by id
 * and stores it in the activity's field. It also gives each of the four rows a
 * DebouncingOnClickListener that forwards to AboutActivity.onClick. unbind reverses this: it
 * clears the activity's fields and each stored row's listener, so no view keeps a path back to the
 * activity. It may run only once.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * Each of these four fields keeps a clickable row so that unbind can remove its listener.
     */
    private View view7f09014e;

    private View view7f090150;

    private View view7f090152;

    private View view7f09014f;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method if the id is missing.
        // A layout change therefore shows up here rather than as a later null.
        view = Utils.findRequiredView(source, R.id.about_grade_layout, "field 'about_grade_layout' and method 'onClick'");
        target.about_grade_layout = Utils.castView(view, R.id.about_grade_layout, "field 'about_grade_layout'", LinearLayout.class);
        view7f09014e = view;
        // Debouncing drops rapid repeat taps before they reach onClick, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_version_layout, "field 'about_version_layout' and method 'onClick'");
        target.about_version_layout = Utils.castView(view, R.id.about_version_layout, "field 'about_version_layout'", LinearLayout.class);
        view7f090152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The version label is only bound, with a type check, and gets no listener.
        target.about_version_txt = Utils.findRequiredViewAsType(source, R.id.about_version_txt, "field 'about_version_txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.about_new_layout, "field 'about_new_layout' and method 'onClick'");
        target.about_new_layout = Utils.castView(view, R.id.about_new_layout, "field 'about_new_layout'", LinearLayout.class);
        view7f090150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_info_layout, "field 'about_info_layout' and method 'onClick'");
        target.about_info_layout = Utils.castView(view, R.id.about_info_layout, "field 'about_info_layout'", LinearLayout.class);
        view7f09014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.about_grade_layout = null;
        target.about_version_layout = null;
        target.about_version_txt = null;
        target.about_new_layout = null;
        target.about_info_layout = null;

        // Removing the listeners drops the reference to the activity that the anonymous classes
        // captured.
        view7f09014e.setOnClickListener(null);
        view7f09014e = null;
        view7f090152.setOnClickListener(null);
        view7f090152 = null;
        view7f090150.setOnClickListener(null);
        view7f090150 = null;
        view7f09014f.setOnClickListener(null);
        view7f09014f = null;
    }
}
