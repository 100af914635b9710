/*
 * Help and feedback menu with three clickable rows. The feedback row opens FeedbackActivity on top
 * of this screen. The QA row and the use-help row both show the same short toast. onCreate sets
 * the title bar, and the row clicks reach onClick through HelpActivity_ViewBinding.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.about_QA_layout)
    LinearLayout about_QA_layout;
    @BindView(R.id.about_useHelp_layout)
    LinearLayout about_useHelp_layout;
    @BindView(R.id.about_feedback_layout)
    LinearLayout about_feedback_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView back_btn = findViewById(R.id.app_title_left_btn);
        back_btn.setOnClickListener(v->this.finish());
        TextView title_txt = findViewById(R.id.app_title_txt);
        title_txt.setText("帮助与反馈");
    }

    @OnClick({R.id.about_QA_layout, R.id.about_useHelp_layout, R.id.about_feedback_layout})
    public void onClick(View view) {
        // onClick tells the rows apart only by view id. An id not listed here does nothing.
        switch (view.getId()) {
            case R.id.about_QA_layout:
                Utils.shortToast("功能暂未开发");
                break;
            case R.id.about_feedback_layout:
                // FeedbackActivity finishes itself after a successful submit, so the user lands
                // back on this menu.
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.about_useHelp_layout:
                Utils.shortToast("功能暂未开发");
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_help;
    }
}
