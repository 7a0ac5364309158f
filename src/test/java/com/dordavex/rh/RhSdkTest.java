/*
 * Robolectric tests for the SDK. Each test runs against the SdkServer started in setUp and a fresh
 * RhSdk built after clearing RhSdk.instance. The init helper walks the permission screen by hand
 * and denies everything, then waits for the InitListener, and login builds on it. Listener results
 * collect in got, and until pumps the main looper because RHUtils.post answers arrive as posted
 * messages. Channel behaviour is checked through log lines under the blend and huounion tags.
 */
package com.dordavex.rh;

import static android.os.Looper.getMainLooper;
import static com.dordavex.example.ExampleGame.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dordavex.example.ExampleGame;
import com.dordavex.example.GameActivity;
import com.dordavex.rh.component.PermissionActivity;
import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.entity.RHUserInfo;
import com.dordavex.server.SdkServer;
import com.galneza.common.ExitListener;
import com.galneza.common.InitListener;
import com.galneza.module.user.fragment.UserWebfragmentV2;
import com.galneza.pay.SjyxPaymentInfo;
import com.galneza.user.LoginInfo;
import com.huosdk.huounion.sdk.HuoUnionHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RhSdkTest {
    /**
     * Collects every listener result in arrival order. Tests remove entries as they check them, so
     * later waits see only new results.
     */
    final List<Object> got = new ArrayList<>();
    RhSdk sdk;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        ExampleGame.startServer();
        // Clearing the singleton keeps state such as gameRoleInfo or listeners from carrying over
        // between tests.
        RhSdk.instance = null;
        sdk = RhSdk.getInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** 权限被拒绝也继续初始化 */
    Object init(String appKey) throws Exception {
        sdk.init(activity, GameActivity.APP_ID, appKey, "", false, new InitListener() {
            public void Success(String msg) {
                got.add(msg);
            }

            public void Fail(String msg) {
                got.add("fail " + msg);
            }
        });
        // The activity is a plain Activity, so the permission Intent is taken from its
        // started-activity record.
        PermissionActivity permissions = ExampleGame.launchPermissionActivity(activity);
        // Unlike ExampleGame, nothing was granted here, so the screen must have asked for
        // something.
        assertNotNull(shadowOf(permissions).getLastRequestedPermission());
        // Calling the result by hand with empty arrays acts as a user dismissing the request.
        permissions.onRequestPermissionsResult(1, new String[0], new int[0]);
        until(() -> !got.isEmpty());
        // Returns and removes the first result: either Success's message, or the fail prefix
        // followed by Fail's message.
        return got.remove(0);
    }

    RHUserInfo login() throws Exception {
        assertEquals("success", init(GameActivity.APP_KEY));
        sdk.login(activity, new LoginInfo(), got::add);
        until(() -> !got.isEmpty());
        return (RHUserInfo) got.remove(0);
    }

    /**
     * Looks for text as a substring in every captured log line under tag.
     */
    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void initReachesChannelAndRefusalsReachGame() throws Exception {
        assertEquals("success", init(GameActivity.APP_KEY));
        // A channel init result of 0 reaches the game as Fail with the channel's message at once,
        // with no server round trip or looper pumping.
        HuoUnionHelper.getInstance().callback.onInitResult(0, "no network");
        assertEquals("fail no network", got.remove(0));
        // With the wrong key, the server's refusal text reaches Fail.
        assertEquals("fail appid 或 appkey 错误", init("wrong"));
        // Removing rhappid makes getMetaData return 0. The server rejects that, and the SDK also
        // shows a toast, which the next assertion checks.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData.remove("rhappid");
        assertEquals("fail 未知的 rhappid 0", init(GameActivity.APP_KEY));
        assertEquals("异常:初始化获取rhappid为0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginGivesServerUidAndDropsRepeatWithin2s() throws Exception {
        // The count is taken first so the wait can tell a new cidlogin from earlier ones recorded
        // on the shared server.
        int cidLogins = SdkServer.cidLogins.size();
        List<Object> second = new ArrayList<>();
        assertEquals("success", init(GameActivity.APP_KEY));
        sdk.login(activity, new LoginInfo(), got::add);
        // A second login is issued right after the first; its listener must not have fired by the
        // end.
        sdk.login(activity, new LoginInfo(), second::add);
        // Waits for both the game's answer and the cidlogin post, which has no callback of its own
        // to wait on.
        until(() -> !got.isEmpty() && SdkServer.cidLogins.size() > cidLogins);
        RHUserInfo user = (RHUserInfo) got.get(0);
        // The uid is the server's, recognised by the rh prefix, and it has also been copied into
        // gameRoleInfo.
        assertTrue(user.isResult() && user.getUid().startsWith("rh"));
        assertEquals(user.getUid(), sdk.gameRoleInfo.getSJ_uid());
        assertTrue(second.isEmpty());
    }

    @Test
    public void switchUserLogsOut() {
        // No init is needed here: switchUser alone delivers an empty-string logout to the user
        // listener.
        sdk.setUserListener(got::add);
        sdk.switchUser(activity, "u1");
        assertEquals("", got.get(0));
    }

    @Test
    public void payIsRefusedBeforeLoginAndReachesChannelAfter() throws Exception {
        SjyxPaymentInfo payInfo = new SjyxPaymentInfo();
        payInfo.setBillNo("b-7");
        payInfo.setAmount("6.5");
        payInfo.setProductname("gems");
        assertEquals("success", init(GameActivity.APP_KEY));
        // Before login, pay shows the login toast and answers close.
        sdk.pay(activity, payInfo, got::add);
        until(() -> !got.isEmpty());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("close", got.remove(0));
        login();
        sdk.pay(activity, payInfo, got::add);
        until(() -> !got.isEmpty());
        assertEquals("close", got.get(0));
        // After login the order reaches the channel, which logs status 0 with the bill, product
        // and amount as given.
        assertTrue(logged("blend", "onPayFail status 0 msg unpaid b-7 gems 6.5"));
    }

    @Test
    public void exitDialogCancelsOrFinishesGame() throws Exception {
        init(GameActivity.APP_KEY);
        // Clicking negative first must leave the activity running; clicking positive second must
        // finish it.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(activity.isFinishing());
            sdk.exit(activity, new ExitListener() {
            });
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            // Idling runs the click's posted effects before the next isFinishing check.
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roleInfoReachesChannelAsEvent() throws Exception {
        init(GameActivity.APP_KEY);
        GameRoleInfo role = new GameRoleInfo();
        role.setScene_Id("createRole");
        role.setRoleId("r9");
        // An empty level is still sent; the channel log shows it as level 0, with createRole as
        // event 2.
        role.setRoleLevel("");
        sdk.setGameRoleInfo(activity, role);
        assertEquals("r9", sdk.gameRoleInfo.getRoleId());
        assertTrue(logged("blend", "role r9 event 2 level 0"));
    }

    @Test
    public void lifecycleShowsAndHidesFloatButton() {
        // Resume shows the channel float button and stop hides it, as seen in the huounion log
        // lines.
        sdk.onResume(activity);
        assertTrue(logged("huounion", "showFloatButton"));
        sdk.onStop(activity);
        assertTrue(logged("huounion", "hideFloatButton"));
    }

    @Test
    public void splashCoversWindowFor2s() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int views = decor.getChildCount();
        // The splash adds one view to the decor. After 2.1 s of looper time, the animation
        // listener has removed it again.
        sdk.showWelcome(activity);
        assertEquals(views + 1, decor.getChildCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(views, decor.getChildCount());
    }

    @Test
    public void userPageAnswerReachesJsBridgeCallback() throws Exception {
        String uid = login().getUid();
        UserWebfragmentV2 page = new UserWebfragmentV2();
        // Arguments must exist because onCreateView reads from them.
        page.setArguments(new Bundle());
        // commitNow runs onCreateView at once, so getView returns the WebView on the next line.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The bridge object is fetched from the shadow WebView and called directly, as page
        // JavaScript would call it.
        WebView webView = (WebView) page.getView();
        ((UserWebfragmentV2.SjJavaScriptInterface) shadowOf(webView).getJavascriptInterface("sjyx")).getUserInfo(uid);
        // Waits for the RequestContext log line; the user name starting with guest- comes from the
        // server's answer.
        until(() -> logged("RhSdk", "JsBridgeCallback <- " + uid + " guest-"));
    }
}
