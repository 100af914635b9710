/*
 * Binds UpdateActivity's progress bar and progress text by id and sets both to null on unbind. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType makes a
 * missing or wrongly typed view fail at bind time, not later. Setting the target to null first
 * means a second unbind throws IllegalStateException.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class UpdateActivity_ViewBinding implements Unbinder {
    private UpdateActivity target;

    public UpdateActivity_ViewBinding(UpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
        this.target = target;

        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.progress_txt = Utils.findRequiredViewAsType(source, R.id.progress_txt, "field 'progress_txt'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields are set to null so the activity no longer holds these views after unbinding.
        target.progress_bar = null;
        target.progress_txt = null;
    }
}
