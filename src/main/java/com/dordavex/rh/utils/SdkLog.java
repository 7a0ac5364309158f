/*
 * Thin wrappers over android.util.Log that put every SDK message under one tag, which RhSdkTest
 * searches through ShadowLog.
 */
package com.dordavex.rh.utils;

import android.util.Log;

/**
 * SDK 日志
 */
public class SdkLog {
    static final String TAG = "RhSdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
