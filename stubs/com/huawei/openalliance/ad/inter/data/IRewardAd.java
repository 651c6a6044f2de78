// Stand-in for a loaded Huawei reward video ad (ad service).
package com.huawei.openalliance.ad.inter.data;

import android.content.Context;

import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;

public interface IRewardAd {
    boolean isValid();

    void show(Context context, IRewardAdStatusListener listener);
}
