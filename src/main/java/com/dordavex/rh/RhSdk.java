/*
 * Singleton entry point the game calls for init, login, pay, role reporting, exit and the Activity
 * lifecycle, forwarding most calls to the current IAdapter, which starts as defaultAdapter and is
 * swapped by selectChannel. init reads rhappid from meta-data, stores appid and appkey in
 * configMap and then, directly or through the permission screen, has ChannelManager initialize
 * with them. login posts a LoginTask to the main thread, pay goes through ChannelManager, and both
 * record the game's listener in apiListener. ChannelManager holds an SdkCallbackImpl bound to this
 * instance, and helpers such as PayRunnable read its adapter, apiListener and gameRoleInfo.
 */
package com.dordavex.rh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.dordavex.rh.adapter.IAdapter;
import com.dordavex.rh.component.PermissionActivity;
import com.dordavex.rh.config.Constants;
import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.entity.RHUserInfo;
import com.dordavex.rh.response.CidResponse;
import com.dordavex.rh.utils.RHUtils;
import com.dordavex.rh.utils.SdkLog;
import com.dordavex.rh.utils.cidlogin.CidLoginUser;
import com.dordavex.rh.utils.cidlogin.CidLoginTask;
import com.galneza.common.ApiListenerInfo;
import com.galneza.common.ExitListener;
import com.galneza.common.InitListener;
import com.galneza.common.UserApiListenerInfo;
import com.galneza.pay.SjyxPaymentInfo;
import com.galneza.user.LoginInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class RhSdk {

    /**
     * volatile lets the double-checked getInstance see a fully built instance from any thread
     * without always taking the lock.
     */
    static volatile RhSdk instance;
    /**
     * 分配的用户平台应用id
     */
    int rhAppId = 0;
    /**
     * 登录与支付回调
     */
    ApiListenerInfo apiListener;
    /**
     * 登录状态回调
     */
    private UserApiListenerInfo userApiListener;
    /**
     * Filled by init from RHUtils.getAgent and passed to ChannelManager.init.
     */
    String agent = "";
    /**
     * 初始化回调
     */
    InitListener initListener;
    /**
     * 上一次登录时间，用于防止短时间内重复登录
     */
    private long lastLoginTime = 0;
    /**
     * SDK-held role copy: setGameRoleInfo overwrites its fields, and pay reads the SJ uid from it,
     * a field setGameRoleInfo does not copy.
     */
    GameRoleInfo gameRoleInfo = new GameRoleInfo();

    /**
     * 当前使用的adapter
     */
    IAdapter adapter;
    /**
     * Adapters are built once; selectChannel only swaps adapter between these references, so each
     * keeps its own state across switches.
     */
    IAdapter defaultAdapter = new com.dordavex.rh.channel.newrh.IAdapterImpl();
    com.dordavex.rh.channel.sj.IAdapterImpl sjAdapter = new com.dordavex.rh.channel.sj.IAdapterImpl();

    IAdapter jwAdapter = new com.dordavex.rh.channel.jw.IAdapterImpl();

    // 保存初始化配置
    HashMap<String, Object> configMap = new HashMap<String, Object>();
    /**
     * 管理负责渠道管理
     */
    ChannelManager channelManager = null;

    /**
     * 主线程handler
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 渠道回调接口
     */
    private SdkCallback callback = new SdkCallbackImpl(this);

    /**
     * Field initializers have already run, so channelManager is created here and given the
     * callback bound to this instance; the default adapter stays current until selectChannel runs.
     */
    private RhSdk() {

        if (channelManager == null) {
            channelManager = new ChannelManager();
        }

        adapter = defaultAdapter;
        channelManager.setCallback(callback);
    }



    /**
     * 单例模式 Double Checked
     *
     * @return
     */
    public static RhSdk getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (RhSdk.class) {
                if (instance == null) {
                    instance = new RhSdk();
                }
            }
        }
        return instance;
    }

    /**
     * 用返回的 cid 进行登录
     *
     * @param context
     * @param response
     */
    void cidLogin(Context context, CidResponse response) {
        // Builds the CID user from the appid stored by init, the SjToken inside the response's
        // nested "Data" object and rhAppId, then starts a CidLoginTask. A null response body does
        // nothing; a missing "Data" object makes getJSONObject throw, the error is only printed
        // and no task starts. If init never ran, configMap has no "appid" and String.valueOf gives
        // "null".
        CidLoginUser user = new CidLoginUser();
        user.appId = String.valueOf(configMap.get("appid"));
        JSONObject jo = response.getData();
        if (null != jo) {
            try {
                JSONObject jsonData = jo.getJSONObject("Data");
                if (jsonData.has("")) {
                    user.cid = jsonData.optString("");
                }
                if (jsonData.has("SjToken")) {
                    user.cidToken = jsonData.optString("SjToken");
                }
                user.rhAppId = String.valueOf(rhAppId);
                CidLoginTask task = new CidLoginTask(user.appId, user.rhAppId);
                task.login(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 把登录信息交给渠道管理进行登录
     */
    void loginWithSdk(Context context, LoginInfo loginInfo, RHUserInfo userInfo) {
        // Exceptions from ChannelManager.login are printed and swallowed, so the caller gets no
        // signal here.
        try {
            channelManager.login(context, rhAppId, userInfo, loginInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the agent to private SharedPreferences only when a context is given; the log line
     * runs either way.
     */
    private void cacheAgent(Context context, String agent) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("", Context.MODE_PRIVATE).edit();
            editor.putString("", agent);
            editor.apply();
        }

        SdkLog.i("" + agent);
    }


    void initSdk(Context context) {
        try {
            // Uses rhAppId, agent and the appkey stored by init; exceptions are only printed.
            channelManager.init(context, rhAppId, agent, String.valueOf(configMap.get("appkey")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    HashMap<String, Object> applyInitMap(HashMap<String, Object> param) {
        // Lets the adapter replace the init parameters; getInitMap is called twice, once to test
        // and once to return, and a null answer keeps param. The default adapter returns param
        // itself.
        if (adapter.getInitMap(param) != null) {
            return adapter.getInitMap(param);
        }

        return param;
    }

    public void onCreate(Activity activity) {
        if (adapter != null) {
            adapter.onCreate(activity);
        } else {
            SdkLog.e(adapter + " has not Iactivity");
        }

    }

    /**
     * 把 onActivityResult 转给当前渠道
     *
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        SdkLog.d("onActivityResult");
        adapter.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * 退出游戏，交给当前渠道处理
     *
     * @param activity
     * @param listener
     */
    public void exit(Activity activity, ExitListener listener) {
        SdkLog.d("exit");
        // A null listener skips the adapter entirely, and the adapter's boolean result is not
        // used.
        if (listener != null) {
            adapter.exit(activity, listener);
        }
    }

    /**
     * Deprecated stubs returning fixed values whatever Activity is passed.
     */
    @Deprecated
    public int getSdkType(Activity activity) {
        return 1;
    }

    @Deprecated
    public String getPlatformTag(Activity activity) {
        return "";
    }

    @Deprecated
    public String getVersion() {
        return "";
    }

    /**
     * 支付接口
     *
     * @param activity
     * @param payInfo
     */
    public void pay(Activity activity, SjyxPaymentInfo payInfo, ApiListenerInfo listener) {
        SdkLog.d("pay");
        // The latest caller's listener replaces apiListener, which later payment results are
        // reported to.
        apiListener = listener;
        try {
            // The uid stored in gameRoleInfo overwrites any uid the caller put in payInfo before
            // ChannelManager gets the order; any exception is printed and swallowed.
            payInfo.setUid(gameRoleInfo.getSJ_uid());
            channelManager.pay(activity, rhAppId, payInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置游戏角色信息
     *
     * @param context
     * @param roleInfo
     */
    public void setGameRoleInfo(Context context, GameRoleInfo roleInfo) {

        // A null role leaves both the stored copy and the adapter untouched.
        if (roleInfo == null)
            return;

        gameRoleInfo.setAgent(roleInfo.getAgent());
        gameRoleInfo.setBalance(roleInfo.getBalance());
        gameRoleInfo.setPartyName(roleInfo.getPartyName());
        gameRoleInfo.setRoleId(roleInfo.getRoleId());
        gameRoleInfo.setRoleLevel(roleInfo.getRoleLevel());
        gameRoleInfo.setRoleName(roleInfo.getRoleName());
        gameRoleInfo.setScene_Id(roleInfo.getScene_Id());
        gameRoleInfo.setVip(roleInfo.getVip());
        gameRoleInfo.setZoneId(roleInfo.getZoneId());
        gameRoleInfo.setZoneName(roleInfo.getZoneName());
        gameRoleInfo.setAgent(roleInfo.getAgent());

        // The cast needs an Activity; the adapter receives the caller's roleInfo object, not the
        // SDK copy.
        adapter.setGameRoleInfo((Activity) context, roleInfo);
    }

    HashMap<String, Object> applyLoginMap(HashMap<String, Object> param) {
        // Same override pattern as applyInitMap: null from getLoginMap keeps param.
        if (adapter.getLoginMap(param) != null) {
            return adapter.getLoginMap(param);
        }

        return param;
    }

    /**
     * 用户登录，2秒内的重复调用会被忽略
     *
     * @param activity
     * @param loginInfo
     * @param listener
     */
    public void login(final Activity activity, LoginInfo loginInfo, final ApiListenerInfo listener) {
        // lastLoginTime of 0 means no login yet. Example: a call at T is accepted, one at T+1500
        // ms is ignored, one at T+2000 ms is accepted; ignored calls do not move lastLoginTime.
        if (lastLoginTime == 0 || (System.currentTimeMillis() - lastLoginTime) >= 2000L) {
            lastLoginTime = System.currentTimeMillis();
            SdkLog.d("login");

            apiListener = listener;
            // The timestamp is already set, so even a call with a null listener blocks logins for
            // the next two seconds.
            if (apiListener != null) {
                runOnMainThread(new LoginTask(this, activity, listener, loginInfo));
            }
        }
    }

    /**
     * 切换用户
     *
     * @param activity
     */
    public void switchUser(Activity activity, String uid) {
        // uid is only logged here; the adapter decides what switching does.
        adapter.switchUser(activity, uid);

        SdkLog.i("" + uid);
    }

    public void loadRhAppId(Context context) {
        rhAppId = RHUtils.getMetaData(context, "rhappid", 0);
    }


    /**
     * 初始化
     *
     * @param context
     * @param appId   渠道游戏的appid
     * @param appKey  渠道游戏的appKey
     * @param orientation
     * @param hadFloat
     * @param l       初始化回调
     */
    public void init(Context context, int appId, String appKey, String orientation, Boolean hadFloat, InitListener l) {
        SdkLog.d("--initByBlend:" + appId + "|" + appKey + "|" + orientation);

        initListener = l;

        loadRhAppId(context);
        // A non-Activity context is only reported; init carries on.
        if (!(context instanceof Activity)) {
            System.out.println("context must be Activity");
        }
        // An rhAppId of 0 shows a toast but does not stop init, so later calls go out with 0.
        if (rhAppId == 0) {
            Toast.makeText(context, "异常:初始化获取rhappid为0", Toast.LENGTH_SHORT).show();
            SdkLog.i("");
        }

        agent = RHUtils.getAgent(context);

        if (null == configMap) {
            configMap = new HashMap<String, Object>();
        }
        // Values are stored as strings, so a null appKey becomes "null".
        configMap.put("rhappid", "" + rhAppId);
        configMap.put("appid", "" + appId);
        configMap.put("appkey", "" + appKey);

        SdkLog.i("rhappid= " + rhAppId);
        SdkLog.i("appid= " + appId);
        SdkLog.i("appkey= " + appKey);

        // Android 6.0 以上先申请权限再初始化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above init is handed to PermissionActivity with a PermissionCallback
            // holding this SDK and context; if starting it throws, initSdk runs directly so init
            // still happens. Lower versions init at once.
            try {
                PermissionActivity.start(context, new PermissionCallback(this, context));
            } catch (Exception e) {
                e.printStackTrace();
                initSdk(context);
            }
        } else {
            initSdk(context);
        }
    }

    /**
     * 设置登录状态回调
     *
     * @param listener
     */
    public void setUserListener(UserApiListenerInfo listener) {
        SdkLog.d("init UserListener");
        userApiListener = listener;
        // The listener goes to the adapter current at this moment; selectChannel does not reapply
        // it to a newly chosen adapter.
        if (adapter != null && userApiListener != null) {
            adapter.setLogoutListener(userApiListener);
        }
    }

    void runOnMainThread(Runnable action) {
        // Runs inline when already on the main thread, otherwise posts to the main-looper handler,
        // so the action always runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    void selectChannel(String tag) {
        // Tag "1" picks jwAdapter or sjAdapter according to Constants.platform; any other tag,
        // null included, picks defaultAdapter.
        if ("1".equals(tag)) {
            if (Constants.platform == "") {
                adapter = jwAdapter;
            } else {
                adapter = sjAdapter;
            }
        } else {
            adapter = defaultAdapter;
        }
    }

    /**
     * 登录结果处理
     *
     * @param code
     * @param listener
     */
    void loginResult(final String code, final ApiListenerInfo listener) {

        // The code is passed on as the uid, with an empty username.
        notifyLoginSuccess(code, "", listener);
    }

    /**
     * 通知登录成功
     *
     * @param uid
     * @param username
     */
    void notifyLoginSuccess(String uid, String username, ApiListenerInfo listener) {
        SdkLog.d(uid + ":" + username);
        // The adapter is told status 0 with no data and its return is ignored; the game is then
        // notified through a LoginSuccessTask on the main thread.
        adapter.loginResult(0, uid, null);
        runOnMainThread(new LoginSuccessTask(this, uid, listener));
    }

    /**
     * 应用程序的全局初始化
     *
     * @param context
     */
    public void applicationInit(Context context) {
        SdkLog.d("applicationInit");
        adapter.onApplicationInit(context);
    }

    public void applicationDestroy(android.content.Context applicationContext) {
        SdkLog.d("applicationDestroy");
        adapter.applicationDestroy(applicationContext);
    }

    HashMap<String, Object> applyPayMap(HashMap<String, Object> param) {
        // Single-call form of the override pattern: null from getPayMap keeps param.
        HashMap<String, Object> m = adapter.getPayMap(param);
        if (m != null)
            return m;

        return param;
    }

    /**
     * 生命周期 ： onStart();
     */
    public void onStart(Activity activity) {
        // From here down each lifecycle call is forwarded to the current adapter without a null
        // check.
        adapter.onStart(activity);
    }

    /**
     * onRestart()
     */
    public void onRestart(Activity activity) {
        adapter.onRestart(activity);
    }

    /**
     * onResume()
     */
    public void onResume(Activity activity) {

        adapter.onResume(activity);
    }

    /**
     * onPause()
     */
    public void onPause(Activity activity) {
        adapter.onPause(activity);
    }

    /**
     * onStop()
     */
    public void onStop(Activity activity) {
        adapter.onStop(activity);
    }

    /**
     * onDestroy()
     */
    public void onDestroy(Activity activity) {
        adapter.onDestroy(activity);
    }

    /**
     * onNewIntent()
     */
    public void onNewIntent(Intent intent) {
        adapter.onNewIntent(intent);
    }

    /**
     * 渠道不处理闪屏时，显示默认的闪屏图片
     *
     * @param activity
     */
    public void showWelcome(Activity activity) {

        SdkLog.d("startWelcome");

        boolean showLogo = true;
        // startWelcome returns true when the adapter shows its own splash; with no adapter the
        // default logo is shown.
        if (adapter != null) {
            showLogo = !adapter.startWelcome(activity);
        }

        if (showLogo) {

            // Looks up the drawable by name; 0 means it is not packaged, so nothing is shown.
            int id = activity.getResources().getIdentifier("sj_comeon", "drawable", activity.getPackageName());

            if (id != 0) {
                final ImageView imageView = new ImageView(activity.getApplicationContext());// 初始化一个显示Logo的ImageView
                // The image is added over the whole window's decor view.
                final ViewGroup group = ((ViewGroup) activity.getWindow().getDecorView());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setBackgroundResource(id);
                group.addView(imageView);

                // 加载LOGO的透明度动画
                AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
                animation.setDuration(2000);// 设置动画时长
                // Both alpha values are 1.0, so the logo stays fully opaque; the 2000 ms animation
                // works as a timer whose listener gets the decor view and the image view.
                animation.setAnimationListener(new WelcomeAnimationListener(this, group, imageView));

                imageView.startAnimation(animation);// 开始动画
            }
        }

    }

}
