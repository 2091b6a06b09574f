// Stand-in for AMap's fix (see AMapLocationClient): an Android Location.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }
}
