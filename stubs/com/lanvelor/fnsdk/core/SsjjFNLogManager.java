// Stand-in for the FN SDK core (not here): its event log, written to the Android log instead of
// the FN log server. The channel's raw id and tag come from FNConfig.
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.util.Log;

import com.lanvelor.fnsdk.platform.FNConfig;

public class SsjjFNLogManager {
    private static final String TAG = "SsjjFNLogManager";
    private static final SsjjFNLogManager instance = new SsjjFNLogManager();

    public static String fnPlatId = FNConfig.fn_platformId;
    public static String fnPlatTag = FNConfig.fn_platformTag;

    public static SsjjFNLogManager getInstance() {
        return instance;
    }

    public String getSyChannel() {
        return FNConfig.fn_platformTag;
    }

    public void logAppOpen(Activity activity) {
        Log.i(TAG, "appOpen " + activity.getPackageName());
    }

    public void logBeforeLogin() {
        Log.i(TAG, "beforeLogin");
    }

    public void logLoginFinish(String uid) {
        Log.i(TAG, "loginFinish uid=" + uid);
    }

    public void logSelectServer(String roleLevel, String uid, String userName, String serverId) {
        Log.i(TAG, "selectServer uid=" + uid + " user=" + userName + " level=" + roleLevel + " server=" + serverId);
    }

    public void logCreateRole(String roleName, String uid, String serverId) {
        Log.i(TAG, "createRole uid=" + uid + " role=" + roleName + " server=" + serverId);
    }

    public void logRoleLevel(String roleLevel, String uid, String serverId) {
        Log.i(TAG, "roleLevel uid=" + uid + " level=" + roleLevel + " server=" + serverId);
    }

    public void recordEvent(String id, String type, String event) {
        Log.i(TAG, "event " + id + " " + type + " " + event);
    }
}
