/*
 * Stand-in: the SDK's server, started in-process on the manifest's rhserver address; its answers come
 * from the request and the apps registered with it.
 */
package com.dordavex.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkServer {
    private static HttpServer http;
    /** rhappid -> appid, appkey, tag, config */
    private static final Map<String, String[]> apps = new HashMap<>();
    /** channel uid -> RH uid; RH uid -> user name */
    private static final Map<String, String> rhUids = new HashMap<>(), names = new HashMap<>();
    private static final HashSet<String> sjTokens = new HashSet<>();
    public static final List<String> cidLogins = new CopyOnWriteArrayList<>();
    private static final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();

    public static synchronized void start(String address) throws IOException {
        if (http != null) {
            return;
        }
        URI uri = URI.create(address);
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.createContext("/", ex -> {
            Map<String, String> p = new HashMap<>();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", UTF_8));
            }
            byte[] body;
            try {
                body = answer(ex.getRequestURI().getPath().substring(1), p).toString().getBytes(UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
    }

    public static synchronized void register(String rhAppId, String appId, String appKey, String tag, String config) {
        apps.put(rhAppId, new String[]{appId, appKey, tag, config});
    }

    private static synchronized JSONObject answer(String action, Map<String, String> p) throws JSONException {
        String[] app = apps.get(p.get("rhappid"));
        String uid = p.get("uid");
        if (action.equals("cidlogin")) {
            return sjTokens.contains(p.get("token")) && cidLogins.add(p.get("token")) ? ok(new JSONObject()) : refuse("SjToken 无效");
        }
        if (action.equals("user")) {
            return names.containsKey(uid) ? ok(new JSONObject().put("Uid", uid).put("UserName", names.get(uid))) : refuse("用户不存在");
        }
        if (app == null) {
            return refuse("未知的 rhappid " + p.get("rhappid"));
        }
        if (action.equals("init")) {
            return app[0].equals(p.get("appid")) && app[1].equals(p.get("appkey"))
                    ? ok(new JSONObject().put("Tag", app[2]).put("Config", new JSONObject(app[3]))) : refuse("appid 或 appkey 错误");
        }
        if (action.equals("login")) {
            if (p.get("token").isEmpty()) {
                return refuse("token 为空");
            }
            rhUids.putIfAbsent(uid, "rh" + (10000 + rhUids.size()));
            names.put(rhUids.get(uid), p.get("username"));
            String sjToken = UUID.randomUUID().toString();
            sjTokens.add(sjToken);
            return ok(new JSONObject().put("Uid", rhUids.get(uid)).put("SjToken", sjToken));
        }
        if (!names.containsKey(uid)) {
            return refuse("请先登录");
        }
        if (!p.get("amount").matches("\\d*\\.?\\d+") || !(Double.parseDouble(p.get("amount")) > 0)) {
            return refuse("金额必须大于 0");
        }
        orders.add(p);
        return ok(new JSONObject().put("OrderId", "order-" + orders.size())).put("ChannelFlag", app[2]);
    }

    private static JSONObject ok(JSONObject data) throws JSONException {
        return new JSONObject().put("Result", true).put("Message", "").put("Data", data);
    }

    private static JSONObject refuse(String message) throws JSONException {
        return new JSONObject().put("Result", false).put("Message", message);
    }
}
