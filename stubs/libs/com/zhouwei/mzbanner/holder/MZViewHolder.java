// Stand-in for com.zhouwei.mzbanner.holder.MZViewHolder (MZBannerView, not served here), written from the app's calls
// (bizHome/fragment/owner/adapter/BannerViewHolder implements it).
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
