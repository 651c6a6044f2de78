// Stand-in for Huawei's game services entry point: hands out the floating buoy client.
package com.huawei.hms.jos.games;

import android.app.Activity;

public class Games {

    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }
}
