/*
 * Contract that every channel implements. RhSdk forwards the game's calls, the activity lifecycle
 * events and the server data to the chosen implementation. Init receives the server's Config JSON
 * and the parameter map that was posted. Pay receives check data plus role info, and the three
 * get...Map methods take request parameters and return a map.
 */
package com.dordavex.rh.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dordavex.rh.entity.GameRoleInfo;
import com.galneza.common.ApiListenerInfo;
import com.galneza.common.ExitListener;
import com.galneza.common.InitListener;
import com.galneza.common.UserApiListenerInfo;
import com.galneza.pay.SjyxPaymentInfo;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 渠道适配接口，RhSdk 把游戏的每个调用交给当前渠道
 */
public interface IAdapter {

    /**
     * jo_config is the Config object from the init answer and param is the map that was posted, as
     * SdkCallbackImpl passes them.
     */
    void init(Activity activity, String platform, JSONObject jo_config, HashMap<String, Object> param, InitListener listener);

    void login(Activity activity, ApiListenerInfo listener);

    void pay(Activity activity, JSONObject jso, SjyxPaymentInfo param, GameRoleInfo gameRoleInfo, ApiListenerInfo listener);

    boolean exit(Activity activity, ExitListener listener);

    /**
     * Takes a numeric status, a user id and extra JSON for one login result.
     */
    boolean loginResult(int status, String user_id, JSONObject data);

    boolean startWelcome(Activity activity);

    void onApplicationInit(Context applicationContext);

    void applicationDestroy(Context applicationContext);

    void onCreate(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void switchUser(Activity activity, String uid);

    void setLogoutListener(UserApiListenerInfo listener);

    HashMap<String, Object> getPayMap(HashMap<String, Object> param);

    HashMap<String, Object> getInitMap(HashMap<String, Object> param);

    HashMap<String, Object> getLoginMap(HashMap<String, Object> param);

    GameRoleInfo getGameRoleInfo();

    /**
     * Called with each role update from the game, for example when GameActivity enters a server.
     */
    void setGameRoleInfo(Activity context, GameRoleInfo m);
}
