// Stand-in for the FN SDK core's special APIs (not here). This channel has two, answered by the
// 4399 sign-in stand-in: the account settings (bind a phone number) and the signed-in account.
// Every other API is unsupported.
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.ssjjsy.net.Ssjjsy;

public class SsjjFNSpecial {
    private static final String API_ACCOUNT_SET = "4399SenselessAccountSetFunc";
    private static final String API_GET_ACCOUNT = "4399_getSenselessAccount";

    private static final SsjjFNSpecial instance = new SsjjFNSpecial();

    public static SsjjFNSpecial getInstance() {
        return instance;
    }

    public boolean isSurportApi(String api) {
        return API_ACCOUNT_SET.equals(api) || API_GET_ACCOUNT.equals(api);
    }

    public void invoke(Activity activity, String api, SsjjFNParams params, SsjjFNListener listener) {
        if (API_ACCOUNT_SET.equals(api)) {
            showAccountSettings(activity, listener);
        } else if (API_GET_ACCOUNT.equals(api)) {
            Bundle user = Ssjjsy.getInstance().getLoginUser();
            SsjjFNParams ret = new SsjjFNParams();
            if (user != null) {
                ret.add("uid", user.getString("suid"));
                ret.add("username", user.getString("username"));
            }
            callback(listener, user != null ? 0 : 1, user != null ? "" : "not logged in", ret);
        } else {
            callback(listener, 1, "not support", new SsjjFNParams());
        }
    }

    /** Binds a phone number to the account: code 5 with the number, or 2 on cancel. */
    private void showAccountSettings(Activity activity, final SsjjFNListener listener) {
        final EditText phone = new EditText(activity);
        phone.setId(android.R.id.edit);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setHint("phone number");
        new AlertDialog.Builder(activity)
                .setTitle("4399 account settings")
                .setView(phone)
                .setPositiveButton("Bind", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String number = phone.getText().toString().trim();
                        SsjjFNParams ret = new SsjjFNParams();
                        if (number.isEmpty()) {
                            callback(listener, 0, "no phone number", ret);
                        } else {
                            ret.addObj("4399_param_get_bindinfo", number);
                            callback(listener, 5, "bound", ret);
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback(listener, 2, "cancel", new SsjjFNParams());
                    }
                })
                .show();
    }

    private static void callback(SsjjFNListener listener, int code, String msg, SsjjFNParams params) {
        if (listener != null) {
            listener.onCallback(code, msg, params);
        }
    }
}
