/*
 * Plays the game's side of the SDK as a chain of steps. onCreate registers the activity and starts
 * init; init success triggers login; login sets role info and pays; and the pay answer triggers
 * exit. Every lifecycle callback and onActivityResult is forwarded to the same RhSdk singleton
 * after the super call, so the SDK sees the activity's whole lifecycle.
 */
package com.dordavex.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dordavex.rh.RhSdk;
import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.entity.RHUserInfo;
import com.galneza.common.ExitListener;
import com.galneza.common.InitListener;
import com.galneza.pay.SjyxPaymentInfo;
import com.galneza.user.LoginInfo;

/**
 * 示例游戏：初始化、登录、角色信息、支付、退出，打印收到的回调
 */
public class GameActivity extends Activity {
    /**
     * These must match what ExampleGame registers with SdkServer, because RhSdkTest shows that a
     * wrong key makes init fail.
     */
    public static final int APP_ID = 2001;
    public static final String APP_KEY = "demo-app-key";
    final RhSdk sdk = RhSdk.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk.onCreate(this);
        // The orientation string and the flag are passed as given. In the tests, Success arrives
        // only after the permission screen closes and the server answers.
        sdk.init(this, APP_ID, APP_KEY, "landscape", false, new InitListener() {
            @Override
            public void Success(String msg) {
                System.out.println("init: " + msg);
                // The login listener receives an Object. It is cast to RHUserInfo, the type that
                // RhSdkTest shows arriving on success.
                sdk.login(GameActivity.this, new LoginInfo(), obj -> onLogin((RHUserInfo) obj));
            }

            @Override
            public void Fail(String msg) {
                System.out.println("init failed: " + msg);
            }
        });
    }

    void onLogin(RHUserInfo user) {
        System.out.println("login: uid " + user.getUid());
        GameRoleInfo role = new GameRoleInfo();
        // The scene id and the level are plain strings passed through unchanged. setGameRoleInfo
        // keeps the role in sdk.gameRoleInfo, as RhSdkTest checks.
        role.setScene_Id("enterServer");
        role.setRoleLevel("1");
        sdk.setGameRoleInfo(this, role);
        SjyxPaymentInfo payInfo = new SjyxPaymentInfo();
        payInfo.setBillNo("bill-1");
        payInfo.setAmount("6");
        payInfo.setProductname("60 gems");
        // Exit follows whatever the pay answer is, and exit raises the dialog that ExampleGame
        // confirms to finish the activity.
        sdk.pay(this, payInfo, obj -> {
            System.out.println("pay: " + obj);
            // ExitListener declares no methods, so an empty anonymous class is all that is needed.
            sdk.exit(this, new ExitListener() {
            });
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(this, requestCode, resultCode, data);
    }
}
