// Stand-in for Huawei ads' splash view (ad service): shows the slogan and the logo, reports
// loaded, then dismissed a few seconds later, on the main thread; a slot without ad ids fails to
// load.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

public class PPSSplashView extends View {
    public static final int ERROR_NO_AD = 1;
    private static final int SHOW_TIME = 3000;

    private AdSlotParam adSlotParam;
    private int sloganResId;
    private View logo;
    private int logoResId;
    private AdListener adListener;

    public PPSSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSlotParam(AdSlotParam param) {
        adSlotParam = param;
    }

    public void setSloganResId(int resId) {
        sloganResId = resId;
    }

    public void setLogo(View logo) {
        this.logo = logo;
    }

    public void setLogoResId(int resId) {
        logoResId = resId;
    }

    /**
     * The media name is ignored in this stub, whereas the real splash view shows it.
     */
    public void setMediaNameResId(int resId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd() {
        final AdListener listener = adListener;
        Handler handler = new Handler(Looper.getMainLooper());
        if (adSlotParam == null || adSlotParam.getAdIds() == null || adSlotParam.getAdIds().isEmpty()
                || TextUtils.isEmpty(adSlotParam.getAdIds().get(0))) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(ERROR_NO_AD);
                }
            });
            return;
        }
        setBackgroundResource(sloganResId);
        if (logo instanceof ImageView) {
            ((ImageView) logo).setImageResource(logoResId);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        }, SHOW_TIME);
    }
}
