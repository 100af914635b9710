// Stand-in for com.baidu.location.LocationClient (Baidu Location SDK, not served here), written from the app's calls: start() asks Android's LocationManager for updates from the
// GPS (when the option opens it) and network providers and reports each position, and the last known one at once,
// to the registered listeners as a BDLocation; stop() ends the updates.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean auto = option.autoNotifyMinTime > 0;
        // With auto mode off and scanSpan 0, the interval is 0, so updates keep coming until
        // stop(); the SDK locates only once when scanSpan is 0.
        long interval = auto ? option.autoNotifyMinTime : option.scanSpan;
        float distance = auto ? option.autoNotifyMinDistance : 0;
        List<String> providers = new ArrayList<>();
        if (option.openGps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        Location last = null;
        for (String provider : providers) {
            if (manager == null || !manager.getAllProviders().contains(provider)) {
                continue;
            }
            try {
                manager.requestLocationUpdates(provider, interval, distance, deviceListener, Looper.getMainLooper());
                if (last == null) {
                    last = manager.getLastKnownLocation(provider);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (last != null) {
            report(last);
        }
    }

    /** Ends the updates that start() asked for. */
    public void stop() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(deviceListener);
        }
    }

    private void report(Location location) {
        BDLocation bdLocation = new BDLocation(location);
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
