// Stand-in for AMap's privacy switches (see com.amap.api.location.AMapLocationClient): the client
// can be made only once the user's agreement is recorded.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }
}
