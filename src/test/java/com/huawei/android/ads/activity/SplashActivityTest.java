/*
 * Robolectric tests of where the launch screen sends the user, read from the application's queue
 * of started activities. Lacking the stored protocol agreement, or any permission in
 * PermissionUtil.PERMISSIONS, it must start ProtocolActivity and finish. With both, it must start
 * UnityPlayerActivity only after a delay of at most five seconds.
 */
package com.huawei.android.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalnezo.start.UnityPlayerActivity;
import com.huawei.android.ads.protocol.ProtocolActivity;
import com.huawei.android.ads.util.PermissionUtil;
import com.huawei.android.ads.util.SharedInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Starts the activity as a home-screen tap would, running create, resume and window focus
     * before any assertion.
     */
    private SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(application, SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().windowFocusChanged(true).get();
    }

    @Test
    public void launchGoesToProtocolUntilAgreedAndPermitted() {
        SplashActivity splash = launch();
        assertEquals(ProtocolActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // agreed, but a permission is still missing
        SharedInfoService.getInstance(application).setIsAgreeProtocol(true);
        launch();
        // getNextStartedActivity removes what it returns, so this reads the second launch's
        // Intent, not the first launch's.
        assertEquals(ProtocolActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchShowsSplashAdThenTheGame() {
        SharedInfoService.getInstance(application).setIsAgreeProtocol(true);
        shadowOf(application).grantPermissions(PermissionUtil.PERMISSIONS);
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idle();
        // idle() runs only tasks already due, so the game must not have started without a delay.
        assertNull(shadowOf(application).getNextStartedActivity());

        // Moves the paused main-looper clock five seconds on, running every task posted with a
        // delay up to that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
