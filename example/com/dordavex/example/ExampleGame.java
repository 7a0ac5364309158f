/*
 * Runs GameActivity headlessly under Robolectric and plays the parts a user and the system would
 * play. It starts SdkServer at the manifest's rhserver address, grants every requested permission,
 * starts the PermissionActivity the game launched, and clicks the positive button of the dialog
 * that appears. Server answers arrive as main-thread messages posted from worker threads, so until
 * pumps the main looper between checks. The run passes once the game is finishing.
 */
package com.dordavex.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dordavex.rh.component.PermissionActivity;
import com.dordavex.rh.utils.RHUtils;
import com.dordavex.server.SdkServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 运行示例游戏，并替 Android 授予权限、打开 PermissionActivity、确认退出对话框
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startServer();
        // Grants exactly the permissions the manifest requests, so PermissionActivity finds
        // nothing to ask and continues at once.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        launchPermissionActivity(game);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(game::isFinishing);
        System.out.println("exit: game finished");
    }

    /** 在 rhserver 地址启动服务器替身，注册示例应用 */
    public static void startServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkServer.start(RHUtils.getMetaString(app, "rhserver"));
        // rhappid falls back to 0 when the meta-data is absent; it is registered together with the
        // game's APP_ID and APP_KEY, so init from GameActivity is accepted.
        SdkServer.register(String.valueOf(RHUtils.getMetaData(app, "rhappid", 0)), String.valueOf(GameActivity.APP_ID), GameActivity.APP_KEY, "0", "{}");
    }

    /**
     * Robolectric does not start activities by itself, so this takes the next Intent recorded as
     * started by activity and builds it through setup.
     */
    public static PermissionActivity launchPermissionActivity(Activity activity) {
        return Robolectric.buildActivity(PermissionActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** 运行主线程消息直到 done（最多 5 秒） */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // The sleep gives worker threads from RHUtils.post time to post their answers, and idle
        // then runs those answers on the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so one that never became true fails
        // the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
