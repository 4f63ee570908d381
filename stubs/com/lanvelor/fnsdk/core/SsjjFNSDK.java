// Stand-in for the FN SDK core (not here): the host of the project's two plug-ins. init loads the
// channel adapter and the ad tool by class name; each call goes on to the plug-ins that take it.
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

public class SsjjFNSDK {
    private static final String CHANNEL_ADAPTER = "com.lanvelor.fnsdk.platform.FNAdapter";
    private static final String TOOL_ADAPTER = "com.lanvelor.fnsdk.tool.ali_adv.FNToolAdapter";

    private static final SsjjFNSDK instance = new SsjjFNSDK();

    private SsjjFNAdapter channel;
    private SsjjFNAdapter tool;
    private SsjjFNBilling billing;

    public static SsjjFNSDK getInstance() {
        return instance;
    }

    public void init(Activity activity, SsjjFNInitListener listener) {
        try {
            channel = (SsjjFNAdapter) Class.forName(CHANNEL_ADAPTER).getDeclaredConstructor().newInstance();
            tool = (SsjjFNAdapter) Class.forName(TOOL_ADAPTER).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            listener.onFailed("cannot load plug-in: " + e);
            return;
        }
        billing = new SsjjFNBilling();
        channel.init(activity, listener);
        tool.init(activity, new SsjjFNInitListener() {
            @Override
            public void onSucceed() {
                LogUtil.i("tool init succeed");
            }

            @Override
            public void onFailed(String msg) {
                LogUtil.e("tool init failed: " + msg);
            }
        });
    }

    public boolean isSurportFunc(String func) {
        return channel.isSurportFunc(func) || tool.isSurportFunc(func);
    }

    /** The tool's functions, then the dj* billing functions, then the channel's; nobody: code 1. */
    public void invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener listener) {
        boolean done = (tool.isSurportFunc(funcName) && tool.invoke(activity, funcName, params, listener))
                || billing.invoke(funcName, params, listener)
                || channel.invoke(activity, funcName, params, listener);
        if (!done && listener != null) {
            listener.onCallback(1, "not support", new SsjjFNParams());
        }
    }

    public void setUserListener(SsjjFNUserListener listener) {
        channel.setUserListener(listener);
    }

    public void login(Activity activity) {
        channel.login(activity);
        tool.login(activity);
    }

    public void logout(Activity activity) {
        channel.logout(activity);
        tool.logout(activity);
    }

    public void switchUser(Activity activity) {
        channel.switchUser(activity);
    }

    public void setOauthData(Activity activity, String data) {
        channel.setOauthData(activity, data);
    }

    /** There is no update server, so the running version is the newest. */
    public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener listener) {
        listener.onNotNewVersion();
    }

    public void exit(SsjjFNExitListener listener) {
        channel.exit(listener);
    }

    public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
        channel.showPlatformExitDialog(listener);
    }

    public void logLoginFinish(String uid) {
        channel.logLoginFinish(uid);
        tool.logLoginFinish(uid);
    }

    public void logSelectServer(String roleLevel, String userName, String serverId) {
        channel.logSelectServer(roleLevel, userName, serverId);
        tool.logSelectServer(roleLevel, userName, serverId);
    }

    public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
        channel.logCreateRole(roleId, roleName, serverId, serverName);
        tool.logCreateRole(roleId, roleName, serverId, serverName);
    }

    public void logRoleLevel(String roleLevel, String serverId) {
        channel.logRoleLevel(roleLevel, serverId);
        tool.logRoleLevel(roleLevel, serverId);
    }

    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
        channel.logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
        tool.logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        channel.onActivityResult(requestCode, resultCode, data);
        tool.onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        channel.onNewIntent(intent);
        tool.onNewIntent(intent);
    }

    public void onStart() {
        channel.onStart();
        tool.onStart();
    }

    public void onRestart() {
        channel.onRestart();
        tool.onRestart();
    }

    public void onResume() {
        channel.onResume();
        tool.onResume();
    }

    public void onPause() {
        channel.onPause();
        tool.onPause();
    }

    public void onStop() {
        channel.onStop();
        tool.onStop();
    }

    public void onDestroy() {
        channel.onDestroy();
        tool.onDestroy();
    }
}
