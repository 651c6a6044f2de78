/*
 * Static, publicly writable ad slot identifiers that the activities read directly: one reward slot
 * and several splash slots as plain strings, and banner and native slots as `AdId` pairs whose
 * description records a size and, for native slots, a format.
 */
package com.huawei.android.ads;

public class AdIds {
    public static String rewardAdId = "YOUR_REWARD_AD_ID";

    public static String[] splashAdIds = {"YOUR_SPLASH_AD_ID_1", "YOUR_SPLASH_AD_ID_2", "YOUR_SPLASH_AD_ID_3"};

    /**
     * Each banner entry pairs a slot id with its width*height text; nothing here parses that text.
     */
    public static AdId[] bannerAdIds = {
            new AdId("YOUR_BANNER_AD_ID_1", "1080*170"),
            new AdId("YOUR_BANNER_AD_ID_2", "1080*432")
    };

    public static AdId[] nativeAdIds = {
            new AdId("YOUR_NATIVE_AD_ID_1", "1080*607 图文的广告1"),
            new AdId("YOUR_NATIVE_AD_ID_2", "1080*607 图文的广告2"),
            new AdId("YOUR_NATIVE_AD_ID_3", "160*160 小图文的广告位ID"),
            new AdId("YOUR_NATIVE_AD_ID_4", "225*150 小图文的广告位ID"),
            new AdId("YOUR_NATIVE_AD_ID_5", "225*150 三图文的广告位ID"),
            new AdId("YOUR_NATIVE_AD_ID_6", "640*360 视频文的广告位ID")
    };

    /**
     * Pairs a slot id with a free-text description; both fields are public and non-final, so any
     * caller can replace them after construction.
     */
    public static class AdId {

        public AdId(String adId, String adIdDesc) {
            this.adId = adId;
            this.adIdDesc = adIdDesc;
        }

        public String adId;
        public String adIdDesc;
    }
}
