/*
 * Binds SysSettingActivity's views. The push switch and the cache-size text are looked up and
 * stored in the activity's fields. The account, password and clear-cache rows are looked up only
 * to attach debouncing listeners that call the activity's onClick, and each row is kept here so
 * unbind can detach it. unbind clears the two fields, removes the three listeners, and throws if
 * it runs twice.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class SysSettingActivity_ViewBinding implements Unbinder {
    private SysSettingActivity target;

    private View view7f080530;
    private View view7f080532;
    private View view7f080533;

    public SysSettingActivity_ViewBinding(SysSettingActivity target) {
        // The window's decor view is the search root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    public SysSettingActivity_ViewBinding(final SysSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view is not the requested
        // type, so a layout change that breaks this shows up as soon as the screen is bound.
        target.sysSet_msg_switch = Utils.findRequiredViewAsType(source, R.id.sysSet_msg_switch, "field 'sysSet_msg_switch'", SwitchCompat.class);
        target.sysSet_cache_txt = Utils.findRequiredViewAsType(source, R.id.sysSet_cache_txt, "field 'sysSet_cache_txt'", TextView.class);
        // The description names only the method, because this row is not stored in any field of
        // the activity.
        view = Utils.findRequiredView(source, R.id.sysSet_account_layout, "method 'onClick'");
        // This binding keeps the row view so that unbind can later remove its click listener.
        view7f080530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same listener-only binding for the password-change row.
        view = Utils.findRequiredView(source, R.id.sysSet_changePsw_layout, "method 'onClick'");
        view7f080532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same listener-only binding for the clear-cache row.
        view = Utils.findRequiredView(source, R.id.sysSet_cleanCache_layout, "method 'onClick'");
        view7f080533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SysSettingActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the two views that were assigned into the activity are cleared there.
        target.sysSet_msg_switch = null;
        target.sysSet_cache_txt = null;

        // Each stored row drops its listener and is then released from this binding.
        view7f080530.setOnClickListener(null);
        view7f080530 = null;
        view7f080532.setOnClickListener(null);
        view7f080532 = null;
        view7f080533.setOnClickListener(null);
        view7f080533 = null;
    }
}
