// Stand-in for the callback of Huawei's ID token check.
package com.huawei.hms.game.common;

public interface ICallBack {
    void onSuccess(String signature);

    void onSuccess();

    void onFailed();
}
