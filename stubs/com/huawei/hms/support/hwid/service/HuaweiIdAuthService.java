// Stand-in for Huawei's account service (sign-in service): the sign-in Intent names an action
// that no activity of this app answers.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

public class HuaweiIdAuthService {

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN");
    }
}
