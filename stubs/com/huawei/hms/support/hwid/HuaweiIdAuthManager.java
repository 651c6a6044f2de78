// Stand-in for Huawei account sign-in (sign-in service): gives the sign-in service, and parses a
// sign-in result Intent: success with the AuthHuaweiId its extras carry, else failure with an
// ApiException carrying the status code of its extras.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import java.io.Serializable;

public class HuaweiIdAuthManager {
    public static final String EXTRA_AUTH_HUAWEI_ID = "auth_huawei_id";
    public static final String EXTRA_STATUS_CODE = "status_code";

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        // Both arguments are ignored here; the real manager builds the service from them.
        return new HuaweiIdAuthService();
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        Serializable huaweiId = data == null ? null : data.getSerializableExtra(EXTRA_AUTH_HUAWEI_ID);
        if (huaweiId instanceof AuthHuaweiId) {
            return new Task<>((AuthHuaweiId) huaweiId, null);
        }
        int statusCode = data == null ? 0 : data.getIntExtra(EXTRA_STATUS_CODE, 0);
        return new Task<>(null, new ApiException(statusCode));
    }
}
