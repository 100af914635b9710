/*
 * Loads the device list of one water cannon system through the presenter and shows it in a
 * vertical list, with a progress layout for the loading and error states. onCreate reads the
 * project id and system info from the intent, builds the title and list, and then starts the first
 * load. Tapping the error view repeats the same load. Both the first result and later tag changes
 * replace the adapter's whole list.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.adapter.WaterCannonAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.presenter.WaterCannonPresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.SystemStatisticInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.ISystemMultiDevcieView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

import java.util.List;

/**
 * 消防水炮系统：水炮列表
 */
public class WaterCannonListActivity extends BaseActivity implements ISystemMultiDevcieView {

    @BindView(R.id.progress_layout)
    ProgressLayout progress_layout;

    @BindView(R.id.water_cannon_recycler)
    RecyclerView water_cannon_recycler;

    WaterCannonAdapter waterCannonAdapter;

    WaterCannonPresenter waterCannonPresenter;

    private String projectId = "";
    /**
     * Read from the "sysInfo" extra. The title and every device request dereference it, so the
     * activity expects both "prjId" and "sysInfo" to be present.
     */
    private SystemStatisticInfoBean bean = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_water_cannon_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waterCannonPresenter = new WaterCannonPresenter(this, this);
        if (getIntent().hasExtra("prjId") && getIntent().hasExtra("sysInfo")) {
            projectId = getIntent().getStringExtra("prjId");
            bean = (SystemStatisticInfoBean) getIntent().getSerializableExtra("sysInfo");
        }
        initTitle();
        initLayout();
        getSystemDeviceList();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText(bean.getName());
    }

    private void initLayout() {
        // A retry takes the same path as the first load, including showing the progress view
        // again.
        progress_layout.setOnErrorClickListener(this::getSystemDeviceList);
        waterCannonAdapter = new WaterCannonAdapter(this);
        water_cannon_recycler.setLayoutManager(new LinearLayoutManager(this));
        water_cannon_recycler.setAdapter(waterCannonAdapter);
    }

    private void getSystemDeviceList() {
        progress_layout.showProgress();
        // The system relation id and the system type id both come from the system info in the
        // intent.
        waterCannonPresenter.getSystemDeviceList(projectId, bean.getOurSystemRelationProject_Id(), bean.getSys().getProjectSystemTypeID());
    }

    @Override
    public void getSystemDeviceListSuccess(List<DeviceMiddleBean> deviceBeans) {
        progress_layout.showContent();
        waterCannonAdapter.updateList(deviceBeans);
    }

    @Override
    public void getSystemDeviceListFail(String msg) {
        progress_layout.showErrorText(msg);
    }

    @Override
    public void updateChangeTagList(List<DeviceMiddleBean> deviceBeans) {
        // Tag changes are handled like a fresh load: the whole list is replaced rather than
        // merged.
        waterCannonAdapter.updateList(deviceBeans);
    }

    @Override
    public void showLoading() {
        // loadingDialog is inherited from BaseActivity; showToast is the callback that dismisses
        // it again.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }
}
