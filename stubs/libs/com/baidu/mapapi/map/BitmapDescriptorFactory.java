// Stand-in for com.baidu.mapapi.map.BitmapDescriptorFactory (Baidu Map SDK, not served here), written from the app's calls.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
