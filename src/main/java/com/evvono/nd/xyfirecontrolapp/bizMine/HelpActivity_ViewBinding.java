/*
 * Binds HelpActivity's three row layouts. Each row is looked up in the root view, cast to
 * LinearLayout, stored in the activity's field and in a private field of this binding, and given
 * its own debouncing listener that calls the activity's onClick. unbind clears the activity's
 * fields, then detaches and drops each stored listener. It throws if it is called a second time.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    private View view7f08001a;
    private View view7f08001f;
    private View view7f08001b;

    public HelpActivity_ViewBinding(HelpActivity target) {
        // The decor view is used as the root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        // The description text names both the field and the click method. It appears in the error
        // ButterKnife raises when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.about_QA_layout, "field 'about_QA_layout' and method 'onClick'");
        target.about_QA_layout = Utils.castView(view, R.id.about_QA_layout, "field 'about_QA_layout'", LinearLayout.class);
        // Each row view is kept in this binding, not only in the activity, so unbind can still
        // reach it after the activity's fields are nulled.
        view7f08001a = view;
        // Every row gets a separate listener instance, and all of them call the same onClick,
        // which then switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same sequence for the use-help row: find, cast, store, listen.
        view = Utils.findRequiredView(source, R.id.about_useHelp_layout, "field 'about_useHelp_layout' and method 'onClick'");
        target.about_useHelp_layout = Utils.castView(view, R.id.about_useHelp_layout, "field 'about_useHelp_layout'", LinearLayout.class);
        view7f08001f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same sequence for the feedback row, which is the only row whose click opens another
        // screen.
        view = Utils.findRequiredView(source, R.id.about_feedback_layout, "field 'about_feedback_layout' and method 'onClick'");
        target.about_feedback_layout = Utils.castView(view, R.id.about_feedback_layout, "field 'about_feedback_layout'", LinearLayout.class);
        view7f08001b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // unbind is one-shot: target is cleared next, so a repeated call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.about_QA_layout = null;
        target.about_useHelp_layout = null;
        target.about_feedback_layout = null;

        // Listeners are removed only after the activity's fields are cleared, and they use this
        // binding's own references to the views.
        view7f08001a.setOnClickListener(null);
        view7f08001a = null;
        view7f08001f.setOnClickListener(null);
        view7f08001f = null;
        view7f08001b.setOnClickListener(null);
        view7f08001b = null;
    }
}
