/*
 * Starts UnityPlayerActivity as the game screen under Robolectric and checks each call the game
 * makes on MainActivity by what it leaves behind. The evidence is log lines under tags such as
 * Unity, MainActivity and BuoyClient, plus toasts, dialogs, preference entries and started
 * activities. Several static values are shared across tests: isOpenReward, AdIds.rewardAdId, the
 * pay result and the upgrade info. setUp or a test sets them, and tearDown puts them back. idle
 * runs work posted to the main looper, but background threads and timers run in real time, so some
 * helpers poll with short sleeps.
 */
package com.dalnezo.framework.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnezo.start.R;
import com.dalnezo.start.UnityPlayerActivity;
import com.huawei.android.ads.AdIds;
import com.huawei.android.ads.interstitial.NativeActivity;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The game screen as SplashActivity starts it: UnityPlayerActivity, with the game's calls. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Robolectric's application, whose preferences, permissions and record of started activities
     * the tests read.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Kept from start so a test can drive pause and resume on the same activity.
     */
    private ActivityController<UnityPlayerActivity> controller;
    /**
     * Copy of the shared reward ad id taken in setUp, since one test overwrites it.
     */
    private String rewardAdId;

    /**
     * isOpenReward is static and RewardActivityTest sets it false, so every test here starts with
     * it true.
     */
    @Before
    public void setUp() {
        rewardAdId = AdIds.rewardAdId;
        MainActivity.isOpenReward = true;
    }

    /**
     * Puts back the static values that tests change, so the order in which tests run doesn't
     * matter.
     */
    @After
    public void tearDown() {
        AdIds.rewardAdId = rewardAdId;
        HuaweiPay.HuaweiPayApi.setPaid(false);
        AppUpdateClient.setUpgradeInfo(null);
    }

    private MainActivity start() {
        // setup() takes the activity through create, start and resume; the idle afterwards runs
        // what those steps posted.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        // Messages for one tag, in the order they were logged.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Waits for a line that a background thread leads to. */
    private static void waitForLog(String tag, String message) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about ten seconds, idling each time so work the thread
        // posts to the main looper also runs.
        for (int i = 0; i < 200 && !logs(tag).contains(message); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(tag + ": " + message, logs(tag).contains(message));
    }

    /** The sign-in request, passing over the permission request that the init thread may make. */
    private static Intent signInIntent(Activity activity) {
        ShadowActivity.IntentForResult started;
        // Each call takes one recorded start off the queue, so starts before the one with request
        // code 1002 are dropped and a second call looks past the first sign-in.
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started.requestCode != 1002);
        return started.intent;
    }

    private SharedPreferences payCache() {
        // The preferences file where the pay flow keeps request ids of orders not yet confirmed,
        // as these tests read it.
        return application.getSharedPreferences("pay_request_ids", Context.MODE_PRIVATE);
    }

    private static RelativeLayout bannerContainer(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only the decor view's direct children are searched, because the tests find the banner
        // container there rather than in the content view.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof RelativeLayout) {
                return (RelativeLayout) decor.getChildAt(i);
            }
        }
        throw new AssertionError("no banner container");
    }

    // game screen start

    @Test
    public void gameScreenHoldsUnityAndBannerAndAsksPermissions() throws InterruptedException {
        MainActivity activity = start();
        // The content view's first child is the Unity view; the banner container exists but stays
        // empty until a banner is shown.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals(0, bannerContainer(activity).getChildCount());

        // The permission request comes from a background thread, so this polls for up to about ten
        // seconds.
        ShadowActivity.PermissionsRequest request = null;
        for (int i = 0; i < 200 && request == null; i++) {
            Thread.sleep(50);
            request = shadowOf(activity).getLastRequestedPermission();
        }
        // The lists are compared in order, and this set includes READ_EXTERNAL_STORAGE, which
        // PermissionUtil.PERMISSIONS does not.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void onlyDeniedPhoneStateGivesTheToast() {
        MainActivity activity = start();
        String toast = "应用缺少SDK运行必须的READ_PHONE_STATE、WRITE_EXTERNAL_STORAGE两个权限！请点击\"应用权限\"，打开所需要的权限。";
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED};

        // First round: phone state is granted and only storage is denied, so no toast appears,
        // although the text names both permissions.
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(100, storage, denied);
        idle();
        assertFalse(ShadowToast.showedToast(toast));

        // Second round: once phone state is denied, the same request code 100 brings the toast.
        shadowOf(application).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_PHONE_STATE}, denied);
        idle();
        assertTrue(ShadowToast.showedToast(toast));
    }

    // resume / pause, account sign-in

    @Test
    public void resumeInitsHmsOnceAndShowsTheBuoyPauseHidesIt() {
        start();
        // A pause between two resumes gives the buoy sequence show, hide, show.
        controller.pause();
        controller.resume();
        // Only one init across both resumes.
        assertEquals(Arrays.asList("init"), logs("JosAppsClient"));
        assertEquals(Arrays.asList("showFloatWindow", "hideFloatWindow", "showFloatWindow"), logs("BuoyClient"));
        // The sign-in request is started during startup and is found by its request code.
        assertEquals("com.huawei.hms.account.SIGN_IN", signInIntent(controller.get()).getAction());
    }

    @Test
    public void signInResultValidatesTheIdToken() {
        MainActivity activity = start();
        Intent signIn = signInIntent(activity);
        // The id token has three dot-separated parts, and the log shows the last one, sig, as the
        // signature checked.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(
                HuaweiIdAuthManager.EXTRA_AUTH_HUAWEI_ID, new AuthHuaweiId("玩家", "head.body.sig", "token", null)));
        idle();
        assertTrue(logs("MainActivity").contains("id Token Validate Success, verify signature: sig"));
    }

    @Test
    public void signInWithEmptyTokenOrFailureIsOnlyLogged() {
        MainActivity activity = start();
        Intent signIn = signInIntent(activity);
        // Both results go to the same sign-in request: an empty id token is only logged, and a
        // cancelled result logs its status code.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(
                HuaweiIdAuthManager.EXTRA_AUTH_HUAWEI_ID, new AuthHuaweiId("玩家", "", "token", null)));
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED,
                new Intent().putExtra(HuaweiIdAuthManager.EXTRA_STATUS_CODE, 2012));
        idle();
        assertTrue(logs("MainActivity").contains("ID Token is empty"));
        assertTrue(logs("MainActivity").contains("signIn failed: 2012"));
    }

    // login and update check

    @Test
    public void loginShowsTheUpdateDialogOnlyWithAnUpgrade() {
        MainActivity activity = start();
        // Without upgrade info, the login logs the player id and shows no update dialog.
        activity.login();
        idle();
        assertTrue(logs("MainActivity").contains("login playerId:player-0001"));
        assertTrue(logs("AppUpdateClient").isEmpty());

        // Once upgrade info is set, the next login shows one update dialog with its version.
        AppUpdateClient.setUpgradeInfo(new ApkUpgradeInfo("1.3"));
        activity.login();
        idle();
        assertEquals(Arrays.asList("update dialog: version 1.3"), logs("AppUpdateClient"));
    }

    // pay

    @Test
    public void unpaidOrderTellsUnityAndLeavesTheCache() {
        MainActivity activity = start();
        activity.pay(2);
        // The request id is cached synchronously inside pay, before idle runs any result.
        assertTrue(payCache().getAll().containsKey(activity.payReq.requestId));
        // With the pay result left unpaid, idling delivers OnPayFailed(2) to Unity and removes the
        // cached id.
        idle();
        assertEquals(Arrays.asList("UnitySendMessage SDKManager.OnPayFailed(2)"), logs("Unity"));
        assertTrue(payCache().getAll().isEmpty());
    }

    @Test
    public void paidOrderTellsUnityTheGoods() {
        // Set before start so the order is reported as paid.
        HuaweiPay.HuaweiPayApi.setPaid(true);
        MainActivity activity = start();
        // Product 2 becomes the request 钻石200 at amount 6.00, and success is reported with the
        // same product number.
        activity.pay(2, "desc");
        idle();
        assertEquals("钻石200", activity.payReq.productName);
        assertEquals("6.00", activity.payReq.amount);
        assertEquals(Arrays.asList("UnitySendMessage SDKManager.OnPaySuccessed(2)"), logs("Unity"));
    }

    // replenishment of unconfirmed orders

    @Test
    public void replenishmentDeliversAPaidOrder() throws InterruptedException {
        MainActivity activity = start();
        // The cache holds one pending request id plus an entry "3" holding 3; the assertions below
        // show the delivery uses product 3 from that entry.
        payCache().edit().putBoolean("2026121500000000012345", false).putInt("3", 3).commit();
        HuaweiPay.HuaweiPayApi.setPaid(true);
        // Replenishment runs on a background thread, so the test waits for its Unity message.
        activity.payOrderAttachStart();
        waitForLog("Unity", "UnitySendMessage SDKManager.OnPaySuccessed(3)");
        // A paid order is removed from the cache, and the player gets a toast.
        assertTrue(payCache().getAll().isEmpty());
        assertTrue(ShadowToast.showedToast("购买道具已补发，请查收！"));
    }

    @Test
    public void replenishmentKeepsAnUnpaidOrder() throws InterruptedException {
        MainActivity activity = start();
        payCache().edit().putBoolean("2026121500000000012345", false).putInt("3", 3).commit();
        // Without setPaid the order is reported unpaid: it stays cached and Unity hears nothing.
        activity.payOrderAttachStart();
        waitForLog("MainActivity", "checkPay: unpaid=2026121500000000012345");
        assertTrue(payCache().contains("2026121500000000012345"));
        assertTrue(logs("Unity").isEmpty());
    }

    // banner

    @Test
    public void showBannerPutsOneBannerAndCloseEmptiesIt() {
        MainActivity activity = start();
        // Showing twice, once with and once without a position, still leaves only one banner in
        // the container.
        activity.showBannerAd();
        activity.showBannerAd("BOTTOM");
        RelativeLayout container = bannerContainer(activity);
        assertEquals(1, container.getChildCount());
        // The banner uses the first banner slot's id.
        assertEquals("YOUR_BANNER_AD_ID_1", ((PPSBannerView) container.getChildAt(0)).getAdId());
        // Closing removes the banner view, leaving the container empty but in place.
        activity.closeBannerAd();
        assertEquals(0, container.getChildCount());
    }

    // reward video

    @Test
    public void rewardVideoRewardsOneAdAtATime() {
        MainActivity activity = start();
        // Two calls in a row lead to only one success message.
        activity.showRewardVideoAd(1);
        activity.showRewardVideoAd(1);
        idle();
        assertEquals(Arrays.asList("UnitySendMessage SDKManager.OnShowVideoSuccessed()"), logs("Unity"));
        // isOpenReward is still true after the reward.
        assertTrue(MainActivity.isOpenReward);
    }

    @Test
    public void afterAFailedLoadANewCallLoadsAgain() {
        // With rewardAdId overridden every load fails; tearDown restores it.
        AdIds.rewardAdId = "";
        MainActivity activity = start();
        activity.showRewardVideoAd(1);
        idle();
        activity.showRewardVideoAd(1);
        idle();
        // Each call after a failed load loads again, so two calls give two failure logs, two
        // failure messages to Unity and the toast.
        assertEquals(2, Collections.frequency(logs("MainActivity"), "RewardAdListener.onAdFailed, errorCode:1"));
        assertEquals(Collections.nCopies(2, "UnitySendMessage SDKManager.OnShowVideoFailed()"), logs("Unity"));
        assertTrue(ShadowToast.showedToast("获取广告失败，请稍候再试"));
    }

    // interstitial

    @Test
    public void interstitialOpensANativeAdThatCloses() throws InterruptedException {
        MainActivity activity = start();
        // The interstitial is launched from a timer that runs in real time, so the test waits up
        // to five seconds for the start.
        activity.showInterstitialAd(1);
        assertTrue(nativeAdStarted(5000));

        // Robolectric only records the start, so the test builds NativeActivity itself.
        NativeActivity ad = Robolectric.buildActivity(NativeActivity.class).setup().get();
        idle();
        // The title shown is 原生广告 followed by the slot's ad id, as the ad loads in this
        // environment.
        assertEquals("原生广告 " + AdIds.nativeAdIds[0].adId, ((TextView) ad.findViewById(R.id.native_title)).getText().toString());
        // Pressing close finishes the screen.
        ad.findViewById(R.id.native_close).performClick();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void interstitialNeedsANetwork() throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the native ad is not started within a second.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = start();
        activity.showInterstitialAd(1);
        assertFalse(nativeAdStarted(1000));
    }

    @Test
    public void nativeAdThatFailsToLoadFinishes() {
        String nativeAdId = AdIds.nativeAdIds[0].adId;
        // The shared slot id is swapped, then restored in finally so later tests see the original
        // even if an assertion fails.
        AdIds.nativeAdIds[0].adId = "";
        try {
            NativeActivity ad = Robolectric.buildActivity(NativeActivity.class).setup().get();
            idle();
            // A failed load finishes the screen without any user input.
            assertTrue(ad.isFinishing());
        } finally {
            AdIds.nativeAdIds[0].adId = nativeAdId;
        }
    }

    /** Whether NativeActivity is started within the time; the timer that starts it runs in real time. */
    private boolean nativeAdStarted(long millis) throws InterruptedException {
        // Every 50 ms this drains all recorded starts and returns on the first NativeActivity;
        // other starts, such as sign-in, are consumed and lost.
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            for (Intent started = shadowOf(application).getNextStartedActivity(); started != null;
                 started = shadowOf(application).getNextStartedActivity()) {
                if (started.getComponent() != null && NativeActivity.class.getName().equals(started.getComponent().getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    // quit, flags

    @Test
    public void quitAsksAndCancelDismisses() {
        MainActivity activity = start();
        // quit only asks; the negative button dismisses the dialog and leaves the game running.
        activity.quit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void flagsTheGameUiAsks() {
        MainActivity activity = start();
        // Values the game UI reads to decide which buttons to show.
        assertFalse(activity.isShowShopButton());
        assertTrue(activity.isShowAdButton());
        assertFalse(activity.isOpenShare());
    }
}
