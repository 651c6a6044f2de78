// Stand-in for Huawei ads' native ad loader (ad service): each ad id is answered with one ad that
// has a title; an empty or null ad id fails to load.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.List;
import java.util.Map;

public class NativeAdLoader extends AdLoader<INativeAd> {
    private NativeAdListener listener;

    public NativeAdLoader(Context context, String[] adIds) {
        super(adIds);
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    INativeAd newAd(final String adId) {
        return new INativeAd() {
            @Override
            public String getTitle() {
                return "原生广告 " + adId;
            }
        };
    }

    @Override
    void onLoaded(Map<String, List<INativeAd>> ads) {
        listener.onAdsLoaded(ads);
    }

    @Override
    void onFailed(int errorCode) {
        listener.onAdFailed(errorCode);
    }
}
