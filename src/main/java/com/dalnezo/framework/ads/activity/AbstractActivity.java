/*
 * Declares the hooks a game screen must supply: preloading banner, reward video and interstitial
 * ads, quitting, and whether the shop button shows.
 */
package com.dalnezo.framework.ads.activity;

import android.app.Activity;

/**
 * 广告基类：声明游戏界面需要实现的广告与退出接口
 */
public abstract class AbstractActivity extends Activity {

    protected abstract void preloadedBannerAd();

    protected abstract void preloadedRewardVideoAd(int adPosId);

    protected abstract void preloadedInterstitialAd(int adPosId);

    public abstract void quit();

    public abstract boolean isShowShopButton();
}
