// Stand-in part shared by Huawei ads' two loaders (ad service): each ad id is answered with one
// ad; an empty or null ad id fails to load. Every answer is posted to the main thread.
package com.huawei.openalliance.ad.inter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class AdLoader<A> {
    public static final int ERROR_NO_AD = 1;

    private final String[] adIds;

    AdLoader(String[] adIds) {
        this.adIds = adIds;
    }

    abstract A newAd(String adId);

    abstract void onLoaded(Map<String, List<A>> ads);

    abstract void onFailed(int errorCode);

    public void loadAds(int deviceType, boolean test) {
        Map<String, List<A>> loaded = new HashMap<>();
        // Builds ads from the ids alone, with no server request as the real loader makes; one
        // empty id fails the whole load.
        for (String adId : adIds) {
            if (TextUtils.isEmpty(adId)) {
                loaded = null;
                break;
            }
            loaded.put(adId, Collections.singletonList(newAd(adId)));
        }
        final Map<String, List<A>> ads = loaded;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ads == null) {
                    onFailed(ERROR_NO_AD);
                } else {
                    onLoaded(ads);
                }
            }
        });
    }
}
