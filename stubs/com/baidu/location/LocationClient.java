/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry here). The
 * device's position is what a run or a test puts in deviceLocation; start() and
 * requestLocation() deliver it to the listeners (locType 167, "no position", while it is null).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static volatile BDLocation deviceLocation;
    private static boolean agreed;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public static void setAgreePrivacy(boolean agree) {
        agreed = agree;
    }

    public LocationClient(Context context) throws Exception {
        if (!agreed) {
            throw new IllegalStateException("setAgreePrivacy(true) must come first");
        }
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        BDLocation location = deviceLocation != null ? deviceLocation : new BDLocation();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        });
        return 0;
    }
}
