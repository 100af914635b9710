/*
 * Wires FeedbackActivity's views. The constructor looks up both edit fields and the submit button
 * inside a root view, stores them in the activity's fields, and routes button clicks to the
 * activity's onClick through a debouncing listener. unbind undoes this: it clears the fields and
 * detaches the listener, and it may run only once per binding.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View view7f0801e5;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The one-argument form uses the window's decor view as the root, so the lookups search
        // the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.feedback_content_edit = Utils.findRequiredViewAsType(source, R.id.feedback_content_edit, "field 'feedback_content_edit'", EditText.class);
        target.feedback_phone_edit = Utils.findRequiredViewAsType(source, R.id.feedback_phone_edit, "field 'feedback_phone_edit'", EditText.class);
        // The button is looked up once as a plain View and then cast. It is also kept in
        // view7f0801e5 so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.feedback_btn, "field 'feedback_btn' and method 'onClick'");
        target.feedback_btn = Utils.castView(view, R.id.feedback_btn, "field 'feedback_btn'", Button.class);
        view7f0801e5 = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so a quick double
        // tap does not run the validation and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // target is nulled just below, so a second unbind call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedback_content_edit = null;
        target.feedback_phone_edit = null;
        target.feedback_btn = null;

        // Detaching the listener stops the button holding a listener that refers back to the
        // activity.
        view7f0801e5.setOnClickListener(null);
        view7f0801e5 = null;
    }
}
