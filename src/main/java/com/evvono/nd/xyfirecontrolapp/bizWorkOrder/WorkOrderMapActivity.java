/*
 * Shows one work order's executor route on a Baidu map: the name, estimated arrival time and
 * executor come from the launching intent, and markers mark the executor's starting point, the
 * project location and each position the executor uploaded. onCreate reads the extras and builds
 * the header, then asks WorkOrderMapPresenter for the project location and the executor's position
 * list, which come back through the IWorkOrderMapView callbacks below. Every marker goes through
 * addMarker, which skips zero coordinates. A callback moves the camera only when it actually
 * placed a marker.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter.WorkOrderMapPresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderExecutorLocationBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderProjectLocatBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderMapView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import java.util.List;

/**
 * 描述：物联工单执行人路线（出发位置、项目位置、执行人上传的位置）
 */
public class WorkOrderMapActivity extends BaseActivity implements IWorkOrderMapView {

    @BindView(R.id.mapWorkOrder_name_txt)
    TextView mapWorkOrder_name_txt;
    @BindView(R.id.mapWorkOrder_arrivalTime_txt)
    TextView mapWorkOrder_arrivalTime_txt;
    @BindView(R.id.mapWorkOrder_executor_txt)
    TextView mapWorkOrder_executor_txt;
    @BindView(R.id.mapView)
    MapView mapView;

    WorkOrderMapPresenter workOrderMapPresenter;
    WorkOrderDetailsBean workOrderDetailsBean;
    //执行人确认接收时的位置
    WorkOrderExecutorLocationBean startLocation;
    /**
     * Map controller taken from mapView in initLayout; addMarker and moveTo both use it, so the
     * presenter callbacks rely on initLayout having run first in onCreate.
     */
    private BaiduMap mBaiduMap;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_order_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The detail bean is used here and in initLayout without a null check, so the caller must
        // always pass it under this key.
        workOrderDetailsBean = (WorkOrderDetailsBean) getIntent().getSerializableExtra("workOrderDeatlis");
        // Null when the caller passes no start location; initLayout then places no start marker.
        startLocation = (WorkOrderExecutorLocationBean) getIntent().getSerializableExtra("workOrderStartLocation");
        workOrderMapPresenter = new WorkOrderMapPresenter(this, this);
        initTitle();
        initLayout();
        // Two independent requests; each answer may move the camera, so when both place markers
        // the one handled last decides the final view.
        workOrderMapPresenter.getProjectStartInfo(workOrderDetailsBean.getProject_Id());
        workOrderMapPresenter.getWorkOrderExecutorLocation(workOrderDetailsBean.getId());
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("执行人路线");
    }

    private void initLayout() {
        mapWorkOrder_name_txt.setText(workOrderDetailsBean.getName());
        mapWorkOrder_arrivalTime_txt.setText(getIntent().getStringExtra("estimatedArrivalTime"));
        mapWorkOrder_executor_txt.setText(workOrderDetailsBean.getExecutor_Name());
        // Must be assigned before the addMarker call below, which draws on this map.
        mBaiduMap = mapView.getMap();
        if (startLocation != null) {
            addMarker(new LatLng(startLocation.getLat(), startLocation.getLng()), R.drawable.icon_start_work_order);
        }
    }

    /**
     * 坐标为0时不标注
     */
    private boolean addMarker(LatLng point, int iconId) {
        // A coordinate of exactly 0.0 on either axis counts as no position, e.g. (30.2, 0.0) is
        // skipped; the false result tells callers not to move the camera there.
        if (point.latitude == 0.0 || point.longitude == 0.0) {
            return false;
        }
        mBaiduMap.addOverlay(new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.fromResource(iconId)));
        return true;
    }

    private void moveTo(LatLng point) {
        MapStatus.Builder builder = new MapStatus.Builder();
        // Centres on the point at zoom level 15 and animates the change instead of jumping.
        builder.target(point).zoom(15.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void getProjectLocationSuccess(WorkOrderProjectLocatBean data) {
        if (data == null) {
            return;
        }
        LatLng projectPoint = new LatLng(data.getStartLatitude(), data.getStartLongitude());
        // The camera centres on the project only if its marker was placed, so a project without
        // coordinates leaves the view unchanged.
        if (addMarker(projectPoint, R.drawable.icon_project_default)) {
            moveTo(projectPoint);
        }
    }

    @Override
    public void getWorkOrderExecutorLocationSuccess(List<WorkOrderExecutorLocationBean> data) {
        if (data == null) {
            return;
        }
        //执行人走过的位置，最后一个为最新位置
        LatLng lastPoint = null;
        // Every non-zero position gets a marker; lastPoint keeps the last one actually drawn, so
        // trailing zero entries do not decide where the camera goes.
        for (WorkOrderExecutorLocationBean bean : data) {
            LatLng point = new LatLng(bean.getLat(), bean.getLng());
            if (addMarker(point, R.drawable.icon_executor_location)) {
                lastPoint = point;
            }
        }
        if (lastPoint != null) {
            moveTo(lastPoint);
        }
    }

    @Override
    public void showToast(String msg) {
        Utils.shortToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView must receive the activity's resume, pause and destroy calls; these
        // three overrides forward them.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
