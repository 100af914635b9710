/*
 * Connects ReformConfirmActivity to its layout. The constructor looks up every required view under
 * the given root, stores it in the activity's bound fields, and sends taps on the person, date,
 * unit and OK views to the activity's onClick, which tells them apart by view id. The two radio
 * buttons, the radio group and both layouts are bound as fields but get no click listener here.
 * unbind clears all ten fields and the four listeners, and a second call throws.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class ReformConfirmActivity_ViewBinding implements Unbinder {
    private ReformConfirmActivity target;

    /**
     * The four clickable views are kept so that unbind can detach their listeners.
     */
    private View view7f08011f;
    private View view7f080120;
    private View view7f08011a;
    private View view7f080118;

    /**
     * Binds against the decor view, so the activity's content view must already be in place.
     */
    public ReformConfirmActivity_ViewBinding(ReformConfirmActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    /**
     * Lookups for required views throw when an id is missing or the view has the wrong type, which
     * gives every bound field a value once the constructor returns.
     */
    public ReformConfirmActivity_ViewBinding(ReformConfirmActivity target, View source) {
        this.target = target;
        target.confirmReform_co_rg = Utils.findRequiredViewAsType(source, R.id.confirmReform_co_rg, "field 'confirmReform_co_rg'", RadioGroup.class);
        // The radio buttons are bound for the activity to use, while changes to the selection are
        // handled by the group listener that initLayout sets.
        target.confirmReform_yes_rb = Utils.findRequiredViewAsType(source, R.id.confirmReform_yes_rb, "field 'confirmReform_yes_rb'", RadioButton.class);
        target.confirmReform_no_rb = Utils.findRequiredViewAsType(source, R.id.confirmReform_no_rb, "field 'confirmReform_no_rb'", RadioButton.class);
        target.confirmReform_owner_layout = Utils.findRequiredViewAsType(source, R.id.confirmReform_owner_layout, "field 'confirmReform_owner_layout'", LinearLayout.class);

        view7f08011f = Utils.findRequiredView(source,R.id.confirmReform_person_txt, "field 'confirmReform_person_txt' and method 'onClick'");
        target.confirmReform_person_txt = Utils.castView(view7f08011f,R.id.confirmReform_person_txt, "field 'confirmReform_person_txt'", TextView.class);
        view7f08011f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view7f080120 = Utils.findRequiredView(source,R.id.confirmReform_time_txt, "field 'confirmReform_time_txt' and method 'onClick'");
        target.confirmReform_time_txt = Utils.castView(view7f080120,R.id.confirmReform_time_txt, "field 'confirmReform_time_txt'", TextView.class);
        view7f080120.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.confirmReform_coUnit_layout = Utils.findRequiredViewAsType(source, R.id.confirmReform_coUnit_layout, "field 'confirmReform_coUnit_layout'", LinearLayout.class);
        // The unit label is both a field and a click target, so one lookup serves both and the
        // view is kept for unbind.
        view7f08011a = Utils.findRequiredView(source,R.id.confirmReform_coUnit_txt, "field 'confirmReform_coUnit_txt' and method 'onClick'");
        target.confirmReform_coUnit_txt = Utils.castView(view7f08011a,R.id.confirmReform_coUnit_txt, "field 'confirmReform_coUnit_txt'", TextView.class);
        view7f08011a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.confirmReform_content_edit = Utils.findRequiredViewAsType(source, R.id.confirmReform_content_edit, "field 'confirmReform_content_edit'", EditText.class);
        view7f080118 = Utils.findRequiredView(source,R.id.confirmReform_OK_btn, "field 'confirmReform_OK_btn' and method 'onClick'");
        target.confirmReform_OK_btn = Utils.castView(view7f080118,R.id.confirmReform_OK_btn, "field 'confirmReform_OK_btn'", Button.class);
        // Like the other three listeners, it debounces quick repeat taps and hands the view to
        // onClick, which treats it as the submit action.
        view7f080118.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    public void unbind() {
        ReformConfirmActivity target = this.target;
        // Guards against unbinding twice, which would otherwise reach the listener removal with
        // views already nulled.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are cleared, so this binding stops pointing at
        // the activity from here on.
        this.target = null;

        target.confirmReform_co_rg = null;
        target.confirmReform_yes_rb = null;
        target.confirmReform_no_rb = null;
        target.confirmReform_owner_layout = null;
        target.confirmReform_person_txt = null;
        target.confirmReform_time_txt = null;
        target.confirmReform_coUnit_layout = null;
        target.confirmReform_coUnit_txt = null;
        target.confirmReform_content_edit = null;
        target.confirmReform_OK_btn = null;

        // Removing each listener before dropping its view means no view still points back at this
        // binding or the activity.
        view7f08011f.setOnClickListener(null);
        view7f08011f = null;
        view7f080120.setOnClickListener(null);
        view7f080120 = null;
        view7f08011a.setOnClickListener(null);
        view7f08011a = null;
        view7f080118.setOnClickListener(null);
        view7f080118 = null;
    }
}
