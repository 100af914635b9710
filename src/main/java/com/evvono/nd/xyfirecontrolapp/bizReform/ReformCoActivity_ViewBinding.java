/*
 * Connects ReformCoActivity to its layout: the constructor finds each required view in the given
 * root, stores it in the activity's fields, and sends taps on the person field, date field and OK
 * button to the activity's single onClick. unbind undoes this by clearing the fields and the three
 * click listeners, and it may be called only once.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class ReformCoActivity_ViewBinding implements Unbinder {
    private ReformCoActivity target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners after the
     * activity's own fields have been cleared.
     */
    private View view7f080107;
    private View view7f08010b;
    private View view7f080105;

    /**
     * Uses the window's decor view as the root, so the content view must already be set when this
     * runs.
     */
    public ReformCoActivity_ViewBinding(ReformCoActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails if the id is missing or the view has the wrong type, so a layout
     * change breaks binding at once rather than leaving a null field.
     */
    public ReformCoActivity_ViewBinding(ReformCoActivity target,View source) {
        this.target = target;
        target.coReform_co_rg = Utils.findRequiredViewAsType(source, R.id.coReform_co_rg, "field 'coReform_co_rg'", RadioGroup.class);
        target.coReform_coPerson_layout = Utils.findRequiredViewAsType(source, R.id.coReform_coPerson_layout, "field 'coReform_coPerson_layout'", LinearLayout.class);

        view7f080107 = Utils.findRequiredView(source,R.id.coReform_coPerson_txt, "field 'coReform_coPerson_txt' and method 'onClick'");
        target.coReform_coPerson_txt = Utils.castView(view7f080107,R.id.coReform_coPerson_txt, "field 'coReform_coPerson_txt'", TextView.class);
        // The debouncing listener guards against rapid repeat taps before handing the view to
        // onClick, which tells the three views apart by id.
        view7f080107.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view7f08010b = Utils.findRequiredView(source,R.id.coReform_time_txt, "field 'coReform_time_txt' and method 'onClick'");
        target.coReform_time_txt = Utils.castView(view7f08010b,R.id.coReform_time_txt, "field 'coReform_time_txt'", TextView.class);
        view7f08010b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.coReform_content_edit = Utils.findRequiredViewAsType(source, R.id.coReform_content_edit, "field 'coReform_content_edit'", EditText.class);
        view7f080105 = Utils.findRequiredView(source,R.id.coReform_OK_btn, "field 'coReform_OK_btn' and method 'onClick'");
        target.coReform_OK_btn = Utils.castView(view7f080105,R.id.coReform_OK_btn, "field 'coReform_OK_btn'", Button.class);
        view7f080105.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    public void unbind() {
        ReformCoActivity target = this.target;
        // A second call finds the target already null and throws instead of silently doing
        // nothing.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the binding no longer points at the activity even while
        // the remaining steps run.
        this.target = null;

        target.coReform_co_rg = null;
        target.coReform_coPerson_layout = null;
        target.coReform_coPerson_txt = null;

        target.coReform_time_txt = null;
        target.coReform_content_edit = null;
        target.coReform_OK_btn = null;

        // The listeners are removed as well, because each one holds this binding and, through it,
        // the activity.
        view7f080107.setOnClickListener(null);
        view7f080107 = null;
        view7f08010b.setOnClickListener(null);
        view7f08010b = null;
        view7f080105.setOnClickListener(null);
        view7f080105 = null;
    }
}
