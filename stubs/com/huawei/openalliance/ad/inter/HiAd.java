// Stand-in for Huawei ads' entry point (ad service): the user-info switch only logs.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.util.Log;

public class HiAd {
    private static final HiAd INSTANCE = new HiAd();

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }

    public void enableUserInfo(boolean enable) {
        Log.d("HiAd", "enableUserInfo " + enable);
    }
}
