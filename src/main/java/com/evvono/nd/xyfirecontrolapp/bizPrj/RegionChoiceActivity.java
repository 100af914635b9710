/*
 * Screen for choosing a region. It creates a RegionChoicePresenter bound to itself, shows a
 * progress state and asks the presenter for the region list. The presenter answers through the
 * IRegionChoiceView callbacks: success switches the ProgressLayout to its content, and a message
 * replaces it with error text.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.presenter.RegionChoicePresenter;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.RegionBean;
import com.evvono.nd.xyfirecontrolapp.bizPrj.view.IRegionChoiceView;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.List;

public class RegionChoiceActivity extends BaseActivity implements IRegionChoiceView {

    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;

    @BindView(R.id.region_recycler)
    RecyclerView region_recycler;

    RegionChoicePresenter regionChoicePresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_region_choice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity fills both constructor arguments. The presenter must exist before
        // getRegionList is called further down.
        regionChoicePresenter = new RegionChoicePresenter(this, this);
        initTitle();
        initLayout();
        // The spinner goes up before the request, so the loading state stays visible until
        // getRegionListSuccess or showToast replaces it.
        progress_layout.showProgress();
        regionChoicePresenter.getRegionList();
    }


    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView app_title_left_btn = findViewById(R.id.app_title_left_btn);
        app_title_left_btn.setOnClickListener(view -> {
            finish();
        });
        TextView app_title_txt = findViewById(R.id.app_title_txt);
        // The title reads "region selection".
        app_title_txt.setText("区域选择");

    }

    private void initLayout() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String message) {
        // The message appears as error text inside the progress layout, in place of the spinner,
        // not as a toast.
        progress_layout.showErrorText(message);

    }

    @Override
    public void getRegionListSuccess(List<RegionBean> regionBeans) {
        progress_layout.showContent();

    }
}
