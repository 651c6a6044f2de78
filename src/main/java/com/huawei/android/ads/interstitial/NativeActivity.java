/*
 * Shows one native interstitial ad. The layout with a title and a close button is set up first,
 * then an ad is loaded for the first native slot. The load listener puts the first ad's title in
 * the title view. The activity ends itself when the user closes it, when the load fails, or when
 * nothing comes back for the slot.
 */
package com.huawei.android.ads.interstitial;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnezo.start.R;
import com.gamesdk.common.utils.DebugUtil;
import com.huawei.android.ads.AdIds;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.List;
import java.util.Map;

/**
 * 原生插屏广告：显示广告标题和关闭按钮，关闭或加载失败时结束
 */
public class NativeActivity extends Activity {
    private static final String TAG = "NativeActivity";

    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native);
        // Set before loadAd runs, so the load callback always finds the view.
        titleView = findViewById(R.id.native_title);
        findViewById(R.id.native_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugUtil.e(TAG, "插屏广告被关闭");
                finish();
            }
        });
        loadAd();
    }

    private void loadAd() {
        HiAd.getInstance(this).enableUserInfo(true);
        // Final so the listener looks up the result under the same id it asked for.
        final String adId = AdIds.nativeAdIds[0].adId;
        NativeAdLoader nativeAdLoader = new NativeAdLoader(this, new String[]{adId});
        nativeAdLoader.setListener(new NativeAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<INativeAd>> ads) {
                // A null map, a missing entry and an empty list all count as no ad and close the
                // screen.
                List<INativeAd> adList = ads == null ? null : ads.get(adId);
                if (adList == null || adList.isEmpty()) {
                    finish();
                    return;
                }
                titleView.setText(adList.get(0).getTitle());
            }

            @Override
            public void onAdFailed(int errorCode) {
                DebugUtil.e(TAG, "NativeAdListener.onAdFailed, errorCode:" + errorCode);
                finish();
            }
        });
        nativeAdLoader.loadAds(4, false);
    }
}
