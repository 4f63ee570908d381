/*
 * Drives the account side of ActivityWrapper4399's static API on the game GameTest launches:
 * dialog login, auth against a local LoginServer reached through the HTTP proxy properties,
 * logout, update check, channel and device queries, log calls, the exit dialog, toast and
 * lifecycle. Results are read as the messages UnityPlayer received, through received(), or as
 * ShadowLog lines. The init message arrives when the game starts, so it is first in received()
 * unless login() has already consumed it.
 */
package com.renvitix.plugin.wrapper4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.lanvelor.fnsdk.platform.FNConfig;
import com.ssjjsy.net.LoginServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountTest extends GameTest {

    @Test
    public void loginSendsUidNameAndTheExtOfParseToUser() throws Exception {
        // Limit 3 keeps everything after the second semicolon, the ext JSON, whole in user[2].
        String[] user = login("alice").split(";", 3);
        JSONObject ext = new JSONObject(user[2]);
        assertEquals(user[0], ext.getString("suid"));
        assertEquals("alice", user[1]);
        assertEquals("alice", ext.getString("username"));
        assertEquals(FNConfig.fn_platformId, ext.getString("fnpid"));
        assertEquals(FNConfig.fn_gameId, ext.getString("fngid"));
        // The ext carries a signature and a token but no target server id.
        assertTrue(ext.has("signStr") && ext.has("verifyToken") && !ext.has("targetServerId"));
    }

    @Test
    public void loginErrorAndCancelReachTheGame() {
        // Without the login() helper the init message stays first in received().
        ActivityWrapper4399.login();
        // An empty name is rejected with onLoginFailed; the next dialog's negative button gives
        // onLoginCancel.
        answer("", DialogInterface.BUTTON_POSITIVE);
        ActivityWrapper4399.login();
        answer(null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("Plugin4399.onInitSucceed()",
                "Plugin4399.onLoginFailed(登录错误： user name is empty)",
                "Plugin4399.onLoginCancel()"), received());
    }

    @Test
    public void authAcceptsTheLoginsOwnExtOnly() throws Exception {
        // Pointing the HTTP proxy at the port LoginServer.start() returns sends auth's request to
        // the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(LoginServer.start()));
        String[] user = login("carol").split(";", 3);
        // Only this call, with the login's own uid, name and ext, gives onAuthSuccess; a changed
        // name or an ext with the uid swapped for 1 each gives onAuthFailed.
        ActivityWrapper4399.auth(user[0], user[1], user[2]);
        ActivityWrapper4399.auth(user[0], "mallory", user[2]);
        ActivityWrapper4399.auth(user[0], user[1], user[2].replace(user[0], "1"));
        List<String> got = received();
        // Strips the onAuthSuccess wrapper to parse the JSON body, which names the user and uid.
        JSONObject body = new JSONObject(got.get(0).replaceAll("^Plugin4399.onAuthSuccess\\((.*)\\)$", "$1"));
        assertEquals("carol", body.getString("name"));
        assertEquals(user[0], body.getString("uid"));
        assertEquals(Arrays.asList("Plugin4399.onAuthFailed()", "Plugin4399.onAuthFailed()"), got.subList(1, 3));
        // A port opened on 0 and closed again has nothing listening, so the next auth cannot
        // connect and answers onAuthFailed.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        ActivityWrapper4399.auth(user[0], user[1], user[2]);
        assertEquals(Arrays.asList("Plugin4399.onAuthFailed()"), received());
    }

    @Test
    public void logoutAndSwitchUserBothLogTheUserOut() {
        login("dave");
        // logout and switchUser each answer onLogout.
        ActivityWrapper4399.logout();
        ActivityWrapper4399.switchUser();
        assertEquals(Arrays.asList("Plugin4399.onLogout()", "Plugin4399.onLogout()"), received());
    }

    @Test
    public void checkUpdateFindsNoNewVersion() {
        ActivityWrapper4399.checkUpdate();
        // Index 1 skips the init message that comes first.
        assertEquals("Plugin4399.onNotNewVersion()", received().get(1));
    }

    @Test
    public void channelAndDeviceInfo() {
        assertEquals(FNConfig.fn_platformId, ActivityWrapper4399.channelId());
        assertEquals(FNConfig.fn_platformTag, ActivityWrapper4399.channelTag());
        // With the configured platform id no account button is needed; with "274" it is.
        assertFalse(ActivityWrapper4399.isAccountButtonRequired());
        String platformId = FNConfig.fn_platformId;
        // The static is swapped and restored in finally so later tests see the original id.
        FNConfig.fn_platformId = "274";
        try {
            assertTrue(ActivityWrapper4399.isAccountButtonRequired());
        } finally {
            FNConfig.fn_platformId = platformId;
        }
        assertEquals(Build.PRODUCT, ActivityWrapper4399.getProduct());
        // ANDROID_ID is read from Settings.Secure through the game's content resolver.
        Settings.Secure.putString(game.get().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", ActivityWrapper4399.getAndroidID());
    }

    @Test
    public void logCallsKeepTheUidOfLogLoginFinish() {
        login("erin");
        ActivityWrapper4399.logLoginFinish("42");
        // A blank uid is logged as given but does not replace the kept uid 42, which every later
        // log line reports.
        ActivityWrapper4399.logLoginFinish(" ");
        ActivityWrapper4399.logSelectServer("erin");
        ActivityWrapper4399.logCreateRole();
        ActivityWrapper4399.logEnterGame();
        ActivityWrapper4399.logRoleLevel();
        // Seven calls give five SsjjFNLogManager lines, so logEnterGame and logBiliCreateRole add
        // none.
        ActivityWrapper4399.logBiliCreateRole("42", "erin");
        // The sublist starts at the first "loginFinish uid=42" line, dropping what login() logged
        // before.
        List<String> lines = logs("SsjjFNLogManager");
        assertEquals(Arrays.asList("loginFinish uid=42", "loginFinish uid= ",
                "selectServer uid=42 user=erin level=default_role_level server=1",
                "createRole uid=42 role=default_role_name server=1",
                "roleLevel uid=42 level=default_role_level server=1"),
                lines.subList(lines.indexOf("loginFinish uid=42"), lines.size()));
        assertTrue(logs("Ssjjsy").containsAll(Arrays.asList("serverId 1", "logSelectServer",
                "logCreateRole default_role_name", "logRoleLevel default_role_level")));
        // None of the log calls sends a message to Unity.
        assertEquals(Arrays.asList(), received());
    }

    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void exitDialogAnswersAndExit() {
        ActivityWrapper4399.showExitDialog();
        // Confirm answers onGameExit, cancel answers onCancelGameExit, and exit() answers
        // onConfirmExitGame.
        answer(null, DialogInterface.BUTTON_POSITIVE);
        ActivityWrapper4399.showExitDialog();
        answer(null, DialogInterface.BUTTON_NEGATIVE);
        ActivityWrapper4399.exit();
        assertEquals(Arrays.asList("Plugin4399.onInitSucceed()", "Plugin4399.onGameExit()",
                "Plugin4399.onCancelGameExit()", "Plugin4399.onConfirmExitGame()"), received());
    }

    @Test
    public void toastAndLifecycle() {
        ActivityWrapper4399.toastMessage("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // Runs the activity through a full lifecycle; destroy leaves the static context null.
        game.newIntent(new Intent()).pause().stop().restart().start().resume().pause().stop().destroy();
        assertNull(ActivityWrapper4399.context);
    }
}
