// Stand-in for Huawei pay's query of an order (billing service); the stand-in reads only the
// request id.
package com.huawei.hms.support.api.entity.pay;

public class OrderRequest {
    private String requestId;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * These three store nothing, unlike the real request.
     */
    public void setTime(String time) {
    }

    public void setKeyType(String keyType) {
    }

    public void setMerchantId(String merchantId) {
    }
}
