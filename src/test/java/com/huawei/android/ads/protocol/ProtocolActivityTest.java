/*
 * Robolectric tests of the agreement screen, which shows an AlertDialog on setup. Agreeing must
 * store the agreement in SharedInfoService and request PermissionUtil.PERMISSIONS. Once those are
 * granted, it must start SplashActivity and finish. Refusing must finish without storing the
 * agreement.
 */
package com.huawei.android.ads.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.huawei.android.ads.activity.SplashActivity;
import com.huawei.android.ads.util.PermissionUtil;
import com.huawei.android.ads.util.SharedInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void agreeStoresItAsksPermissionsThenStartsSplash() {
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        // The dialog opened during setup() is the latest one shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("同意", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Work the click posts to the main looper runs only on idle, so the flag is read after
        // that work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharedInfoService.getInstance(application).getIsAgreeProtocol());

        // The shadow records the last permission request, including the request code the answer
        // must reuse.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PermissionUtil.PERMISSIONS, request.requestedPermissions);
        // Delivers the request back as if the user granted it; the two results pair with a
        // two-entry PERMISSIONS.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(application).getNextStartedActivity();
        // Other Intents may be queued first, some with no component, so entries are taken until
        // one names SplashActivity.
        while (!SplashActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            next = shadowOf(application).getNextStartedActivity();
        }
        // SplashActivity must be started by an explicit Intent with no action.
        assertNull(next.getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeFinishes() {
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(SharedInfoService.getInstance(application).getIsAgreeProtocol());
    }
}
