// Stand-in for a loaded Huawei native ad (ad service).
package com.huawei.openalliance.ad.inter.data;

public interface INativeAd {
    String getTitle();
}
