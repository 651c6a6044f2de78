// Stand-in for the Huawei Mobile Services client that ConnectClientSupport hands out.
package com.huawei.hms.api;

public class HuaweiApiClient {
}
