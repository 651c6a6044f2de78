/*
 * Asks, in a dialog the user must answer, for agreement to the user agreement and privacy policy.
 * Agreeing stores the choice and requests the SDK permissions. The permission result, whatever was
 * granted, sends the user back to SplashActivity and closes this screen. Declining only closes
 * this screen.
 */
package com.huawei.android.ads.protocol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.gamesdk.common.utils.DebugUtil;
import com.huawei.android.ads.activity.SplashActivity;
import com.huawei.android.ads.util.PermissionUtil;
import com.huawei.android.ads.util.SharedInfoService;

/**
 * 用户协议和隐私政策：同意后申请权限并回到开屏页，不同意则退出
 */
public class ProtocolActivity extends Activity {
    private static final String TAG = "ProtocolActivity";
    private static final int REQUEST_PERMISSIONS_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back or an outside tap can't dismiss the dialog without a choice.
        new AlertDialog.Builder(this)
                .setTitle("用户协议和隐私政策")
                .setMessage("请您阅读并同意《用户协议》和《隐私政策》后开始游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DebugUtil.e(TAG, "同意用户协议");
                        // The agreement is written before the permission request, so it is stored
                        // whatever the user then does with the system prompt.
                        SharedInfoService.getInstance(ProtocolActivity.this).setIsAgreeProtocol(true);
                        ActivityCompat.requestPermissions(ProtocolActivity.this, PermissionUtil.PERMISSIONS, REQUEST_PERMISSIONS_CODE);
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DebugUtil.e(TAG, "不同意用户协议");
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this screen's request code is handled, and grantResults is never read, so a denial
        // still goes on to the splash screen.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // 不带action的Intent跳过开屏页的协议检查
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }
}
