/*
 * Binds SplashActivity's version TextView by its id and clears that binding on unbind. The
 * one-argument constructor searches under the window's decor view. Because findRequiredViewAsType
 * is used, a layout without that id fails at bind time instead of leaving the field null.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.splash_version_txt = Utils.findRequiredViewAsType(source, R.id.splash_version_txt, "field 'splash_version_txt'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // The target is cleared before the field, so calling unbind a second time throws instead
        // of running quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splash_version_txt = null;
    }
}
