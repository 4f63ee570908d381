// Stand-in for the 4399 sign-in SDK (no sign-in service here). authorize asks for a user name and
// signs that user in; suid is stable per name and signStr is what LoginServer checks. Its log calls
// write to the Android log.
package com.ssjjsy.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.lanvelor.common.bgp.util.Md5Utils;

import java.util.UUID;

public class Ssjjsy {
    private static final String TAG = "Ssjjsy";
    private static final Ssjjsy instance = new Ssjjsy();

    private String clientKey;
    private Bundle loginUser;

    public static void setSdkType(String type) {
        Log.i(TAG, "sdkType " + type);
    }

    public static void init(Activity activity, String clientId, String clientKey, String channel) {
        instance.clientKey = clientKey;
        instance.loginUser = null;
        Log.i(TAG, "init clientId=" + clientId + " channel=" + channel);
    }

    public static Ssjjsy getInstance() {
        return instance;
    }

    /** The signed-in user's login values, or null. */
    public Bundle getLoginUser() {
        return loginUser;
    }

    String sign(String suid, String username, String timestamp) {
        return Md5Utils.md5(suid + "&" + username + "&" + timestamp + "&" + clientKey);
    }

    public void authorize(Activity activity, final SsjjsyDialogListener listener) {
        if (clientKey == null) {
            listener.onSsjjsyException(new SsjjsyException("Ssjjsy is not initialised"));
            return;
        }
        final EditText name = new EditText(activity);
        name.setId(android.R.id.edit);
        name.setHint("user name");
        new AlertDialog.Builder(activity)
                .setTitle("4399 login")
                .setView(name)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String username = name.getText().toString().trim();
                        if (username.isEmpty()) {
                            listener.onError(new DialogError("user name is empty"));
                            return;
                        }
                        Bundle values = new Bundle();
                        String suid = String.valueOf(Long.parseLong(Md5Utils.md5(username).substring(0, 8), 16));
                        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                        values.putString("suid", suid);
                        values.putString("username", username);
                        values.putString("timestamp", timestamp);
                        values.putString("signStr", sign(suid, username, timestamp));
                        values.putString("verifyToken", UUID.randomUUID().toString());
                        values.putString("access_token", UUID.randomUUID().toString());
                        loginUser = values;
                        listener.onComplete(values);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public void logout(Activity activity) {
        loginUser = null;
        Log.i(TAG, "logout");
    }

    public void showExitDialog(Activity activity, final OnSsjjsyExitDialogManagerListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public void exitApp(Activity activity) {
        Log.i(TAG, "exitApp");
    }

    public void logOpenApp(Activity activity) {
        Log.i(TAG, "logOpenApp");
    }

    public void logBeforeLogin(Activity activity) {
        Log.i(TAG, "logBeforeLogin");
    }

    public void setServerId(String serverId) {
        Log.i(TAG, "serverId " + serverId);
    }

    public void logSelectServer(Activity activity) {
        Log.i(TAG, "logSelectServer");
    }

    public void logCreateRole(Activity activity, String roleName) {
        Log.i(TAG, "logCreateRole " + roleName);
    }

    public void logRoleLevel(Activity activity, String roleLevel) {
        Log.i(TAG, "logRoleLevel " + roleLevel);
    }
}
