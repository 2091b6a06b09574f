// Stand-in for AMap's client options (see AMapLocationClient): the stand-in makes one kind of fix,
// so it takes the options and reads none.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationPurpose {SignIn}

    public enum AMapLocationMode {Battery_Saving}

    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean onceLocation) {
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
    }
}
