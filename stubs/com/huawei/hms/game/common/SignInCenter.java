// Stand-in for Huawei's store of the signed-in account (sign-in service): no account is signed in.
package com.huawei.hms.game.common;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class SignInCenter {
    private static final SignInCenter INSTANCE = new SignInCenter();

    public static SignInCenter get() {
        return INSTANCE;
    }

    public AuthHuaweiId getAuthHuaweiId() {
        return null;
    }
}
