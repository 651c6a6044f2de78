// Stand-in for Huawei's JOS apps client (game services): init only logs.
package com.huawei.hms.jos;

import android.util.Log;

public class JosAppsClient {

    public void init() {
        // Only logs; the real init sets up the game services.
        Log.i("JosAppsClient", "init");
    }
}
