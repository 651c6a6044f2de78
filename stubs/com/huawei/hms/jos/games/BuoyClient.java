// Stand-in for Huawei's floating buoy (game services): showing and hiding only log.
package com.huawei.hms.jos.games;

import android.util.Log;

public class BuoyClient {

    public void showFloatWindow() {
        // Only logs here; the real client shows the floating buoy window.
        Log.i("BuoyClient", "showFloatWindow");
    }

    public void hideFloatWindow() {
        Log.i("BuoyClient", "hideFloatWindow");
    }
}
