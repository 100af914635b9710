/*
 * Shows the privacy policy layout under a title bar whose back button closes the screen, with no
 * other logic.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin;

import android.os.Bundle;
import android.widget.TextView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;

/**
 * 隐私政策
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pads the status bar area before wiring the title bar, as the other screens do.
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("隐私政策");
    }
}
