// Stand-in for Huawei's app update client (game services): it reports no update unless a test's
// own call gives it an ApkUpgradeInfo; the answer is posted to the main thread. showUpdateDialog
// logs the version it would offer.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    private static ApkUpgradeInfo upgradeInfo;

    /** For tests only: the upgrade that the next checks report, or null for none. */
    public static void setUpgradeInfo(ApkUpgradeInfo info) {
        upgradeInfo = info;
    }

    public void checkAppUpdate(Context context, final CheckUpdateCallBack callBack) {
        final Intent intent = new Intent();
        // Answers from the static field; the real client asks the app store.
        if (upgradeInfo != null) {
            intent.putExtra("updatesdk_update_info", upgradeInfo);
        } else {
            intent.putExtra("failreason", "no update");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onUpdateInfo(intent);
            }
        });
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean mustBtnOne) {
        // Only logs; the real one shows an update dialog.
        Log.i("AppUpdateClient", "update dialog: version " + info.getVersion());
    }
}
