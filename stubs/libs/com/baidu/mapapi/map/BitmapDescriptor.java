// Stand-in for com.baidu.mapapi.map.BitmapDescriptor (Baidu Map SDK, not served here), written from the app's calls: a drawable resource, decoded when the map first draws it
// (BitmapDescriptorFactory.fromResource runs in a field initializer, before any context is at hand).
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    Bitmap getBitmap(Resources resources) {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(resources, resourceId);
        }
        return bitmap;
    }
}
