/*
 * Shows the activity_uitest layout and installs its toolbar as the action bar. It also replaces
 * BaseActivity's status-bar hook with StatusBarUtil's transparent style, passing null where that
 * call takes a view.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.jaeger.library.StatusBarUtil;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;

public class UITestActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_uitest;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }
}
