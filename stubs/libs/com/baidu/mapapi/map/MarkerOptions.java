// Stand-in for com.baidu.mapapi.map.MarkerOptions (Baidu Map SDK, not served here), written from the app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions {
    LatLng position;
    int yOffset;
    BitmapDescriptor icon;
    /**
     * The flag is stored but ignored: markers here cannot be dragged, unlike the SDK's.
     */
    boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions yOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
