// Stand-in for Umeng's game module (not served): init hands on to the real UMConfigure, which
// reads UMENG_APPKEY and UMENG_CHANNEL from the manifest.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UMGameAgent {

    public static void init(Context context) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
