/*
 * Confirms acceptance of a pending work order: the user picks an estimated arrival time and writes
 * a description, and the OK button sends both to WorkOrderConfirmPresenter. When
 * workOrderDetailsBean.isIOTWorkorder() is true, the map card is shown and a location client
 * streams fixes into the map. The first usable fix is stored in latLng and marked on the map. On
 * OK, storage permission is requested, the map is snapshotted to a JPEG and uploaded, and
 * uploadImgSuccess then submits the confirmation with the returned file IDs and coordinates. Other
 * orders submit directly, with no map or location. On success the screen finishes with RESULT_OK.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter.WorkOrderConfirmPresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderConfirmBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderConfirmView;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//待接单详情确认界面
public class WorkOrderConfirmActivity extends BaseActivity implements IWorkOrderConfirmView {
    @BindView(R.id.workOrderConfirm_enterTime_txt)
    TextView workOrderConfirm_enterTime_txt;
    @BindView(R.id.workOrderConfirm_mark_edit)
    EditText workOrderConfirm_mark_edit;
    @BindView(R.id.workOrderConfirm_OK_btn)
    Button workOrderConfirm_OK_btn;
    @BindView(R.id.workOrderConfirm_map_card)
    CardView workOrderConfirm_map_card;
    @BindView(R.id.mapView)
    MapView mapView;

    WorkOrderConfirmPresenter workOrderConfirmPresenter;
    /**
     * Work order passed in under the "workOrderDetails" extra. It must be present, since
     * initLayout calls isIOTWorkorder on it directly and both submit paths read its id.
     */
    WorkOrderDetailsBean workOrderDetailsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_order_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workOrderConfirmPresenter = new WorkOrderConfirmPresenter(this,this);
        // Presenter and bean are set before initLayout because initLayout reads the bean straight
        // away.
        workOrderDetailsBean = (WorkOrderDetailsBean) this.getIntent().getSerializableExtra("workOrderDetails");
        initTitle();
        initLayout();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> {
            finish();
        });
        TextView title_txt = findViewById(R.id.app_title_txt);
        title_txt.setText("接收确认");
    }

    private void initLayout(){
        // The map and location client are set up only for IoT orders. For others, mBaiduMap and
        // locationClient stay null, which is consistent with the OK path taking the branch that
        // never snapshots.
        if (workOrderDetailsBean.isIOTWorkorder()){
            workOrderConfirm_map_card.setVisibility(View.VISIBLE);
            // initMapView must run before initLocationOption, because every fix delivered to
            // MyLocationListener writes to mBaiduMap.
            initMapView();
            initLocationOption();
        }else {
            workOrderConfirm_map_card.setVisibility(View.GONE);
        }

    }

    private void initLocationOption() {

        // Privacy agreement is set before the LocationClient is constructed below.
        LocationClient.setAgreePrivacy(true);
        //定位服务的客户端。宿主程序在客户端声明此类，并调用，目前只支持在主线程中启动
        locationClient = null;
        try {
            locationClient = new LocationClient(this);
            //声明LocationClient类实例并配置定位参数
            LocationClientOption locationOption = new LocationClientOption();
            // The listener updates the map on every fix and captures only the first usable one
            // into latLng.
            MyLocationListener myLocationListener = new MyLocationListener();
            //注册监听函数
            locationClient.registerLocationListener(myLocationListener);
            //可选，设置定位模式，默认高精度
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

            //可选，设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            locationOption.setCoorType("bd09ll");

            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次，默认为0
            //如果设置非0，需设置1000ms以上才有效
            locationOption.setScanSpan(10000);

            //可选，设置是否需要地址信息
            locationOption.setIsNeedAddress(true);

            //可选，设置是否需要位置语义化结果
            locationOption.setIsNeedLocationDescribe(true);

            //可选，设置是否需要设备方向结果
            locationOption.setNeedDeviceDirect(false);

            //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
            locationOption.setLocationNotify(true);

            //可选，定位SDK内部是一个service，并放到了独立进程。
            //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            locationOption.setIgnoreKillProcess(true);

            locationOption.setIsNeedLocationDescribe(true);

            //可选，设置是否需要周边POI信息
            locationOption.setIsNeedLocationPoiList(true);

            //可选，设置是否收集Crash信息，默认收集，即参数为false
            locationOption.SetIgnoreCacheException(false);

            //可选，设置是否使用gps，默认false
            //使用高精度和仅用设备两种定位模式的，参数必须设置为true
            locationOption.setOpenGps(true);

            //可选，设置是否需要海拔信息
            locationOption.setIsNeedAltitude(false);

            //可选，设置自动回调位置变化的模式
            locationOption.setOpenAutoNotifyMode(10000, 500, 1);

            //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
            locationClient.setLocOption(locationOption);
            // After start, fixes arrive at MyLocationListener on the 10000 ms schedule set above.
            // Any exception during setup is only printed. latLng then stays null, so
            // uploadImgSuccess shows the retry toast instead of submitting.
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single handler for both bound views; WorkOrderConfirmActivity_ViewBinding routes both clicks
     * here.
     */
    @OnClick({R.id.workOrderConfirm_enterTime_txt, R.id.workOrderConfirm_OK_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.workOrderConfirm_enterTime_txt:
                // The text set here is exactly what both submit paths later send as the estimated
                // arrival time.
                DateChoiceUtils.showChocieYMDHDialog(WorkOrderConfirmActivity.this, timeMillis -> {
                    String ymdh = DateChoiceUtils.getDateToYMDH(new Date(timeMillis));
                    //把ymdh转成时间戳，再由时间戳转成ymdhms
                    Date timeL = DateChoiceUtils.YMDHTotamp(ymdh);
                    workOrderConfirm_enterTime_txt.setText(DateChoiceUtils.getDateToYMDHMS(timeL));
                });
                break;

            case R.id.workOrderConfirm_OK_btn:
                // Both fields are required before any permission request or upload; an empty value
                // stops here with a toast.
                if (TextUtils.isEmpty(workOrderConfirm_enterTime_txt.getText())){
                    Utils.shortToast("请输预计到场时间!");
                    return;
                }
                if (TextUtils.isEmpty(workOrderConfirm_mark_edit.getText())){
                    Utils.shortToast("请填写说明!");
                    return;
                }

                // Storage permissions are needed because the map snapshot is written to external
                // storage. The subscriber gets true only if all requested permissions are granted;
                // otherwise a settings dialog opens and nothing is submitted.
                RxPermissions rxPermissions = new RxPermissions(WorkOrderConfirmActivity.this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean){

                                    /* 来到这里，先将地图截屏转成文件，将文件上传到服务器，便于转换返回文件ID再提交服务器*/
                                    if (workOrderDetailsBean.isIOTWorkorder()){
                                        // The snapshot arrives asynchronously. The callback writes
                                        // it to NDKJ/baiduMap.jpg under the external storage root,
                                        // overwriting any earlier snapshot, and starts the upload.
                                        // The confirmation itself is sent later from
                                        // uploadImgSuccess.
                                        mBaiduMap.snapshot(bitmap -> {
                                            try {
                                                String crashPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                                                File dir;
                                                File file;
                                                dir = new File(crashPath + "/NDKJ");
                                                if (!dir.exists()) {
                                                    // If the directory cannot be created, opening the
                                                    // stream below throws and the catch shows the
                                                    // permission toast.
                                                    dir.mkdirs();
                                                }
                                                file = new File(crashPath + "/NDKJ", "baiduMap.jpg");
                                                FileOutputStream out;
                                                out = new FileOutputStream(file);
                                                // JPEG at quality 100, the highest setting for
                                                // Bitmap.compress.
                                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                                List<String> fileList = new ArrayList<>();
                                                fileList.add(crashPath + "/NDKJ/baiduMap.jpg");
                                                workOrderConfirmPresenter.uploadImg(fileList);
                                                out.flush();
                                                out.close();
                                            } catch (Exception e) {
                                                // Any failure while writing or uploading ends here
                                                // with a toast; nothing is submitted.
                                                e.printStackTrace();
                                                Utils.shortToast("请开启手机文件夹读写权限!");
                                            }

                                        });
                                    }else{
                                        // Non-IoT path: the request carries no file list and no
                                        // coordinates.
                                        WorkOrderConfirmBean workOrderConfirmBean = new WorkOrderConfirmBean();
                                        workOrderConfirmBean.setWorkOrder_Id(workOrderDetailsBean.getId());
                                        workOrderConfirmBean.setOpUser_Id(preferences.getLoginUserId());
                                        workOrderConfirmBean.setEstimatedArrivalTime(workOrderConfirm_enterTime_txt.getText().toString());
                                        workOrderConfirmBean.setDescription(workOrderConfirm_mark_edit.getText().toString());
                                        workOrderConfirmPresenter.confirmWorkOder(workOrderConfirmBean);
                                    }
                                }else {
                                    Utils.showSettingDialog(WorkOrderConfirmActivity.this);
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // The dialog stays up until showToast or operationWorkOrderSuccess dismisses it.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Dismisses the loading dialog before toasting, so this also serves as the end of a failed
        // request.
        loadingDialog.dismiss();
        Utils.shortToast(msg);
    }

    @Override
    public void operationWorkOrderSuccess() {
        loadingDialog.dismiss();
        // RESULT_OK tells the calling screen the order was confirmed before this one closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadImgSuccess(List<String> fileIDList) {
        // latLng is set only by the first usable fix. If no fix has arrived yet, the uploaded file
        // IDs are dropped and the user is asked to retry. Pressing OK again snapshots and uploads
        // anew.
        if (latLng!=null){
            WorkOrderConfirmBean workOrderConfirmBean = new WorkOrderConfirmBean();
            workOrderConfirmBean.setWorkOrder_Id(workOrderDetailsBean.getId());
            workOrderConfirmBean.setOpUser_Id(preferences.getLoginUserId());
            workOrderConfirmBean.setFileList(fileIDList);
            workOrderConfirmBean.setEstimatedArrivalTime(workOrderConfirm_enterTime_txt.getText().toString());
            // Coordinates are sent as strings built by concatenation, e.g. latitude 30.5 becomes
            // "30.5".
            workOrderConfirmBean.setLat(""+latLng.latitude); //纬度是-90到90
            workOrderConfirmBean.setLng(""+latLng.longitude); //经度是-180到180
            workOrderConfirmBean.setDescription(workOrderConfirm_mark_edit.getText().toString());

            workOrderConfirmPresenter.confirmWorkOder(workOrderConfirmBean);
        }else {
            showToast("未获取定位坐标，请重试!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view's lifecycle is forwarded from the activity; the null check covers the
        // window after unbind clears mapView.
        if (mapView != null){
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null){
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient exists only if initLocationOption ran, i.e. for IoT orders; stopping it
        // ends the fix stream before the map is destroyed.
        if (locationClient != null){
            locationClient.stop();
        }
        if (mapView != null){
            mapView.onDestroy();
        }
    }

    private Marker mMarker;
    /**
     * Cleared after the first usable fix, so the camera move and marker happen once. Later fixes
     * still update the location dot but not latLng.
     */
    boolean isFirstLoc = true; // 是否首次定位
    private LatLng latLng;
    private BaiduMap mBaiduMap;
    private LocationClient locationClient;
    /**
     * Marker icon is loaded once when the activity is constructed and reused by addMarker.
     */
    private BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_executor_location);

    /**
     * Runs for every fix and always pushes accuracy, direction and position into the map's
     * location data. Only a GPS, network or offline fix, and only while isFirstLoc is true, sets
     * latLng, animates to it at zoom 15 and adds the marker. Other location types only update the
     * dot.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            int locType = location.getLocType();
            if (isFirstLoc && (locType == BDLocation.TypeGpsLocation
                    || locType == BDLocation.TypeNetWorkLocation
                    || locType == BDLocation.TypeOffLineLocation)) {
                isFirstLoc = false;
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(15.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                addMarker(latLng);
            }
        }
    }

    /**
     * Adds no marker when either coordinate is exactly 0.0; e.g. (0.0, 116.4) is skipped. The
     * marker is draggable, but dragging it does not change latLng, which only onReceiveLocation
     * sets.
     */
    public void addMarker(LatLng point) {
        double latitude = point.latitude;
        double longitude = point.longitude;

        // 当纬度和经度均不为0时
        if (latitude != 0.0 && longitude != 0.0) {
            //定义Maker坐标点
            // 构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .yOffset(30)
                    .icon(locationIcon)
                    .draggable(true);
            // 在地图上添加Marker，并显示
            mMarker = (Marker) (mBaiduMap.addOverlay(option));
        }
    }

    /**
     * Caches the map controller that both the location listener and the snapshot on OK use.
     */
    private void initMapView() {
        mBaiduMap = mapView.getMap();
    }

}
