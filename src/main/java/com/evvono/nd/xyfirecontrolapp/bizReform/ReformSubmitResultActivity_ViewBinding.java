/*
 * Wires ReformSubmitResultActivity's three view fields to views found under a root view and routes
 * commit-button clicks to the activity's onClick; unbind reverses all of it.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

/**
 * Binds ReformSubmitResultActivity's fields and sends clicks on the commit button to its onClick.
 */
public class ReformSubmitResultActivity_ViewBinding implements Unbinder {
    private ReformSubmitResultActivity target;

    private View viewCommit;

    public ReformSubmitResultActivity_ViewBinding(ReformSubmitResultActivity target) {
        // The activity's decor view serves as root, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ReformSubmitResultActivity_ViewBinding(final ReformSubmitResultActivity target, View source) {
        this.target = target;
        target.reformResult_content_edit = Utils.findRequiredViewAsType(source, R.id.reformResult_content_edit, "field 'reformResult_content_edit'", EditText.class);
        target.reformResult_upImage_recycler = Utils.findRequiredViewAsType(source, R.id.reformResult_upImage_recycler, "field 'reformResult_upImage_recycler'", RecyclerView.class);
        // The button view is also kept in its own field so unbind can detach the listener after
        // the activity's field is cleared.
        viewCommit = Utils.findRequiredView(source, R.id.reformResult_commit_btn, "field 'reformResult_commit_btn' and method 'onClick'");
        target.reformResult_commit_btn = Utils.castView(viewCommit, R.id.reformResult_commit_btn, "field 'reformResult_commit_btn'", Button.class);
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap calls onClick
        // once.
        viewCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ReformSubmitResultActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled on the
        // first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.reformResult_content_edit = null;
        target.reformResult_upImage_recycler = null;
        target.reformResult_commit_btn = null;

        // Removing the listener drops its reference to target along with the button reference.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
