// Stand-in for Huawei ads' banner view (ad service): a solid banner-sized view that reports
// loaded on the main thread; an empty or null ad id fails to load.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;

public class PPSBannerView extends View {
    public static final int ERROR_NO_AD = 1;

    private BannerAdListener adListener;
    private String adId;

    public PPSBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 140, 0));
    }

    public void setAdListener(BannerAdListener listener) {
        adListener = listener;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public void setBannerSize(BannerSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.getWidth() * density));
        setMinimumHeight((int) (size.getHeight() * density));
    }

    /**
     * Ignored here; the real view refreshes the banner at this interval.
     */
    public void setBannerRefresh(long seconds) {
    }

    public void loadAd() {
        final BannerAdListener listener = adListener;
        // Decided from the ad id alone, with no ad server request as in the real view.
        final boolean failed = TextUtils.isEmpty(adId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failed) {
                    listener.onAdFailedToLoad(ERROR_NO_AD);
                } else {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
