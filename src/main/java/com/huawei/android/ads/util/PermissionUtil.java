/*
 * Lists the permissions the ads SDK needs and checks whether a context holds all of them.
 */
package com.huawei.android.ads.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * SDK运行必须的权限
 */
public class PermissionUtil {

    /**
     * The set ProtocolActivity requests after the user agrees.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 所有权限都已授予时返回true
     */
    public static boolean verifyPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
