// Stand-in for the publisher's game SDK: ads are on.
package com.gamemeng.sdk;

public class GGSdk2 {
    private static final GGSdk2 INSTANCE = new GGSdk2();

    public static GGSdk2 getInstance() {
        return INSTANCE;
    }

    public boolean isShowAd() {
        return true;
    }
}
