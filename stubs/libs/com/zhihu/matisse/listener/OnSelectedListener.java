// Stand-in for com.zhihu.matisse.listener.OnSelectedListener (Matisse, not served here), written from the app's calls.
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
