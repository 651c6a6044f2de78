// Stand-in for the player that Huawei's game login answers with.
package com.huawei.hms.support.api.entity.game;

public class GameUserData {
    private final String displayName;
    private final String playerId;

    public GameUserData(String displayName, String playerId) {
        this.displayName = displayName;
        this.playerId = playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPlayerId() {
        return playerId;
    }
}
