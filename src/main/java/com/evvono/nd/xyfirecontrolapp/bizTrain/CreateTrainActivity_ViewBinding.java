/*
 * Connects CreateTrainActivity's fields to its layout. The constructor looks up each view by
 * resource id, assigns it to the matching field and, for the three labels and the submit button,
 * installs a debouncing click listener that forwards to target.onClick. unbind reverses all of
 * this and may run only once.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class CreateTrainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CreateTrainActivity target;

    /**
     * Keep the four clickable views so unbind can detach their listeners after the target fields
     * are cleared.
     */
    private View view7f080144;
    private View view7f080148;
    private View view7f080146;
    private View view7f080593;

    public CreateTrainActivity_ViewBinding(CreateTrainActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public CreateTrainActivity_ViewBinding(final CreateTrainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the field in the given description, if the view is
        // absent or of the wrong type.
        target.createTrain_project_card = Utils.findRequiredViewAsType(source, R.id.createTrain_project_card, "field 'createTrain_project_card'", CardView.class);
        // Looked up first as a plain View, because it needs both a typed field and a click
        // listener.
        view = Utils.findRequiredView(source, R.id.createTrain_project_txt, "field 'createTrain_project_txt' and method 'onClick'");
        target.createTrain_project_txt = Utils.castView(view, R.id.createTrain_project_txt, "field 'createTrain_project_txt'", TextView.class);
        view7f080144 = view;
        // The debouncing listener ignores rapid repeat clicks before calling the activity's
        // handler, which helps avoid double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Cards get no listener. The activity uses them only as popup anchors.
        target.createTrain_type_card = Utils.findRequiredViewAsType(source, R.id.createTrain_type_card, "field 'createTrain_type_card'", CardView.class);
        view = Utils.findRequiredView(source, R.id.createTrain_type_txt, "field 'createTrain_type_txt' and method 'onClick'");
        target.createTrain_type_txt = Utils.castView(view, R.id.createTrain_type_txt, "field 'createTrain_type_txt'", TextView.class);
        view7f080148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Edit fields are bound for reading text only.
        target.createTrain_theme_edit = Utils.findRequiredViewAsType(source, R.id.createTrain_theme_edit, "field 'createTrain_theme_edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.createTrain_time_txt, "field 'createTrain_time_txt' and method 'onClick'");
        target.createTrain_time_txt = Utils.castView(view, R.id.createTrain_time_txt, "field 'createTrain_time_txt'", TextView.class);
        view7f080146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.createTrain_info_edit = Utils.findRequiredViewAsType(source, R.id.createTrain_info_edit, "field 'createTrain_info_edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.train_commit_btn, "field 'train_commit_btn' and method 'onClick'");
        target.train_commit_btn = Utils.castView(view, R.id.train_commit_btn, "field 'train_commit_btn'", Button.class);
        view7f080593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CreateTrainActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view references so the bound views are no longer held through
        // them.
        target.createTrain_project_card = null;
        target.createTrain_project_txt = null;
        target.createTrain_type_card = null;
        target.createTrain_type_txt = null;
        target.createTrain_theme_edit = null;
        target.createTrain_time_txt = null;
        target.createTrain_info_edit = null;
        target.train_commit_btn = null;

        // Removes each listener, which captured the target, and then drops the stored view.
        view7f080144.setOnClickListener(null);
        view7f080144 = null;
        view7f080148.setOnClickListener(null);
        view7f080148 = null;
        view7f080146.setOnClickListener(null);
        view7f080146 = null;
        view7f080593.setOnClickListener(null);
        view7f080593 = null;
    }
}
