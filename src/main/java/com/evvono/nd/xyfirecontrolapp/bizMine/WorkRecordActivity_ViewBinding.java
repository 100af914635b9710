/*
 * Binds WorkRecordActivity's six cards. For each card the constructor finds the view in the root,
 * casts it to CardView, stores it in the activity's field and in a private field of this binding,
 * and attaches a debouncing listener that calls the activity's onClick. All six cards are bound
 * whatever the user type. A card that initLayout sets to GONE is not shown and takes no clicks,
 * though it keeps its listener. unbind clears the six fields, then removes and releases each
 * listener, and throws if it is called twice.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class WorkRecordActivity_ViewBinding implements Unbinder {
    private WorkRecordActivity target;

    private View view7f08068e;
    private View view7f08068d;
    private View view7f08068f;
    private View view7f080691;
    private View view7f080690;
    private View view7f08068c;

    public WorkRecordActivity_ViewBinding(WorkRecordActivity target) {
        // The decor view is the root, so the cards can be found anywhere in the window.
        this(target, target.getWindow().getDecorView());
    }

    public WorkRecordActivity_ViewBinding(final WorkRecordActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and the click method. It is the text of the error raised
        // if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.worklog_order_card, "field 'worklog_order_card' and method 'onClick'");
        target.worklog_order_card = Utils.castView(view, R.id.worklog_order_card, "field 'worklog_order_card'", CardView.class);
        // Kept here so unbind can detach the listener after the activity's field has been nulled.
        view7f08068e = view;
        // Each card has its own listener instance, and onClick tells the cards apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Maintenance inspection card, bound the same way: find, cast, store, listen.
        view = Utils.findRequiredView(source, R.id.worklog_inspect_card, "field 'worklog_inspect_card' and method 'onClick'");
        target.worklog_inspect_card = Utils.castView(view, R.id.worklog_inspect_card, "field 'worklog_inspect_card'", CardView.class);
        view7f08068d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Owner inspection card, bound the same way. It leads to the same list activity as the
        // card above.
        view = Utils.findRequiredView(source, R.id.worklog_ownerInspect_card, "field 'worklog_ownerInspect_card' and method 'onClick'");
        target.worklog_ownerInspect_card = Utils.castView(view, R.id.worklog_ownerInspect_card, "field 'worklog_ownerInspect_card'", CardView.class);
        view7f08068f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Train card, visible for every user type.
        view = Utils.findRequiredView(source, R.id.worklog_train_card, "field 'worklog_train_card' and method 'onClick'");
        target.worklog_train_card = Utils.castView(view, R.id.worklog_train_card, "field 'worklog_train_card'", CardView.class);
        view7f080691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Reform card, also visible for every user type.
        view = Utils.findRequiredView(source, R.id.worklog_reform_card, "field 'worklog_reform_card' and method 'onClick'");
        target.worklog_reform_card = Utils.castView(view, R.id.worklog_reform_card, "field 'worklog_reform_card'", CardView.class);
        view7f080690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fire-safety card. It is hidden unless the user type is "20", but it is bound all the
        // same.
        view = Utils.findRequiredView(source, R.id.worklog_fireSafety_card, "field 'worklog_fireSafety_card' and method 'onClick'");
        target.worklog_fireSafety_card = Utils.castView(view, R.id.worklog_fireSafety_card, "field 'worklog_fireSafety_card'", CardView.class);
        view7f08068c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkRecordActivity target = this.target;
        // target is cleared next, so this check makes unbind usable only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six activity fields are nulled before any listener is removed.
        target.worklog_order_card = null;
        target.worklog_inspect_card = null;
        target.worklog_ownerInspect_card = null;
        target.worklog_train_card = null;
        target.worklog_reform_card = null;
        target.worklog_fireSafety_card = null;

        // Each stored card drops its listener and is then released from this binding.
        view7f08068e.setOnClickListener(null);
        view7f08068e = null;
        view7f08068d.setOnClickListener(null);
        view7f08068d = null;
        view7f08068f.setOnClickListener(null);
        view7f08068f = null;
        view7f080691.setOnClickListener(null);
        view7f080691 = null;
        view7f080690.setOnClickListener(null);
        view7f080690 = null;
        view7f08068c.setOnClickListener(null);
        view7f08068c = null;
    }
}
