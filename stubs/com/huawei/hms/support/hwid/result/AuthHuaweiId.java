// Stand-in for a signed-in Huawei account, as a sign-in result Intent carries it.
package com.huawei.hms.support.hwid.result;

import java.io.Serializable;

public class AuthHuaweiId implements Serializable {
    private final String displayName;
    private final String idToken;
    private final String accessToken;
    private final String authorizationCode;

    public AuthHuaweiId(String displayName, String idToken, String accessToken, String authorizationCode) {
        this.displayName = displayName;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.authorizationCode = authorizationCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
