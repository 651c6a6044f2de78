// Stand-in for Huawei ads' reward video loader (ad service): each ad id is answered with one ad
// whose show() plays shown, completed, rewarded, closed, on the main thread; an empty or null ad
// id fails to load.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.List;
import java.util.Map;

public class RewardAdLoader extends AdLoader<IRewardAd> {
    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] adIds) {
        super(adIds);
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    IRewardAd newAd(String adId) {
        return new IRewardAd() {
            @Override
            public boolean isValid() {
                return true;
            }

            @Override
            public void show(Context context, final IRewardAdStatusListener statusListener) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Fires all four events at once in one main-looper task, with no video; a
                        // real ad reports them as the user watches, and may report errors.
                        statusListener.onAdShown();
                        statusListener.onAdCompleted();
                        statusListener.onRewarded();
                        statusListener.onAdClosed();
                    }
                });
            }
        };
    }

    @Override
    void onLoaded(Map<String, List<IRewardAd>> ads) {
        listener.onAdsLoaded(ads);
    }

    @Override
    void onFailed(int errorCode) {
        listener.onAdFailed(errorCode);
    }
}
