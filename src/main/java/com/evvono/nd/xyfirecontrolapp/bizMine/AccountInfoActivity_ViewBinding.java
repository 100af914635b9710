/*
 * Binds AccountInfoActivity's views with ButterKnife. The constructor finds each required view by
 * id under the given root and assigns it to the activity's field with a type check. It gives the
 * avatar image and the cancel button a debouncing listener that forwards to onClick. The other
 * seven views are bound for display only. unbind clears every bound field and both listeners, and
 * it throws if called twice.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
    private AccountInfoActivity target;

    /**
     * These two fields keep the clickable views so that unbind can detach their listeners.
     */
    private View view7f090069;

    private View view7f090139;

    public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.account_head_img, "field 'account_head_img' and method 'onClick'");
        target.account_head_img = Utils.castView(view, R.id.account_head_img, "field 'account_head_img'", CircleImageView.class);
        view7f090069 = view;
        // The debouncing listener drops rapid repeat taps, so one tap produces one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.account_name_txt = Utils.findRequiredViewAsType(source, R.id.account_name_txt, "field 'account_name_txt'", TextView.class);
        // The phone and address rows are bound but get no click listener.
        target.account_phone_layout = Utils.findRequiredViewAsType(source, R.id.account_phone_layout, "field 'account_phone_layout'", LinearLayout.class);
        target.account_phone_txt = Utils.findRequiredViewAsType(source, R.id.account_phone_txt, "field 'account_phone_txt'", TextView.class);
        target.account_address_layout = Utils.findRequiredViewAsType(source, R.id.account_address_layout, "field 'account_address_layout'", LinearLayout.class);
        target.account_address_txt = Utils.findRequiredViewAsType(source, R.id.account_address_txt, "field 'account_address_txt'", TextView.class);
        target.account_company_txt = Utils.findRequiredViewAsType(source, R.id.account_company_txt, "field 'account_company_txt'", TextView.class);
        target.account_type_txt = Utils.findRequiredViewAsType(source, R.id.account_type_txt, "field 'account_type_txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'onClick'");
        target.cancel_btn = Utils.castView(view, R.id.cancel_btn, "field 'cancel_btn'", Button.class);
        view7f090139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountInfoActivity target = this.target;
        // target is nulled right after this check, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.account_head_img = null;
        target.account_name_txt = null;
        target.account_phone_layout = null;
        target.account_phone_txt = null;
        target.account_address_layout = null;
        target.account_address_txt = null;
        target.account_company_txt = null;
        target.account_type_txt = null;
        target.cancel_btn = null;

        // Clearing the listeners releases the reference to the activity that they captured.
        view7f090069.setOnClickListener(null);
        view7f090069 = null;
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
    }
}
