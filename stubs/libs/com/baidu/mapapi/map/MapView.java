// Stand-in for com.baidu.mapapi.map.MapView (Baidu Map SDK, not served here), written from the app's calls. No map tiles: a plain background with the markers, and the
// location as a dot, placed around the map status' centre at its zoom level.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3385FF);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These are empty here; the SDK's MapView resumes, pauses and releases its rendering in them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        MyLocationData location = map.locationData;
        LatLng centre = map.status != null && map.status.target != null ? map.status.target
                : location != null ? new LatLng(location.latitude, location.longitude) : null;
        if (centre == null) {
            return;
        }
        // Both axes use one linear scale: zoom 12 gives 256·4096/360 ≈ 2913 px per degree. The
        // SDK's map projection stretches latitude instead.
        double pixelsPerDegree = 256 * Math.pow(2, map.status != null ? map.status.zoom : 12f) / 360;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (Marker marker : map.markers) {
            Bitmap icon = marker.options.icon != null ? marker.options.icon.getBitmap(getResources()) : null;
            if (icon != null && marker.options.position != null) {
                float x = cx + (float) ((marker.options.position.longitude - centre.longitude) * pixelsPerDegree);
                float y = cy - (float) ((marker.options.position.latitude - centre.latitude) * pixelsPerDegree);
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() - marker.options.yOffset, null);
            }
        }
        if (location != null) {
            float x = cx + (float) ((location.longitude - centre.longitude) * pixelsPerDegree);
            float y = cy - (float) ((location.latitude - centre.latitude) * pixelsPerDegree);
            canvas.drawCircle(x, y, 6 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
