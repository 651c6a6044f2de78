/*
 * Tells whether the current configuration is landscape; portrait or undefined orientation gives
 * false.
 */
package com.huawei.android.ads.util;

import android.content.Context;
import android.content.res.Configuration;

public class UiHelper {

    /**
     * 当前是否横屏
     */
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
