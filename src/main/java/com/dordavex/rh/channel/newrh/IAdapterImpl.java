/*
 * Channel adapter that maps IAdapter calls onto HuoUnionHelper and HuoUnionUser. init registers
 * one IHuoUnionSDKCallback whose methods route results back through listeners held in fields:
 * rhLoginListener set by login, payListener set by pay, and the InitListener passed to init. Login
 * failures and logouts restart login with the last login listener, and both pay outcomes report
 * "close". The map hooks return their input unchanged, and role data becomes a HuoUnionUserInfo
 * event submitted to HuoUnionUser.
 */
package com.dordavex.rh.channel.newrh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.pay.Order;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.huosdk.huounion.sdk.user.HuoUnionUser;
import com.huosdk.huounion.sdk.user.HuoUnionUserInfo;
import com.dordavex.rh.adapter.IAdapter;
import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.entity.RHUserInfo;
import com.galneza.common.ApiListenerInfo;
import com.galneza.common.ExitListener;
import com.galneza.common.InitListener;
import com.galneza.common.UserApiListenerInfo;
import com.galneza.pay.SjyxPaymentInfo;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 基于 HuoUnion SDK 的 IAdapter 实现
 */
public class IAdapterImpl implements IAdapter {

    /**
     * Set by login and read by the callbacks; the login-success, login-failure and logout
     * callbacks need login to have run first.
     */
    ApiListenerInfo rhLoginListener;
    /**
     * Set by pay; the pay callbacks need a prior pay call.
     */
    private ApiListenerInfo payListener;

    @Override
    public void init(final Activity activity, String platform, JSONObject jo_config, HashMap<String, Object> param, final InitListener listener) {
        Log.i("blend", "jw init");

        // This one callback object handles exit, init, login, logout, pay and role results;
        // activity and listener are captured from this init call.
        HuoUnionHelper.getInstance().init(activity, new IHuoUnionSDKCallback() {


            //退出sdk回调
            @Override
            public void onExitGameResult(int status) {
                Log.i("blend", "onExitGameResult " + status);
                // Cancel only logs; success kills the game through HuoUnionHelper;
                // STATUS_NO_PROVIDE shows the default exit UI; other statuses only log.
                if (status == IHuoUnionSDKCallback.STATUS_CANCEL) {
                    // 取消退出游戏
                    Log.i("blend", "onExitGameResult IHuoUnionSDKCallback.STATUS_CANCEL ");
                } else if (status == IHuoUnionSDKCallback.STATUS_SUCCESS) {
                    // 执行游戏退出
                    Log.i("blend", "onExitGameResult IHuoUnionSDKCallback.STATUS_SUCCESS ");
                    HuoUnionHelper.getInstance().killGame(activity);
                } else if (status == IHuoUnionSDKCallback.STATUS_NO_PROVIDE) {
                    // SDK不提供退出接口时，展现SDK默认的退出界面
                    Log.i("blend", "onExitGameResult IHuoUnionSDKCallback.STATUS_NO_PROVIDE ");
                    HuoUnionHelper.getInstance().showDefaultExitUI();
                }
            }

            @Override
            public void onInitResult(int status, String msg) {
                Log.i("blend", "onInitResult " + msg);
                // listener must be non-null; success passes "success", any other status passes the
                // SDK message to Fail.
                if (status == IHuoUnionSDKCallback.STATUS_SUCCESS) {
                    listener.Success("success");
                } else {
                    listener.Fail(msg);
                }
            }


            // Any login failure starts login again with the same listener, with no retry limit.
            @Override
            public void onLoginFail(int status, String msg) {
                Log.i("blend", "onLoginFail " + msg);
                //重新登录
                login(activity, rhLoginListener);
            }

            @Override
            public void onLoginSuccess(UserToken token) {
                Log.i("blend", "onLoginSuccess " + token.toString());
                // Both uid and username take cp_mem_id, the token takes cp_user_token, and result
                // is set to true.
                RHUserInfo userInfo = new RHUserInfo();
                userInfo.setMessage("");
                userInfo.setResult(true);
                userInfo.setToken(token.cp_user_token);
                userInfo.setUid(token.cp_mem_id);
                userInfo.setUserName(token.cp_mem_id);
                rhLoginListener.onSuccess(userInfo);
            }

            @Override
            public void onLogoutFinished(int status) {
                // After a logout the login flow is started again with the last login listener.
                Log.i("blend", "onLogoutFinished " + status);
                login(activity, rhLoginListener);
            }

            @Override
            public void onPayFail(int status, String msg) {
                Log.i("blend", "onPayFail status " + status + " msg " + msg);
                // Failure and success both report "close", so the game cannot tell them apart from
                // this listener.
                payListener.onSuccess("close");
            }

            @Override
            public void onPaySuccess() {
                Log.i("blend", "onPaySuccess  ");
                payListener.onSuccess("close");
            }

            @Override
            public void submitRoleEventResult(int status, String msg) {
                // 当游戏调用本接口上传角色信息后会在此方法中进行回调
                Log.i("blend", "submitRoleEventResult  status " + status + " msg " + msg);
            }

        }, true);
    }

    @Override
    public void login(Activity activity, ApiListenerInfo listener) {
        Log.i("blend", "login");
        // Stored before the SDK login starts so the registered callback can reach it.
        rhLoginListener = listener;
        HuoUnionHelper.getInstance().login();
    }

    @Override
    public void pay(Activity activity, JSONObject jso, SjyxPaymentInfo param, GameRoleInfo gameRoleInfo, ApiListenerInfo listener) {
        Log.i("blend", "pay");
        payListener = listener;
        Order order = new Order();
        // The amount is parsed with Double.parseDouble, so a non-numeric amount throws
        // NumberFormatException and a null one throws too; the product name doubles as the
        // description.
        order.setCpOrderId(param.getBillNo());
        order.setIsStandard(2);
        order.setCurrency("");
        order.setProductPrice(Double.parseDouble(param.getAmount()));//订单金额
        order.setProductName(param.getProductname());//商品名称
        order.setProductId(param.getProductId());//商品id
        order.setProductDesc(param.getProductname());//商品描述
        order.setExt(param.getExtraInfo());
        HuoUnionHelper.getInstance().pay(order);
    }

    @Override
    public boolean exit(Activity activity, ExitListener listener) {
        Log.i("blend", "exit");

        // The outcome arrives in onExitGameResult; listener is not called here and false is
        // returned.
        HuoUnionHelper.getInstance().exitGame();

        return false;
    }

    @Override
    public boolean loginResult(int status, String user_id, JSONObject data) {
        return false;
    }

    @Override
    public boolean startWelcome(Activity activity) {
        Log.i("blend", "startWelcome");

        // Returning false makes RhSdk.showWelcome draw its default logo.
        return false;
    }

    @Override
    public void onApplicationInit(Context applicationContext) {
        Log.i("blend", "onApplicationInit");

    }

    @Override
    public void applicationDestroy(Context applicationContext) {
        Log.i("blend", "applicationDestroy");

    }

    @Override
    public void onCreate(Activity activity) {
        Log.i("blend", "onApplicationCreate");
        // Only makes sure the helper singleton exists.
        HuoUnionHelper.getInstance();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i("blend", "onActivityResult");
        HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(Activity activity) {
        Log.i("blend", "onStart");
    }

    @Override
    public void onRestart(Activity activity) {
        Log.i("blend", "onRestart");
        HuoUnionHelper.getInstance().onRestart();
    }

    @Override
    public void onResume(Activity activity) {
        Log.i("blend", "onResume");
        // The float button is shown on resume and hidden again in onStop.
        HuoUnionHelper.getInstance().showFloatButton();
    }

    @Override
    public void onPause(Activity activity) {
        Log.i("blend", "onPause");
    }

    @Override
    public void onStop(Activity activity) {
        Log.i("blend", "onStop");
        HuoUnionHelper.getInstance().hideFloatButton();
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i("blend", "onDestroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i("blend", "onNewIntent");
        HuoUnionHelper.getInstance().onNewIntent(intent);
    }

    @Override
    public void switchUser(Activity activity, String uid) {
        // Calls onLogout with an empty string and ignores uid; setLogoutListener must have run
        // first, since the field starts null.
        rhLogoutListener.onLogout("");
    }

    UserApiListenerInfo rhLogoutListener = null;

    @Override
    public void setLogoutListener(UserApiListenerInfo listener) {
        Log.i("blend", "setLogoutListener");
        rhLogoutListener = listener;
    }

    @Override
    public HashMap<String, Object> getPayMap(HashMap<String, Object> param) {

        // The map hooks return the given map unchanged, so RhSdk's apply methods keep the caller's
        // parameters.
        return param;
    }


    @Override
    public HashMap<String, Object> getInitMap(HashMap<String, Object> param) {

        return param;
    }


    @Override
    public HashMap<String, Object> getLoginMap(HashMap<String, Object> param) {

        return param;
    }

    @Override
    public GameRoleInfo getGameRoleInfo() {
        // Last role passed to setGameRoleInfo, null before the first call.
        return info;
    }

    GameRoleInfo info = null;

    @Override
    public void setGameRoleInfo(Activity context, GameRoleInfo m) {
        Log.i("blend", "setGameRoleInfo");
        info = m;
        // info keeps m; the scene id maps levelUp to "3", enterServer to "1" and createRole to
        // "2", and any other value leaves the event unset.
        HuoUnionUserInfo roleInfo = new HuoUnionUserInfo();
        // 当前事件
        // event: 1进入服务器; 2创建角色; 3角色等级提升
        // levelUp,enterServer,createRole
        if ("levelUp".equals(info.getScene_Id())) {
            roleInfo.setEvent("3");
        } else if ("enterServer".equals(info.getScene_Id())) {
            roleInfo.setEvent("1");
        } else if ("createRole".equals(info.getScene_Id())) {
            roleInfo.setEvent("2");
        }

        roleInfo.setServerId(m.getZoneId());
        roleInfo.setServerName(m.getZoneName());
        // Online time is the current time in whole seconds since the epoch.
        roleInfo.setOnlineTime(System.currentTimeMillis() / 1000);
        roleInfo.setRoleId(m.getRoleId());
        roleInfo.setRoleName(m.getRoleName());// 你的游戏的用户角色名称
        // A null or empty level becomes 0; otherwise "12" gives 12, and a non-numeric level throws
        // NumberFormatException.
        roleInfo.setRoleLevel(TextUtils.isEmpty(m.getRoleLevel()) ? 0 : Integer.parseInt(m.getRoleLevel()));// 你的游戏的用户角色对应的等级
        // The VIP level is sent as 0 whatever m.getVip() holds.
        roleInfo.setRoleVip(//你的游戏的用户角色Vip等级
                0);
        // The result only reaches submitRoleEventResult, which logs it.
        HuoUnionUser.getInstance().submitRoleEvent(roleInfo);
    }

}
