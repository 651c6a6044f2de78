// Stand-in for the builder of Huawei account sign-in parameters; the stand-in service asks for
// none of them.
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParamsHelper {

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
    }

    public HuaweiIdAuthParamsHelper setIdToken() {
        return this;
    }

    public HuaweiIdAuthParamsHelper setAccessToken() {
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        // Set requests are dropped; real params carry them.
        return new HuaweiIdAuthParams();
    }
}
