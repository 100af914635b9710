// Stand-in for com.youth.banner.loader.ImageLoader (youth Banner 1.x, not served here), written from the app's calls
// (util/GlideImageLoader extends it and loads each banner image into the ImageView it is given).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
