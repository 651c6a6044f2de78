// Stand-in for the connection to Huawei Mobile Services (sign-in service): connect hands a client
// to its callback on the main thread.
package com.huawei.hms.game.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.api.HuaweiApiClient;

public class ConnectClientSupport {
    private static final ConnectClientSupport INSTANCE = new ConnectClientSupport();

    public interface IConnectCallBack {
        void onResult(HuaweiApiClient client);
    }

    public static ConnectClientSupport get() {
        return INSTANCE;
    }

    public void connect(Activity activity, final IConnectCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onResult(new HuaweiApiClient());
            }
        });
    }
}
