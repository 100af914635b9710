// Stand-in for com.baidu.mapapi.map.BaiduMap (Baidu Map SDK, not served here), written from the app's calls: keeps the markers, map status and location data of its MapView
// and redraws it when they change; snapshot draws the view into a bitmap.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final List<Marker> markers = new ArrayList<>();
    MapStatus status;
    MyLocationData locationData;
    private final MapView view;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.invalidate();
    }

    /**
     * The map jumps to the new status at once, where the SDK animates there.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        status = update.status;
        view.invalidate();
    }

    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        callback.onSnapshotReady(bitmap);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
