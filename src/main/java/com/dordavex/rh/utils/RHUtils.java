/*
 * Android helpers for the SDK: manifest meta-data lookups and a fire-and-forget form POST.
 * Meta-data reads fall back to the given int or to an empty string when the package or key is
 * missing. post does its network work on a new thread and posts the parsed answer back to the main
 * looper. Callers therefore get answers on the main thread, never before their current message
 * finishes.
 */
package com.dordavex.rh.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dordavex.rh.config.Constants;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

public class RHUtils {

    public interface Answer {
        void onAnswer(JSONObject jo);
    }

    private static Bundle metaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Bundle.getInt also returns defValue when the key is absent or holds a non-int; for example,
     * a missing rhappid gives 0.
     */
    public static int getMetaData(Context context, String key, int defValue) {
        Bundle b = metaData(context);
        return b == null ? defValue : b.getInt(key, defValue);
    }

    public static String getMetaString(Context context, String key) {
        Bundle b = metaData(context);
        String value = b == null ? null : b.getString(key);
        // null becomes an empty string, so callers can concatenate without checks.
        return value == null ? "" : value;
    }

    public static String getAgent(Context context) {
        return getMetaString(context, "agent");
    }

    /**
     * 子线程 POST 到 Constants.server + action，回答（失败时为 {"Message": 错误}）在主线程交给 answer
     */
    public static void post(String action, Map<String, Object> params, Answer answer) {
        new Thread(() -> {
            JSONObject jo;
            try {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    Object v = e.getValue();
                    // Builds pairs like uid=&billno=b-7& with a trailing ampersand; values are
                    // URL-encoded and null becomes empty. HashMap order decides the pair order.
                    body.append(e.getKey()).append('=').append(URLEncoder.encode(v == null ? "" : v.toString(), "UTF-8")).append('&');
                }
                // The URL is plain concatenation, so server must end with whatever separator the
                // action name needs.
                HttpURLConnection conn = (HttpURLConnection) new URL(Constants.server + action).openConnection();
                conn.setDoOutput(true);
                conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
                // The \A delimiter makes next() return the whole body. An empty body throws and
                // lands in the catch.
                jo = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                SdkLog.e(action + ": " + e);
                // Every failure becomes a JSON object holding only Message, so a failed request
                // reads downstream as a refusal.
                jo = new JSONObject(Collections.singletonMap("Message", e.toString()));
            }
            JSONObject result = jo;
            // A null answer means the result is discarded, as CidLoginTask does.
            if (answer != null) {
                new Handler(Looper.getMainLooper()).post(() -> answer.onAnswer(result));
            }
        }).start();
    }
}
