/*
 * Binds the person work screen's views into fields of PersonWorkActivity and clears them again, in
 * the form ButterKnife's Unbinder expects. A constructor looks up each required view by id under a
 * root view, checks its type, and stores it straight into the activity's package-visible fields.
 * Any constructor must run after the activity's layout is set, or the lookups fail. unbind() is
 * the matching teardown: it nulls the same fields and can succeed only once per binding.
 */
package com.evvono.nd.xyfirecontrolapp.bizPersonWork;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

public class PersonWorkActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It stays non-null until unbind() runs, and unbind() uses a
     * null here to detect a second call.
     */
    private PersonWorkActivity target;

    /**
     * Uses the window's decor view as the search root, so any view anywhere in the activity's
     * window can be found by id. It must be called after setContentView, or the window holds none
     * of these ids.
     */
    @UiThread
    public PersonWorkActivity_ViewBinding(PersonWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup below throws right away if its id is missing under source or the view is not of
     * the stated class. A layout missing any one of these ids makes binding fail rather than
     * leaving a null field.
     */
    @UiThread
    public PersonWorkActivity_ViewBinding(PersonWorkActivity target, View source) {
        this.target = target;

        // The quoted string is only the field description ButterKnife puts in its error message.
        // It must match the field name so a failure points at the right field.
        target.personWork_head_img = Utils.findRequiredViewAsType(source, R.id.personWork_head_img, "field 'personWork_head_img'", CircleImageView.class);
        target.personWork_uCompany_txt = Utils.findRequiredViewAsType(source, R.id.personWork_uCompany_txt, "field 'personWork_uCompany_txt'", TextView.class);
        target.personWork_uName_txt = Utils.findRequiredViewAsType(source, R.id.personWork_uName_txt, "field 'personWork_uName_txt'", TextView.class);
        target.personWork_uPhone_txt = Utils.findRequiredViewAsType(source, R.id.personWork_uPhone_txt, "field 'personWork_uPhone_txt'", TextView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.personWork_prj_txt = Utils.findRequiredViewAsType(source, R.id.personWork_prj_txt, "field 'personWork_prj_txt'", TextView.class);
        target.personWork_workOrderCreate_txt = Utils.findRequiredViewAsType(source, R.id.personWork_workOrderCreate_txt, "field 'personWork_workOrderCreate_txt'", TextView.class);
        target.personWork_reformCreate_txt = Utils.findRequiredViewAsType(source, R.id.personWork_reformCreate_txt, "field 'personWork_reformCreate_txt'", TextView.class);
        target.personWork_workOrderScore_txt = Utils.findRequiredViewAsType(source, R.id.personWork_workOrderScore_txt, "field 'personWork_workOrderScore_txt'", TextView.class);
        target.personWork_workOrderFinish_layout = Utils.findRequiredViewAsType(source, R.id.personWork_workOrderFinish_layout, "field 'personWork_workOrderFinish_layout'", LinearLayout.class);
        target.personWork_workOrderFinish_txt = Utils.findRequiredViewAsType(source, R.id.personWork_workOrderFinish_txt, "field 'personWork_workOrderFinish_txt'", TextView.class);
        target.personWork_inspectNum_txt = Utils.findRequiredViewAsType(source, R.id.personWork_inspectNum_txt, "field 'personWork_inspectNum_txt'", TextView.class);
        target.personWork_inspectType_txt = Utils.findRequiredViewAsType(source, R.id.personWork_inspectType_txt, "field 'personWork_inspectType_txt'", TextView.class);
        target.personWork_reformNum_txt = Utils.findRequiredViewAsType(source, R.id.personWork_reformNum_txt, "field 'personWork_reformNum_txt'", TextView.class);
        target.personWork_trainNum_txt = Utils.findRequiredViewAsType(source, R.id.personWork_trainNum_txt, "field 'personWork_trainNum_txt'", TextView.class);
        target.personWork_fireSafety_layout = Utils.findRequiredViewAsType(source, R.id.personWork_fireSafety_layout, "field 'personWork_fireSafety_layout'", LinearLayout.class);
        target.personWork_fireSafety_txt = Utils.findRequiredViewAsType(source, R.id.personWork_fireSafety_txt, "field 'personWork_fireSafety_txt'", TextView.class);
        target.personWork_title_recycler = Utils.findRequiredViewAsType(source, R.id.personWork_title_recycler, "field 'personWork_title_recycler'", RecyclerView.class);
        target.personWorkbottom_pro_layout = Utils.findRequiredViewAsType(source, R.id.personWorkbottom_pro_layout, "field 'personWorkbottom_pro_layout'", ProgressLayout.class);
        target.personWork_recycler = Utils.findRequiredViewAsType(source, R.id.personWork_recycler, "field 'personWork_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonWorkActivity target = this.target;
        // A second unbind() on the same binding lands here because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even a failure part way through still marks the
        // binding as used.
        this.target = null;

        // Every field set in the constructor is nulled here so the activity keeps no references to
        // views after unbinding. A field added to the constructor needs a matching line in this
        // list.
        target.personWork_head_img = null;
        target.personWork_uCompany_txt = null;
        target.personWork_uName_txt = null;
        target.personWork_uPhone_txt = null;
        target.refresh_layout = null;
        target.personWork_prj_txt = null;
        target.personWork_workOrderCreate_txt = null;
        target.personWork_reformCreate_txt = null;
        target.personWork_workOrderScore_txt = null;
        target.personWork_workOrderFinish_layout = null;
        target.personWork_workOrderFinish_txt = null;
        target.personWork_inspectNum_txt = null;
        target.personWork_inspectType_txt = null;
        target.personWork_reformNum_txt = null;
        target.personWork_trainNum_txt = null;
        target.personWork_fireSafety_layout = null;
        target.personWork_fireSafety_txt = null;
        target.personWork_title_recycler = null;
        target.personWorkbottom_pro_layout = null;
        target.personWork_recycler = null;
    }
}
