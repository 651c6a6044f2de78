// Stand-in for Huawei pay (billing service): every order and every order query answers unpaid;
// only a test's own call to setPaid makes it answer paid.
package com.huawei.hms.support.api.pay;

import android.util.Log;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;

public class HuaweiPay {

    public static final class HuaweiPayApi {
        private static boolean paid = false;

        /** For tests only. */
        public static void setPaid(boolean isPaid) {
            paid = isPaid;
        }

        public static PendingResult<PayResult> pay(HuaweiApiClient client, PayReq payReq) {
            Log.i("HuaweiPay", "pay " + payReq.productName + " " + payReq.amount + ", paid: " + paid);
            // Answers with the static flag alone; the real call starts a payment the user must
            // complete.
            return new PendingResult<>(new PayResult(paid));
        }

        public static PendingResult<PayResult> getOrderDetail(HuaweiApiClient client, OrderRequest request) {
            Log.i("HuaweiPay", "getOrderDetail " + request.getRequestId() + ", paid: " + paid);
            return new PendingResult<>(new PayResult(paid));
        }
    }
}
