// Stand-in for com.baidu.location.BDAbstractLocationListener (Baidu Location SDK, not served here), written from the app's calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
