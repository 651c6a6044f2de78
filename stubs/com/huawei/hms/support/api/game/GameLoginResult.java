// Stand-in for the result of Huawei's game login call.
package com.huawei.hms.support.api.game;

public class GameLoginResult {
}
