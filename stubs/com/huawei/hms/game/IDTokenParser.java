// Stand-in for Huawei's ID token check (sign-in service): a token of three dot-separated parts is
// accepted and its signature part handed to onSuccess(String); any other token fails. The answer
// is posted to the main thread.
package com.huawei.hms.game;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.game.common.ICallBack;

public class IDTokenParser {

    public void verify(String idToken, final ICallBack callBack) {
        final String[] parts = idToken.split("\\.", -1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (parts.length == 3) {
                    callBack.onSuccess(parts[2]);
                } else {
                    callBack.onFailed();
                }
            }
        });
    }
}
