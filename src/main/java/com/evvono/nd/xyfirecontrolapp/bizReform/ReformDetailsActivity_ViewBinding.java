/*
 * Wires the reform details screen. Each required view under the given root is looked up, checked
 * against its expected type and stored in a ReformDetailsActivity field. The change-state, cancel
 * and co buttons are stored both in the activity and in this object, so their click listeners can
 * be removed later. Each button gets its own debouncing listener that forwards to the activity's
 * onClick, which must tell the buttons apart by view id. When the decor view is the root,
 * construction must follow setContentView, and unbind reverses everything exactly once.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

/**
 * Binds ReformDetailsActivity's fields and sends clicks on the three action buttons to its
 * onClick.
 */
public class ReformDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null means the bindings have been cleared.
     */
    private ReformDetailsActivity target;

    /**
     * These are kept apart from the activity's button fields so unbind can still remove the
     * listeners after it nulls those fields.
     */
    private View viewChangeState;
    private View viewCancel;
    private View viewCo;

    /**
     * With the decor view as the root, any bound view in the window is found. If the layout is not
     * set yet, the first required lookup fails.
     */
    public ReformDetailsActivity_ViewBinding(ReformDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it. They call that captured
     * activity, not this.target.
     */
    public ReformDetailsActivity_ViewBinding(final ReformDetailsActivity target, View source) {
        this.target = target;
        // Each findRequiredViewAsType throws, naming the field, if the id is missing or the view
        // has a different type. A layout change that drops or retypes one of these views therefore
        // fails here, when the screen is bound.
        target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressLayout.class);
        target.reform_info_layout = Utils.findRequiredViewAsType(source, R.id.reform_info_layout, "field 'reform_info_layout'", LinearLayout.class);
        target.device_tagName_txt = Utils.findRequiredViewAsType(source, R.id.device_tagName_txt, "field 'device_tagName_txt'", TextView.class);
        target.device_tagMsg_txt = Utils.findRequiredViewAsType(source, R.id.device_tagMsg_txt, "field 'device_tagMsg_txt'", TextView.class);
        target.device_tagLocal_txt = Utils.findRequiredViewAsType(source, R.id.device_tagLocal_txt, "field 'device_tagLocal_txt'", TextView.class);
        target.device_alarmValue_txt = Utils.findRequiredViewAsType(source, R.id.device_alarmValue_txt, "field 'device_alarmValue_txt'", TextView.class);
        target.device_alarmTime_txt = Utils.findRequiredViewAsType(source, R.id.device_alarmTime_txt, "field 'device_alarmTime_txt'", TextView.class);
        target.coCompany_name_txt = Utils.findRequiredViewAsType(source, R.id.coCompany_name_txt, "field 'coCompany_name_txt'", TextView.class);
        target.coCompany_person_txt = Utils.findRequiredViewAsType(source, R.id.coCompany_person_txt, "field 'coCompany_person_txt'", TextView.class);
        target.coCompany_personPhone_txt = Utils.findRequiredViewAsType(source, R.id.coCompany_personPhone_txt, "field 'coCompany_personPhone_txt'", TextView.class);
        target.reformDetails_lab_recycler = Utils.findRequiredViewAsType(source, R.id.reformDetails_lab_recycler, "field 'reformDetails_lab_recycler'", RecyclerView.class);
        target.reformDetails_recycler = Utils.findRequiredViewAsType(source, R.id.reformDetails_recycler, "field 'reformDetails_recycler'", RecyclerView.class);
        target.history_handleLog_recycler = Utils.findRequiredViewAsType(source, R.id.history_handleLog_recycler, "field 'history_handleLog_recycler'", RecyclerView.class);
        // The view must be a CircleImageView, not just any image view, or this type check throws.
        target.reformDetals_img = Utils.findRequiredViewAsType(source, R.id.reformDetals_img, "field 'reformDetals_img'", CircleImageView.class);
        target.reformDetals_name_txt = Utils.findRequiredViewAsType(source, R.id.reformDetals_name_txt, "field 'reformDetals_name_txt'", TextView.class);
        target.reformDetals_state_txt = Utils.findRequiredViewAsType(source, R.id.reformDetals_state_txt, "field 'reformDetals_state_txt'", TextView.class);
        target.reformDetals_location_txt = Utils.findRequiredViewAsType(source, R.id.reformDetals_location_txt, "field 'reformDetals_location_txt'", TextView.class);
        target.reformDetals_createTime_txt = Utils.findRequiredViewAsType(source, R.id.reformDetals_createTime_txt, "field 'reformDetals_createTime_txt'", TextView.class);
        target.reformDetals_owner_txt = Utils.findRequiredViewAsType(source, R.id.reformDetals_owner_txt, "field 'reformDetals_owner_txt'", TextView.class);
        target.reformDetals_No_txt = Utils.findRequiredViewAsType(source, R.id.reformDetals_No_txt, "field 'reformDetals_No_txt'", TextView.class);
        target.device_eventType_txt = Utils.findRequiredViewAsType(source, R.id.device_eventType_txt, "field 'device_eventType_txt'", TextView.class);
        target.reformDetals_unit_txt = Utils.findRequiredViewAsType(source, R.id.reformDetals_unit_txt, "field 'reformDetals_unit_txt'", TextView.class);
        target.reformDetals_overdueTime_txt = Utils.findRequiredViewAsType(source, R.id.reformDetals_overdueTime_txt, "field 'reformDetals_overdueTime_txt'", TextView.class);
        target.reformDetals_overdueTime_layout = Utils.findRequiredViewAsType(source, R.id.reformDetals_overdueTime_layout, "field 'reformDetals_overdueTime_layout'", LinearLayout.class);
        target.reformDetals_finishTime_layout = Utils.findRequiredViewAsType(source, R.id.reformDetals_finishTime_layout, "field 'reformDetals_finishTime_layout'", LinearLayout.class);
        target.reformDetals_finishTime_txt = Utils.findRequiredViewAsType(source, R.id.reformDetals_finishTime_txt, "field 'reformDetals_finishTime_txt'", TextView.class);
        // The message names both the field and onClick because this one view serves as both.
        viewChangeState = Utils.findRequiredView(source, R.id.reformDetails_changeState_btn, "field 'reformDetails_changeState_btn' and method 'onClick'");
        // castView reuses the view found just above and checks that it is a Button, so the field
        // and the click source are the same object.
        target.reformDetails_changeState_btn = Utils.castView(viewChangeState, R.id.reformDetails_changeState_btn, "field 'reformDetails_changeState_btn'", Button.class);
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still pending, so a quick double tap does not call onClick twice.
        viewChangeState.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Same pattern as the change-state button: one lookup feeds both the field and its own
        // listener.
        viewCancel = Utils.findRequiredView(source, R.id.reformDetails_cancel_btn, "field 'reformDetails_cancel_btn' and method 'onClick'");
        target.reformDetails_cancel_btn = Utils.castView(viewCancel, R.id.reformDetails_cancel_btn, "field 'reformDetails_cancel_btn'", Button.class);
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        viewCo = Utils.findRequiredView(source, R.id.reformDetails_co_btn, "field 'reformDetails_co_btn' and method 'onClick'");
        target.reformDetails_co_btn = Utils.castView(viewCo, R.id.reformDetails_co_btn, "field 'reformDetails_co_btn'", Button.class);
        viewCo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the rest of the method still
        // reaches the activity.
        ReformDetailsActivity target = this.target;
        // A repeated unbind is treated as an error, not as a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any use of these view fields in the activity throws a NullPointerException.
        target.progress_layout = null;
        target.reform_info_layout = null;
        target.device_tagName_txt = null;
        target.device_tagMsg_txt = null;
        target.device_tagLocal_txt = null;
        target.device_alarmValue_txt = null;
        target.device_alarmTime_txt = null;
        target.coCompany_name_txt = null;
        target.coCompany_person_txt = null;
        target.coCompany_personPhone_txt = null;
        target.reformDetails_lab_recycler = null;
        target.reformDetails_recycler = null;
        target.history_handleLog_recycler = null;
        target.reformDetals_img = null;
        target.reformDetals_name_txt = null;
        target.reformDetals_state_txt = null;
        target.reformDetals_location_txt = null;
        target.reformDetals_createTime_txt = null;
        target.reformDetals_owner_txt = null;
        target.reformDetals_No_txt = null;
        target.device_eventType_txt = null;
        target.reformDetals_unit_txt = null;
        target.reformDetals_overdueTime_txt = null;
        target.reformDetals_overdueTime_layout = null;
        target.reformDetals_finishTime_layout = null;
        target.reformDetals_finishTime_txt = null;
        target.reformDetails_changeState_btn = null;
        target.reformDetails_cancel_btn = null;
        target.reformDetails_co_btn = null;

        // Until these calls run, the buttons still hold listeners that capture the activity;
        // removing them drops that reference.
        viewChangeState.setOnClickListener(null);
        viewChangeState = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewCo.setOnClickListener(null);
        viewCo = null;
    }
}
