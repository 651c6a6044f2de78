// Stand-in for Huawei pay's answer (billing service): paid or not.
package com.huawei.hms.support.api.pay;

public class PayResult {
    private final boolean paid;

    public PayResult(boolean paid) {
        this.paid = paid;
    }

    public boolean isPaid() {
        return paid;
    }
}
