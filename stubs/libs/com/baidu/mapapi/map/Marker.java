// Stand-in for com.baidu.mapapi.map.Marker (Baidu Map SDK, not served here), written from the app's calls: a marker added to the map, drawn by MapView.
package com.baidu.mapapi.map;

public final class Marker {
    final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }
}
