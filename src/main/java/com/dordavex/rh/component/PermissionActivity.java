/*
 * Asks for the manifest permissions not yet granted, then finishes and calls the Callback
 * registered by start. The callback is held in a static field, so start must run before the
 * activity launches, and only the last registration counts. When nothing needs asking, the result
 * handler is called directly, so a single path ends both cases.
 */
package com.dordavex.rh.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dordavex.rh.utils.SdkLog;

import java.util.ArrayList;

/**
 * 申请 manifest 声明而未授予的权限，结束后回调（授予与否都继续）
 */
public class PermissionActivity extends Activity {

    public interface Callback {
        void onPermissionsDone();
    }

    static Callback callback;

    public static void start(Context context, Callback cb) {
        callback = cb;
        context.startActivity(new Intent(context, PermissionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> ask = new ArrayList<String>();
        try {
            // A failure while reading package info is only logged. Whatever was collected before
            // it is still asked for.
            for (String p : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    ask.add(p);
                }
            }
        } catch (Exception e) {
            SdkLog.e("permissions: " + e);
        }
        if (ask.isEmpty()) {
            // Called directly with requestCode 0 and null arrays; the handler reads none of its
            // arguments.
            onRequestPermissionsResult(0, null, null);
        } else {
            requestPermissions(ask.toArray(new String[0]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // finish runs first, so the SDK's next steps run with this screen already closing.
        finish();
        callback.onPermissionsDone();
    }
}
