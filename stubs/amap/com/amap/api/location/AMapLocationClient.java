// Stand-in for AMap's location client (the real SDK needs AMap's servers and a device): it reports
// the location that Android's LocationManager last knew, once per start, on the main thread, or a
// failed fix when it knows none.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private Runnable pending;

    /** The error code of a failed fix: no provider knows a location. */
    private static final int NO_FIX = 1;

    public AMapLocationClient(Context context) throws Exception {
        if (!MapsInitializer.isPrivacyAgreed()) {
            throw new Exception("privacy not agreed: call MapsInitializer.updatePrivacyAgree first");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * A start while a fix is still on its way is the same request.
     */
    public void startLocation() {
        if (pending != null) {
            return;
        }
        pending = () -> {
            pending = null;
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && listener != null) {
                    listener.onLocationChanged(new AMapLocation(location));
                    return;
                }
            }
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(NO_FIX));
            }
        };
        handler.post(pending);
    }

    public void stopLocation() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
