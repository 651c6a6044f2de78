// Stand-in for the handler of Huawei's game login.
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.entity.game.GameUserData;

public interface GameLoginHandler {
    void onResult(int resultCode, GameUserData userData);

    void onChange();
}
