/*
 * A layout-less activity that loads reward ads when created, shows the first valid one and
 * finishes itself on any failure, close, error or stop. The flow runs `onCreate` → `loadAd` →
 * listener `onAdsLoaded` → `checkAdMap` → `addRewardAdView` → `IRewardAd.show`. Every exit path,
 * and `onDestroy` as well, sets the shared static `MainActivity.isOpenReward` to true, so the flag
 * is restored however the activity ends. A completed reward is reported to Unity by sending
 * `OnShowVideoSuccessed` to the `SDKManager` object.
 */
package com.huawei.android.ads.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.gamesdk.common.utils.DebugUtil;
import com.huawei.android.ads.AdIds;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;
import com.unity3d.player.UnityPlayer;
import com.dalnezo.framework.ads.activity.MainActivity;

import java.util.List;
import java.util.Map;

public class RewardActivity extends Activity {
    private static final String TAG = "RewardActivity";

    private Button showRewardAdBtn;
    /**
     * Self reference used by the loader and ad callbacks to finish the activity; it is null only
     * before `onCreate` assigns it.
     */
    private RewardActivity mRewardActivity;
    private RewardAdLoader rewardAdLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Assigned before `loadAd` so any callback fired by the request can already finish this
        // activity.
        mRewardActivity = this;
        loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set again here so the flag is true even when the activity ends by a path that did not
        // set it.
        MainActivity.isOpenReward = true;
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        HiAd.getInstance(this).enableUserInfo(true);
        // The loader requests only `AdIds.rewardAdId`, and its result map is keyed by slot id,
        // which is why `onAdsLoaded` looks the list up with that same id.
        rewardAdLoader = new RewardAdLoader(this, new String[]{AdIds.rewardAdId});

        //设置广告监听器
        rewardAdLoader.setListener(new RewardAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<IRewardAd>> ad) {
                // A result arriving after the activity started closing, or an empty map, ends the
                // activity instead of leaving a blank screen.
                if (!checkAdMap(ad)) {
                    DebugUtil.e(TAG, "RewardAdListener.onAdsLoaded, ad.size:" + (ad == null ? null : ad.size()));
                    MainActivity.isOpenReward = true;
                    if (mRewardActivity != null) {
                        mRewardActivity.finish();
                    }
                    return;
                }

                // `get` yields null when the map lacks this slot id; `addRewardAdView` treats null
                // like an empty list.
                addRewardAdView(ad.get(AdIds.rewardAdId));
            }

            @Override
            public void onAdFailed(int errorCode) {
                DebugUtil.e(TAG, "RewardAdListener.onAdFailed, errorCode:" + errorCode);
                MainActivity.isOpenReward = true;
                if (mRewardActivity != null) {
                    mRewardActivity.finish();
                }
            }
        });
        // Starts the request; results arrive only through the listener set above.
        rewardAdLoader.loadAds(4, false);
    }

    /**
     * 判断广告数据是否有效
     *
     * @param ad ad
     * @return boolean
     */
    private boolean checkAdMap(Map ad) {
        // Lifecycle is checked before content, so a late response is dropped once the activity is
        // closing; here the caller's `finish` is effectively redundant.
        if (isDestroyed() || isFinishing()) {
            DebugUtil.e(TAG, "checkAdMap failed, activity.isDestoryed:" + isDestroyed() + ", activity.isFinishing:" + isFinishing());
            MainActivity.isOpenReward = true;
            return false;
        }

        if (ad == null || ad.isEmpty()) {
            DebugUtil.e(TAG, "checkAdMap failed, ad.size:" + (ad == null ? null : ad.size()));
            MainActivity.isOpenReward = true;
            return false;
        }
        return true;
    }

    /**
     * Shows the first loaded reward ad.
     *
     * @param rewardAdList rewardAdList
     */
    private void addRewardAdView(List<IRewardAd> rewardAdList) {

        // A missing or empty list for the slot finishes the activity the same way as a failed
        // load.
        if (rewardAdList == null || rewardAdList.isEmpty()) {
            DebugUtil.e(TAG, "addRewardAdView, rewardAdList is empty");
            MainActivity.isOpenReward = true;
            if (mRewardActivity != null) {
                mRewardActivity.finish();
            }
            return;
        }

        DebugUtil.d(TAG, "addRewardAdView, ad.id:" + AdIds.rewardAdId + ", ad.size:" + (rewardAdList == null ? 0 : rewardAdList.size()));

        // Only the first ad is used; any further ads in the list are ignored.
        IRewardAd rewardAd = rewardAdList.get(0);
        // An ad that is null or reports itself invalid is never shown; the activity just closes.
        if (rewardAd == null || !rewardAd.isValid()) {
            MainActivity.isOpenReward = true;
            if (mRewardActivity != null) {
                mRewardActivity.finish();
            }
            return;
        }
        rewardAd.show(this, new IRewardAdStatusListener() {
            @Override
            public void onRewarded() {
                //valid reward, user view complete ad
                DebugUtil.e(TAG, "激励广告任务完成，发放奖励");
                // The Unity message is posted through `runOnUiThread`, so it is always sent from
                // the main thread whatever thread runs this callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnityPlayer.UnitySendMessage("SDKManager", "OnShowVideoSuccessed", "");
                    }
                });
            }

            @Override
            public void onAdShown() {
                DebugUtil.e(TAG, "激励广告展示");
            }

            @Override
            public void onAdClicked() {
                DebugUtil.e(TAG, "激励广告被点击");
            }

            @Override
            public void onAdCompleted() {
                DebugUtil.e(TAG, "激励广告视频播放结束");
            }

            // Closing the ad ends the activity whether or not `onRewarded` fired first.
            @Override
            public void onAdClosed() {
                DebugUtil.e(TAG, "激励广告未播放被用户关闭");
                MainActivity.isOpenReward = true;
                if (mRewardActivity != null) {
                    mRewardActivity.finish();
                }
            }

            @Override
            public void onAdError(int errorCode, int extra) {
                DebugUtil.e(TAG, "在广告播放过程中出现异常");
                MainActivity.isOpenReward = true;
                if (mRewardActivity != null) {
                    mRewardActivity.finish();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the foreground ends the reward flow: the flag is reset and the activity finishes
        // rather than resuming later.
        MainActivity.isOpenReward = true;
        if (mRewardActivity != null) {
            mRewardActivity.finish();
        }
    }
}
