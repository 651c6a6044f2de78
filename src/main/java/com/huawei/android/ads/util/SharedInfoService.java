/*
 * Stores and reads whether the user agreed to the protocol, as one boolean in a private
 * preferences file.
 */
package com.huawei.android.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存用户是否同意了用户协议和隐私政策
 */
public class SharedInfoService {
    private static final String SHARED_FILE = "shared_info";
    private static final String KEY_AGREE_PROTOCOL = "is_agree_protocol";

    private SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getSharedPreferences(SHARED_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new instance on each call; every instance reads the same file through the
     * application context, so no activity is held.
     */
    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context.getApplicationContext());
    }

    public boolean getIsAgreeProtocol() {
        // False until the flag has been written.
        return preferences.getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean isAgree) {
        // commit() writes synchronously, and its boolean result is not checked.
        preferences.edit().putBoolean(KEY_AGREE_PROTOCOL, isAgree).commit();
    }
}
