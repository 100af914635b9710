/*
 * Work-record hub with six cards, each opening a list screen. initLayout hides two cards depending
 * on the stored login user type. onClick maps the clicked card's id to an Intent and starts it.
 * Both inspection cards open InspectListActivity and differ only in the boolean isMaintenance
 * extra. The cards and their clicks are wired by WorkRecordActivity_ViewBinding.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformProjectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainListActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderListActivity;

public class WorkRecordActivity extends BaseActivity {

    @BindView(R.id.worklog_order_card)
    CardView worklog_order_card;
    @BindView(R.id.worklog_inspect_card)
    CardView worklog_inspect_card;
    @BindView(R.id.worklog_ownerInspect_card)
    CardView worklog_ownerInspect_card;
    @BindView(R.id.worklog_train_card)
    CardView worklog_train_card;
    @BindView(R.id.worklog_reform_card)
    CardView worklog_reform_card;
    @BindView(R.id.worklog_fireSafety_card)
    CardView worklog_fireSafety_card;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initLayout();
    }


    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView back_btn = findViewById(R.id.app_title_left_btn);
        back_btn.setOnClickListener(v ->this.finish());
        TextView title_txt = findViewById(R.id.app_title_txt);
        title_txt.setText("工作记录");
    }

    private void initLayout() {
        // The stored type must be non-null because equals is called on it. Example: with type
        // "20", the order and inspect cards are hidden. With any other value, such as "10", the
        // owner-inspect and fire-safety cards are hidden.
        if (preferences.getLoginUserType().equals("20")) {
            worklog_order_card.setVisibility(View.GONE);
            worklog_inspect_card.setVisibility(View.GONE);
        } else {
            worklog_ownerInspect_card.setVisibility(View.GONE);
            worklog_fireSafety_card.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.worklog_order_card, R.id.worklog_inspect_card, R.id.worklog_ownerInspect_card, R.id.worklog_train_card, R.id.worklog_reform_card, R.id.worklog_fireSafety_card})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.worklog_order_card:
                intent = new Intent(this, WorkOrderListActivity.class);
                break;
            case R.id.worklog_inspect_card:
                intent = new Intent(this, InspectListActivity.class);
                // true marks the maintenance inspection list. The owner inspection card below
                // passes false to the same activity.
                intent.putExtra("isMaintenance", true);
                break;
            case R.id.worklog_ownerInspect_card:
                intent = new Intent(this, InspectListActivity.class);
                intent.putExtra("isMaintenance", false);
                break;
            case R.id.worklog_train_card:
                intent = new Intent(this, TrainListActivity.class);
                break;
            case R.id.worklog_reform_card:
                intent = new Intent(this, ReformProjectListActivity.class);
                break;
            case R.id.worklog_fireSafety_card:
                intent = new Intent(this, FireSafetyListActivity.class);
                break;
        }
        // A single startActivity serves every case, using the intent chosen by the switch.
        startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_record;
    }
}
