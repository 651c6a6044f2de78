// Stand-in for Huawei's JOS entry point (game services): hands out the apps and update clients.
package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class JosApps {

    public static JosAppsClient getJosAppsClient(Activity activity, AuthHuaweiId huaweiId) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}
