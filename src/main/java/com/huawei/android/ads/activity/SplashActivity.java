/*
 * A launch screen that either sends the user to `ProtocolActivity` or shows a splash ad in a
 * `PPSSplashView` before moving on to `UnityPlayerActivity`. Every move to the main app goes
 * through `jump`, which `hasPaused` guards so it acts only while not stopped and at most once per
 * start. The paths into `jump` are multi-window mode, an unavailable slot, ad dismissal, a
 * 10-second timeout that fires only while the window has focus, and `onRestart`. `onStop` cancels
 * the timeout and blocks `jump`; `onRestart` clears the block and jumps at once.
 */
package com.huawei.android.ads.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager.LayoutParams;

import com.huawei.android.ads.protocol.ProtocolActivity;
import com.huawei.android.ads.util.PermissionUtil;
import com.huawei.android.ads.util.SharedInfoService;
import com.huawei.android.ads.util.UiHelper;
import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;
import com.dalnezo.start.R;
import com.dalnezo.start.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义开屏页
 */
public class SplashActivity extends Activity {

    public static final String SPLASH_ADID = "YOUR_SPLASH_AD_ID";
    /**
     * Timeout in milliseconds: 10 * 1000 = 10000, i.e. 10 seconds.
     */
    private static final int AD_TIMEOUT = 10 * 1000;
    private static final int MSG_AD_TIMEOUT = 1001;
    private static final String TAG = "SplashActivity";
    private int deviceType = 4;
    /**
     * When the timeout fires while another window holds focus, nothing happens and no new timeout
     * is queued.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (SplashActivity.this.hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private int defaultSlogan = R.drawable.default_slogan;
    /**
     * Serves both as the stopped marker and as the "already jumped" guard, since `jump` sets it
     * before starting the main activity.
     */
    private boolean hasPaused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the current orientation so the value computed in `loadAd` stays valid during the
        // ad.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        loadAd();
    }

    private void loadAd() {
        Log.d(TAG, "loadAd");
        SharedInfoService sharedService = SharedInfoService.getInstance(this);
        // The redirect applies only when the launching intent carries an action; it happens when
        // permissions are missing or the protocol has not been accepted.
        if (getIntent().getAction() != null &&
                (!PermissionUtil.verifyPermissions(SplashActivity.this, PermissionUtil.PERMISSIONS)
                        || !sharedService.getIsAgreeProtocol())) {
            Intent intent = new Intent(this, ProtocolActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // The layout is inflated only after the redirect check, so a redirected launch never
        // builds the splash view.
        setContentView(R.layout.activity_splash);

        // In multi-window mode no ad is requested; the app opens directly.
        if (isMultiWin()) {
            jump();
            return;
        }

        HiAd.getInstance(this).enableUserInfo(true);

        // 1 for portrait, 0 for landscape, derived from `UiHelper.isLandscape`.
        orientation = !UiHelper.isLandscape(this) ? 1 : 0;
        List<String> adIds = new ArrayList<>(1);
        adIds.add("YOUR_SPLASH_SLOT_ID");
        AdSlotParam.Builder builder = new AdSlotParam.Builder();
        builder.setAdIds(adIds)
                .setTest(false)
                .setDeviceType(deviceType)
                .setOrientation(orientation);

        HiAdSplash.getInstance(this).setSloganDefTime(2000);

        // If the SDK reports the slot unavailable for these parameters, the ad is skipped and the
        // main app opens immediately.
        if (!HiAdSplash.getInstance(this).isAvailable(builder.build())) {
            jump();
            return;
        }

        PPSSplashView view = findViewById(R.id.splash_ad_view);
        // `build()` is called again, giving the view its own parameter object with the same
        // settings.
        view.setAdSlotParam(builder.build());
        view.setSloganResId(defaultSlogan);
        view.setLogo(findViewById(R.id.logo));
        view.setLogoResId(R.mipmap.app_icon);
        view.setMediaNameResId(R.string.app_name);
        view.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A load failure only logs; leaving the screen then depends on `onAdDismissed` or
                // the timeout message.
                Log.d(TAG, "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded");
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "onAdDismissed");
                jump();
            }
        });
        view.loadAd();
        // Removing first ensures only one timeout message is pending, even if `loadAd` runs again.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    private void jump() {
        // Repeat calls after the first jump, or calls while stopped, do nothing.
        if (!hasPaused) {
            hasPaused = true;
            Log.d(TAG, "jump into application");
            Intent mainIntent = new Intent(SplashActivity.this, UnityPlayerActivity.class);
            startActivity(mainIntent);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Entering multi-window mode while the splash is visible skips straight to the main app.
        if (isMultiWin()) {
            jump();
            return;
        }
    }

    @Override
    protected void onStop() {
        // Cancels the timeout and blocks `jump`, so neither the timer nor `onAdDismissed` starts
        // the main app while this activity is stopped.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen clears the block and jumps at once, instead of showing the ad
        // again.
        hasPaused = false;
        jump();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private boolean isMultiWin() {
        // `isInMultiWindowMode` exists only from API 24; the version check short-circuits so older
        // devices never call it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode();
    }
}
