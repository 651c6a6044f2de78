// Stand-in for Huawei's game login (sign-in service): login answers result code 0 with a
// stand-in player, posted to the main thread.
package com.huawei.hms.support.api.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.game.GameUserData;

public class HuaweiGame {

    public static final class HuaweiGameApi {

        public static PendingResult<GameLoginResult> login(HuaweiApiClient client, Activity activity,
                                                           int forceLogin, final GameLoginHandler handler) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Always code 0 and a fixed player; the real login can report failure.
                    handler.onResult(0, new GameUserData("测试玩家", "player-0001"));
                }
            });
            return new PendingResult<>(new GameLoginResult());
        }
    }
}
