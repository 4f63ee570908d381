/*
 * Connects a Unity game to the FN SDK. The activity passes each lifecycle event on to the SDK
 * singleton, and static methods called from the Unity side run SDK work for init, login, update
 * checks, event logging, payment, order recovery, ads, sharing and exit. Results go back as
 * UnitySendMessage calls to the object named by pluginObject: the method name is the event, and
 * the string payload often joins fields with DELIMITER. Most static methods hand the static
 * context field to the SDK, so they need onCreate to have run and onDestroy not yet. Most of them
 * post their SDK call with runOnUiThread, and the fixed role and server constants fill the role
 * fields of logging and pay requests.
 */
package com.renvitix.plugin.wrapper4399;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.core.share.FNShare;
import com.lanvelor.fnsdk.core.share.FNShareFactory;
import com.lanvelor.fnsdk.core.share.FNShareItem;
import com.lanvelor.fnsdk.core.share.FNShareListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

public class ActivityWrapper4399 extends UnityPlayerActivity {
    /**
     * The activity passed to most SDK calls and used for toasts and dialogs. It is set in onCreate
     * and cleared in onDestroy, so static calls made outside that span pass null.
     */
    static Activity context;
    /**
     * When true, getHistoryOrders shows a toast at each step of its callback: the start, the order
     * count, each product id and a failure.
     */
    static boolean toastHistoryOrder = false;
    /**
     * The receiver name for every UnitySendMessage in this class. It must match the name of the
     * Unity GameObject whose script methods handle these events.
     */
    static String pluginObject = "Plugin4399";
    /**
     * When true, getMissingOrders shows a toast with the number of missing orders found. The later
     * per-order success toast is shown whatever this flag says.
     */
    static boolean toastMissingOrder = true;
    /**
     * Sent unchanged as the "secretKey" parameter of the djPayConfig call in payConfig.
     */
    static final String secretKey = "YOUR_PAY_SECRET_KEY";
    /**
     * Fixed role and server values. The logging methods use them, and each pay call copies them
     * into the product; no method here changes them.
     */
    static final String roleId = "default_role_id";
    static final String roleName = "default_role_name";
    static final String roleLevel = "default_role_level";
    static final String serverId = "1";
    static final String serverName = "1";
    static final String TAG = "unity4399";

    /**
     * Becomes true in the init success callback and is never reset, even when onDestroy runs.
     */
    static boolean sdkInitSuccess = false;

    /**
     * The special API name and parameter key that setYybCaptureImageListener uses. It registers
     * for capture requests with the first and returns a bitmap under the third through
     * API_captureImage.
     */
    public static final String API_setBbsCaptureListener = "yyb_api_setBbsCaptureListener";
    public static final String API_captureImage = "yyb_api_captureImage";
    public static final String PARAM_captureImage_bitmap = "yyb_param_captureImage_bitmap";

    /**
     * Volatile because the capture callback polls this field in a loop while setYybImagePath
     * writes it from the Unity side. Each write is then seen by the polling thread without other
     * locking.
     */
    public static volatile String yybImagePath;


    /**
     * Stores this activity in context before calling initSDK, because the runnable in initSDK
     * passes context to the SDK init call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initSDK();
    }

    /**
     * This override and each one below it call super first and then pass the same event on to the
     * SDK singleton, so the SDK follows the activity's state.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SsjjFNSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SsjjFNSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SsjjFNSDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SsjjFNSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SsjjFNSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SsjjFNSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SsjjFNSDK.getInstance().onStop();
    }

    /**
     * Clears context after the SDK has been told of the destruction. Static methods called after
     * this pass null to the SDK and to Toast.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SsjjFNSDK.getInstance().onDestroy();
        context = null;
    }

    /**
     * Separator for payloads with several fields sent to Unity, such as "uid;name;ext" after login
     * and "orderId;productId" after payment.
     */
    static final String DELIMITER = ";";
    /**
     * Starts SDK init on the UI thread. Only on success does it set up sharing, set
     * sdkInitSuccess, send onInitSucceed, register the capture listener and install the user
     * listener. Login, switch and logout events therefore reach Unity only after init has
     * succeeded. On failure Unity gets onInitFailed with the SDK message, and no user listener is
     * set.
     */
    public static void initSDK() {
        Log.i(TAG, "init 4399 sdk");

        // Called from onCreate this runs at once, because runOnUiThread runs inline when already
        // on the UI thread; from any other thread it is queued.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                SsjjFNSDK.getInstance().init(context, new SsjjFNInitListener() {
                    @Override
                    public void onSucceed() {
                        Log.i(TAG, "FNSDK init success");

                        // FNShare is set up only on this success path; exit releases it again.
                        FNShare.getInstance().init(context);

                        // Set before the Unity message so the flag is already true when Unity
                        // handles onInitSucceed.
                        sdkInitSuccess = true;
                        UnityPlayer.UnitySendMessage(pluginObject, "onInitSucceed", "");

                        // Registers the capture handshake now that the SDK is ready. The method
                        // checks API support itself and does nothing when the API is unsupported.
                        setYybCaptureImageListener();

                        SsjjFNSDK.getInstance().setUserListener(new SsjjFNUserListener() {
                            @Override
                            public void onLoginSucceed(SsjjFNUser user) {
                                // For example, uid "1001", name "abc" and ext "x" give
                                // "1001;abc;x". A null field becomes the text "null" through
                                // string concatenation, and Unity splits the payload on ";".
                                String userInfo = user.uid + DELIMITER + user.name + DELIMITER + user.ext;

                                UnityPlayer.UnitySendMessage(pluginObject, "onLoginSucceed", userInfo);
                            }

                            @Override
                            public void onLoginFailed(String msg) {
                                UnityPlayer.UnitySendMessage(pluginObject, "onLoginFailed", msg);
                            }

                            @Override
                            public void onLoginCancel() {
                                UnityPlayer.UnitySendMessage(pluginObject, "onLoginCancel", "");
                            }

                            @Override
                            public void onSwitchUser(SsjjFNUser user) {
                                // Same payload format as onLoginSucceed, so Unity can parse both
                                // events with one routine.
                                String userInfo = user.uid + DELIMITER + user.name + DELIMITER + user.ext;
                                UnityPlayer.UnitySendMessage(pluginObject, "onSwitchUser", userInfo);

                                Log.i(TAG, "onSwitchUser");
                            }

                            @Override
                            public void onLogout() {
                                Log.i(TAG, "onLogout");
                                UnityPlayer.UnitySendMessage(pluginObject, "onLogout", "");
                            }

                            @Override
                            public void onLogoutException(String msg) {
                                UnityPlayer.UnitySendMessage(pluginObject, "onLogoutException", msg);
                            }
                        });

                    }

                    @Override
                    public void onFailed(String msg) {
                        Log.i(TAG, "FNSDK init failed: " + msg);
                        UnityPlayer.UnitySendMessage(pluginObject, "onInitFailed", msg);
                    }
                });
            }
        });
    }

    /**
     * Only opens the SDK login. The outcome arrives later through the user listener installed in
     * initSDK, as onLoginSucceed, onLoginFailed or onLoginCancel.
     */
    public static void login() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                SsjjFNSDK.getInstance().login(context);
            }
        });
    }

    /**
     * "\\A" matches only at the start of the input, so the Scanner returns the whole remaining
     * stream as one token. An empty stream has no token, so the method returns "". Bytes are
     * decoded with the default charset.
     */
    static String convertStreamToString(InputStream is) {
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    /**
     * Makes a blocking HTTP GET on the calling thread. Each field is encoded with URLEncoder, so
     * spaces become "+" and reserved characters are percent-escaped. On status 200 it reads the
     * whole body, then on the UI thread stores it as SDK oauth data and sends it to Unity as
     * onAuthSuccess. Any other status, or any exception including one from a null argument to
     * encode, sends onAuthFailed with an empty payload.
     */
    public static void auth(String uid, String name, String ext) {
        try {
            String safeName = URLEncoder.encode(name, "utf-8");
            String safeUid = URLEncoder.encode(uid, "utf-8");
            String safeExt = URLEncoder.encode(ext, "utf-8");

            String authUrl = "http://fnsdk.4399sy.com/sdk/api/login.php?name=" +
                    safeName + "&uid=" + safeUid + "&ext=" + safeExt;
            URL url = new URL(authUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();

            // Only exactly 200 counts as success; any other status, including other 2xx codes,
            // goes to onAuthFailed.
            if (con.getResponseCode() == 200) {
                final String msg = con.getResponseMessage();

                InputStream in = con.getInputStream();
                // The body and the response message are copied into final strings first, so the
                // runnable does not touch the connection, which is disconnected right after.
                final String body = convertStreamToString(in);
                in.close();
                UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        SsjjFNSDK.getInstance().setOauthData(context, body);
                        Log.i(TAG, msg);
                        UnityPlayer.UnitySendMessage(pluginObject, "onAuthSuccess", body);
                    }
                });
            } else {
                // Sent straight from the calling thread, whereas the success message is posted to
                // the UI thread.
                UnityPlayer.UnitySendMessage(pluginObject, "onAuthFailed", "");
            }
            con.disconnect();
        } catch (Exception e) {
            Log.e(TAG, "auth failed", e);
            UnityPlayer.UnitySendMessage(pluginObject, "onAuthFailed", "");
        }
    }

    public static void logout() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                SsjjFNSDK.getInstance().logout(context);
            }
        });
    }

    /**
     * If the channel supports switching, the result comes back as onSwitchUser through the user
     * listener. Otherwise logout runs instead, so Unity receives onLogout and has to log in again.
     */
    public static void switchUser() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_switchUser)) {
                    // switch user
                    SsjjFNSDK.getInstance().switchUser(context);
                } else {
                    //the channel not support switchUser ,must call logout
                    SsjjFNSDK.getInstance().logout(context);
                }
            }
        });
    }

    /**
     * Each update outcome maps to a Unity message of the same name. Only onCancelForceUpdate also
     * acts: it runs SDK exit and finishes the current activity once exit completes, so declining a
     * forced update ends the game.
     */
    public static void checkUpdate() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                SsjjFNSDK.getInstance().checkAndUpdateVersion(context, new SsjjFNUpdateListener() {
                    @Override
                    public void onForceUpdateLoading() {
                        UnityPlayer.UnitySendMessage(pluginObject, "onForceUpdateLoading", "");
                    }

                    @Override
                    public void onCancelForceUpdate() {
                        UnityPlayer.UnitySendMessage(pluginObject, "onCancelForceUpdate", "");
                        SsjjFNSDK.getInstance().exit(new SsjjFNExitListener() {
                            @Override
                            public void onCompleted() {
                                UnityPlayer.currentActivity.finish();
                            }
                        });
                    }

                    @Override
                    public void onNotNewVersion() {
                        UnityPlayer.UnitySendMessage(pluginObject, "onNotNewVersion", "");
                    }

                    @Override
                    public void onNormalUpdateLoading() {
                        UnityPlayer.UnitySendMessage(pluginObject, "onNormalUpdateLoading", "");
                    }

                    @Override
                    public void onNetWorkError() {
                        UnityPlayer.UnitySendMessage(pluginObject, "onNetWorkError", "");
                    }

                    @Override
                    public void onException(String msg) {
                        UnityPlayer.UnitySendMessage(pluginObject, "onException", msg);
                    }

                    @Override
                    public void onCheckVersionFailure() {
                        UnityPlayer.UnitySendMessage(pluginObject, "onCheckVersionFailure", "");
                    }

                    @Override
                    public void onCancelNormalUpdate() {
                        UnityPlayer.UnitySendMessage(pluginObject, "onCancelNormalUpdate", "");
                    }

                    @Override
                    public void onNotSDCard() {
                        UnityPlayer.UnitySendMessage(pluginObject, "onNotSDCard", "");
                    }
                });
            }
        });
    }

    /**
     * For example, pid "274" returns true and any other pid returns false. equals is called on the
     * pid, so a null pid throws NullPointerException.
     */
    public static boolean isAccountButtonRequired() {
        String pid = FNInfo.getRawFNPid();
        if (pid.equals("274")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The raw pid returned here drives the channel checks in logBiliCreateRole and in both pay
     * methods.
     */
    public static String channelId() {
        return FNInfo.getRawFNPid();
    }

    public static String channelTag() {
        return FNInfo.getRawFNPTag();
    }

    /**
     * Invokes the special API named by SpecialApi4399.API_4399SenselessAccountSetFunc with no
     * params and no listener, so Unity gets no result.
     */
    public static void showAccountSettings() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSpecial.getInstance().invoke(context, SpecialApi4399.API_4399SenselessAccountSetFunc, null, null);
            }
        });
    }

    /**
     * Passes the uid from Unity to the SDK login-finish log unchanged.
     */
    public static void logLoginFinish(String uid) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().logLoginFinish(uid);
            }
        });
    }

    /**
     * Sends the fixed roleLevel and serverId around the name from Unity. Only userName changes
     * between calls.
     */
    public static void logSelectServer(String userName) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().logSelectServer(roleLevel, userName, serverId);
            }
        });
    }

    /**
     * This method, logEnterGame and logRoleLevel send only the fixed constants, so every call
     * reports the same role, server and level.
     */
    public static void logCreateRole() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().logCreateRole(roleId, roleName, serverId, serverName);
            }
        });
    }

    /**
     * Acts only when the channel id is "538" and the special API "biliCreateRole" is supported.
     * Otherwise it does nothing, and Unity gets no message in any case.
     */
    public static void logBiliCreateRole(String uid, String userName){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(channelId().equals("538")){
                    if(SsjjFNSpecial.getInstance().isSurportApi("biliCreateRole")){
                        SsjjFNParams params = new SsjjFNParams();
                        params.add("uid", uid);
                        params.add("username", userName);
                        SsjjFNSpecial.getInstance().invoke(context, "biliCreateRole", params, null);
                    }
                }
            }
        });
    }

    public static void logEnterGame() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same fixed role data as logCreateRole, with the fixed level added.
                SsjjFNSDK.getInstance().logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
            }
        });
    }

    public static void logRoleLevel() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().logRoleLevel(roleLevel, serverId);
            }
        });
    }

    /**
     * A retCode of 0 sends onPayConfigSuccess and any other code sends onPayConfigFailed. A null
     * retMsg is replaced by "" in both cases.
     */
    public static void payConfig() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNParams params = new SsjjFNParams();
                params.add("secretKey", secretKey);

                SsjjFNSDK.getInstance().invoke(context, "djPayConfig", params, new SsjjFNListener() {
                    @Override
                    public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                        if (retCode == 0) {
                            UnityPlayer.UnitySendMessage(pluginObject, "onPayConfigSuccess", (retMsg == null ? "" : retMsg));
                        } else {
                            UnityPlayer.UnitySendMessage(pluginObject, "onPayConfigFailed", (retMsg == null ? "" : retMsg));
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the product on the calling thread and opens the SDK pay call on the UI thread.
     * productId also serves as callbackInfo, which is the value history orders later return to
     * Unity in onGetHistoryOrder and onConfirmMissingOrderSuccess. Success here means only that
     * the order was sent: Unity gets "orderId;productId", for example "A1;gem10". Whether payment
     * went through is reported by the order-check methods.
     */
    public static void pay(String uid, String productName, String productDesc,
                           String price, String productCount, String productId) {
        final SsjjFNProduct product = new SsjjFNProduct();
        product.uid = uid;
        product.productName = productName;
        product.productDesc = productDesc;
        product.price = price;
        product.productCount = productCount;
        // Every product gets rate 10 and the same coin name. Price and count are passed on as the
        // strings Unity supplied.
        product.rate = 10;
        product.productId = productId;
        product.coinName = "宝石";
        product.callbackInfo = productId;
        product.serverId = serverId;

        product.roleName = roleName;
        // For channel id "392" the role name is replaced by a fixed string; every other channel
        // keeps roleName.
        if (channelId().equals("392")) {
            product.roleName = "元气骑士";
        }
        product.roleId = roleId;
        product.level = roleLevel;

        final SsjjFNParams params = new SsjjFNParams();
        params.addObj("productInfo", product);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().invoke(context, "djPay", params, new SsjjFNListener() {
                    @Override
                    public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                        // A zero code with null params counts as failure. A null orderId in
                        // otherwise valid params still counts as success and appears as "null" in
                        // the payload.
                        if (retCode == 0 && params != null) {
                            String orderId = params.get("orderId");
                            UnityPlayer.UnitySendMessage(pluginObject, "onPayOrderSent", orderId + DELIMITER + productId);
                        } else {
                            Log.i(TAG, "failed to open pay interface: " + retCode + ", msg: " + retMsg + ", data: " + params);
                            UnityPlayer.UnitySendMessage(pluginObject, "onPayFailedToOpen", "");
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the product exactly like the six-argument overload, except that payWay is set from
     * payChannel and a log line is written. A change to the product fields in one overload has to
     * be repeated in the other.
     */
    public static void pay(String uid, String productName, String productDesc,
                           String price, String productCount, String productId, int payChannel) {
        final SsjjFNProduct product = new SsjjFNProduct();
        product.uid = uid;
        product.productName = productName;
        product.productDesc = productDesc;
        product.price = price;
        product.productCount = productCount;
        product.rate = 10;
        product.productId = productId;
        product.coinName = "宝石";
        product.payWay = payChannel;
        product.callbackInfo = productId;
        product.serverId = serverId;

        product.roleName = roleName;
        if (channelId().equals("392")) {
            product.roleName = "元气骑士";
        }

        product.roleId = roleId;
        product.level = roleLevel;

        Log.i(TAG, "pay: " + productName + ", product id: " + productId + ", price: " + price + ", count:" + productCount);

        final SsjjFNParams params = new SsjjFNParams();
        params.addObj("productInfo", product);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().invoke(context, "djPay", params, new SsjjFNListener() {
                    @Override
                    public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                        if (retCode == 0 && params != null) {
                            String orderId = params.get("orderId");
                            UnityPlayer.UnitySendMessage(pluginObject, "onPayOrderSent", orderId + DELIMITER + productId);
                        } else {
                            Log.i(TAG, "failed to open pay interface: " + retCode + ", msg: " + retMsg + ", data: " + params);
                            UnityPlayer.UnitySendMessage(pluginObject, "onPayFailedToOpen", "");
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends onCheckOrderSuccess for state "S" and onCheckOrderFailed for "F", ignoring case. Any
     * other state, a nonzero code or null params sends no Unity message at all. The payload is the
     * bare orderId, unlike the "orderId;productId" success payload of checkOrderLoop.
     */
    public static void checkOrder(String uid, final String orderId) {
        // The params are built on the calling thread and used later by the UI-thread runnable.
        SsjjFNParams params = new SsjjFNParams();
        params.add("orderId", orderId);
        params.add("uid", uid);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().invoke(context, "djCheckOrder", params, new SsjjFNListener() {
                    @Override
                    public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                        if (retCode == 0 && params != null) {
                            String state = params.get("state"); // Order status
                            if ("S".equalsIgnoreCase(state)) {
                                UnityPlayer.UnitySendMessage(pluginObject, "onCheckOrderSuccess", orderId);
                            } else if ("F".equalsIgnoreCase(state)) {
                                UnityPlayer.UnitySendMessage(pluginObject, "onCheckOrderFailed", orderId);
                                Log.w(TAG, retMsg);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Passes timeOut to the SDK as a string. State "1" sends onCheckOrderSuccess with
     * "orderId;productId". State "2", which the log calls already delivered, sends
     * onCheckOrderConfirmed with orderId. Any other state, a nonzero code or null params sends
     * onCheckOrderFailed with orderId, so every callback produces exactly one Unity message.
     */
    static public void checkOrderLoop(String uid, final String orderId, String timeOut, final String productId) {
        SsjjFNParams params = new SsjjFNParams();
        params.add("orderId", orderId);
        params.add("uid", uid);
        params.add("timeOut", timeOut);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().invoke(context, "djCheckOrderLoop", params, new SsjjFNListener() {
                    @Override
                    public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                        if (retCode == 0 && params != null) {
                            String state = params.get("state");
                            if ("1".equalsIgnoreCase(state)) {
                                //订单成功
                                String price = params.get("price");
                                // The returned price is only logged; Unity does not receive it.
                                Log.w(TAG, String.format("djCheckOrderLoop, 订单成功 %s, price %s", orderId, price));
                                UnityPlayer.UnitySendMessage(pluginObject, "onCheckOrderSuccess", orderId + DELIMITER + productId);
                            } else if ("2".equalsIgnoreCase(state)) {
                                //订单成功
                                Log.w(TAG, String.format("djCheckOrderLoop, 订单成功但已发货 %s, code %d, state %s, msg %s", orderId, retCode, state, retMsg));
                                UnityPlayer.UnitySendMessage(pluginObject, "onCheckOrderConfirmed", orderId);
                            } else {
                                //订单失败
                                Log.w(TAG, String.format("djCheckOrderLoop, 订单失败 %s, code %d, state %s, msg %s", orderId, retCode, state, retMsg));
                                UnityPlayer.UnitySendMessage(pluginObject, "onCheckOrderFailed", orderId);
                            }
                        } else {
                            //订单失败
                            Log.w(TAG, String.format("djCheckOrderLoop, 订单失败 %s, code %d, msg %s", orderId, retCode, retMsg));
                            UnityPlayer.UnitySendMessage(pluginObject, "onCheckOrderFailed", orderId);
                        }
                    }
                });
            }
        });
    }

    /**
     * Success sends "orderId;productId". Failure sends "retCode;retMsg" with a null message turned
     * into "", so code 5 with no message gives "5;".
     */
    static public void confirmOrder(String uid, String orderId, final String productId) {
        SsjjFNParams params = new SsjjFNParams();
        params.add("orderId", orderId);
        params.add("uid", uid);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().invoke(context, "djConfirmOrder", params, new SsjjFNListener() {
                    @Override
                    public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                        if (retCode == 0) {
                            UnityPlayer.UnitySendMessage(pluginObject, "onConfirmOrderSuccess", orderId + DELIMITER + productId);
                        } else {
                            Log.w(TAG, retCode + retMsg);
                            UnityPlayer.UnitySendMessage(pluginObject, "onConfirmOrderFailed", retCode + DELIMITER + (retMsg == null ? "" : retMsg));
                        }
                    }
                });
            }
        });
    }

    /**
     * Queries orders with undone "0". On success it sends one onGetHistoryOrder per order carrying
     * that order's callbackInfo, then onGetHistoryOrdersComplete; an empty list sends only the
     * completion message. On failure it sends onGetHistoryOrdersFailed. Toasts appear only when
     * toastHistoryOrder is true.
     */
    static public void getHistoryOrders(final String uid) {
        SsjjFNParams params = new SsjjFNParams();
        params.add("uid", uid);
        params.add("undone", "0");

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().invoke(context, "djGetHistoryOrders", params, new SsjjFNListener() {
                    @Override
                    public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                        if (toastHistoryOrder) {
                            toastMessage("开始查询历史订单");
                        }

                        Log.w(TAG, String.format("djGetHistoryOrders: %d %s", retCode, retMsg));
                        if (retCode == 0 && params != null) {
                            // Unchecked cast of the "list" object to a list of SsjjFNParams. A
                            // missing list makes the size call throw, and this method does not
                            // catch that.
                            List<SsjjFNParams> paramsList = (List<SsjjFNParams>) params.getObj("list");
                            Log.w(TAG, "Number of history orders: " + paramsList.size());

                            if (toastHistoryOrder) {
                                toastMessage("发现" + paramsList.size() + "个历史订单, UID:" + uid);
                            }

                            for (SsjjFNParams order : paramsList) {
                                String orderId = order.get("orderId");
                                String callbackInfo = order.get("callbackInfo");
                                String toast = String.format("找到商品编号 %s", callbackInfo);

                                if (toastHistoryOrder) {
                                    toastMessage(toast);
                                }

                                Log.i(TAG, "history order: " + orderId);
                                // Unity receives callbackInfo, which pay set to the productId, and
                                // not the orderId.
                                UnityPlayer.UnitySendMessage(pluginObject, "onGetHistoryOrder", callbackInfo);
                            }

                            UnityPlayer.UnitySendMessage(pluginObject, "onGetHistoryOrdersComplete", "");
                        } else {
                            Log.w(TAG, "failed to get history orders");
                            if (toastHistoryOrder) {
                                toastMessage("获取丢失订单失败:" + retMsg + " 错误码:" + retCode + " UID:" + uid);
                            }

                            UnityPlayer.UnitySendMessage(pluginObject, "onGetHistoryOrdersFailed", "");
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs the same query with undone "2" and confirms each order found at once through
     * djConfirmOrder, using that order's own uid and orderId. Unity gets
     * onConfirmMissingOrderSuccess with callbackInfo or onConfirmMissingOrderFailed with
     * "retCode;retMsg", with no completion message. An exception while walking the list shows its
     * message as a toast and stops the loop.
     */
    static public void getMissingOrders(final String uid) {
        SsjjFNParams params = new SsjjFNParams();
        params.add("uid", uid);
        params.add("undone", "2");

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().invoke(context, "djGetHistoryOrders", params, new SsjjFNListener() {
                    @Override
                    public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                        Log.w(TAG, String.format("djGetHistoryOrders: %d %s", retCode, retMsg));
                        if (retCode == 0 && params != null) {
                            try {
                                List<SsjjFNParams> paramsList = (List<SsjjFNParams>) params.getObj("list");
                                Log.w(TAG, "Number of history orders: " + paramsList.size());

                                // The count toast is shown only when at least one order came back
                                // and toastMissingOrder is true.
                                if (paramsList.size() > 0) {
                                    // 有丢单，可以给用户提示
                                    if (toastMissingOrder) {
                                        Toast.makeText(context, "发现" + paramsList.size() + "个丢失订单，尝试回复中...", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                for (SsjjFNParams order : paramsList) {
                                    // Shadows the method's uid parameter, so each confirmation
                                    // uses the uid stored on that order.
                                    String uid = order.get("uid");
                                    final String orderId = order.get("orderId");
                                    final String callbackInfo = order.get("callbackInfo");

                                    Log.i(TAG, "missing order: " + orderId);

                                    SsjjFNParams confirmParams = new SsjjFNParams();
                                    confirmParams.add("orderId", orderId);
                                    confirmParams.add("uid", uid);

                                    // Each confirmation gets its own listener, which keeps that
                                    // order's callbackInfo for the message it sends back.
                                    SsjjFNSDK.getInstance().invoke(context, "djConfirmOrder", confirmParams, new SsjjFNListener() {
                                        @Override
                                        public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                                            if (retCode == 0) {
                                                String toast = String.format("商品编号 %s, 订单回复成功", callbackInfo);
                                                // This success toast is shown whatever
                                                // toastMissingOrder says.
                                                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                                UnityPlayer.UnitySendMessage(pluginObject, "onConfirmMissingOrderSuccess", callbackInfo);
                                            } else {
                                                Log.w(TAG, retCode + retMsg);
                                                toastMessage("恢复订单失败: " + retCode + "-" + retMsg);
                                                UnityPlayer.UnitySendMessage(pluginObject, "onConfirmMissingOrderFailed", retCode + DELIMITER + (retMsg == null ? "" : retMsg));
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                toastMessage(e.getMessage());
                            }

                        } else {
                            // The failure path here always toasts, whereas getHistoryOrders toasts
                            // only when its flag is set.
                            toastMessage("获取丢失订单失败:" + retMsg + " 错误码:" + retCode + " UID:" + uid);
                            Log.w(TAG, "failed to get history orders");
                            UnityPlayer.UnitySendMessage(pluginObject, "onGetMissingOrdersFailed", "");
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks three ad APIs in a fixed order and uses only the first one supported; when none is
     * supported nothing happens. The call runs on the calling thread without runOnUiThread, and no
     * result is sent to Unity.
     */
    public static void showInterstitialAds() {
        if (SsjjFNSpecial.getInstance().isSurportApi("LeapShowPauseAdView")) {
            SsjjFNSpecial.getInstance().invoke(context, "LeapShowPauseAdView", null, null);
        } else if (SsjjFNSDK.getInstance().isSurportFunc("func_aliAdv_showInsertPause")) {
            SsjjFNSDK.getInstance().invoke(context, "func_aliAdv_showInsertPause", null, null);
            Log.i("UNITY", "showInterstitialAds In Android");
        } else if (SsjjFNSDK.getInstance().isSurportFunc("qihooAdv_showInsertView")) {
            SsjjFNSDK.getInstance().invoke(context, "qihooAdv_showInsertView", null, null);
            Log.i("UNITY", "showInterstitialAds In Android");
        }

    }

    /**
     * Replies later with OnVideoReady or OnVideoUnready. For the qihooAdv_showMediaView branch
     * readiness is not queried, and OnVideoReady is sent at once. When no branch applies, no
     * message is sent at all.
     */
    public static void isVideoAdsReady() {
        if (SsjjFNSDK.getInstance().isSurportFunc("func_aliAdv_hasAdVideo")) {

            SsjjFNSDK.getInstance().invoke(context, "func_aliAdv_hasAdVideo", null, new SsjjFNListener() {
                @Override
                public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                    if (retCode == 0) {
                        Log.i("fnskd", "有视频广告");
                        UnityPlayer.UnitySendMessage(pluginObject, "OnVideoReady", "");
                    } else {
                        Log.i("fnskd", "无视频广告");
                        UnityPlayer.UnitySendMessage(pluginObject, "OnVideoUnready", "");
                    }
                }
            });
        } else if (SsjjFNSDK.getInstance().isSurportFunc("qihooAdv_showMediaView")) {
            UnityPlayer.UnitySendMessage(pluginObject, "OnVideoReady", "");
        } else if (SsjjFNSDK.getInstance().isSurportFunc("fnadv_hasLoadedVideo")) {
            Log.i(TAG, "fnadv_hasLoadedVideo begin");
            SsjjFNSDK.getInstance().invoke(context, "fnadv_hasLoadedVideo", null, new SsjjFNListener() {
                @Override
                public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                    Log.i(TAG, "fnadv_hasLoadedVideo code:" + retCode);
                    if (retCode == 0) {
                        UnityPlayer.UnitySendMessage(pluginObject, "OnVideoReady", "");
                    } else {
                        UnityPlayer.UnitySendMessage(pluginObject, "OnVideoUnready", "");
                    }
                }
            });
        }
    }

    /**
     * Uses the first supported of three video functions. A retCode of 0 sends onShowVideoAds and
     * anything else sends onShowVideoAdsFail. When none is supported, it only writes a log line.
     */
    public static void showVideoAds() {
        if (SsjjFNSDK.getInstance().isSurportFunc("func_aliAdv_showAdVideo")) {
            SsjjFNSDK.getInstance().invoke(context, "func_aliAdv_showAdVideo", null, new SsjjFNListener() {
                @Override
                public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                    if (retCode == 0) {
                        UnityPlayer.UnitySendMessage(pluginObject, "onShowVideoAds", "");
                    } else {
                        UnityPlayer.UnitySendMessage(pluginObject, "onShowVideoAdsFail", "");
                    }
                }
            });
        } else if (SsjjFNSDK.getInstance().isSurportFunc("qihooAdv_showMediaView")) {
            SsjjFNSDK.getInstance().invoke(context, "qihooAdv_showMediaView", null, new SsjjFNListener() {
                @Override
                public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                    if (retCode == 0) {
                        UnityPlayer.UnitySendMessage(pluginObject, "onShowVideoAds", "");
                    } else {
                        UnityPlayer.UnitySendMessage(pluginObject, "onShowVideoAdsFail", "");
                    }
                }
            });
        } else if (SsjjFNSDK.getInstance().isSurportFunc("fnadv_showVideoAD")) {
            Log.i(TAG, "fnadv_showVideoAD begin");
            SsjjFNSDK.getInstance().invoke(context, "fnadv_showVideoAD", null, new SsjjFNListener() {
                @Override
                public void onCallback(int retCode, String retMsg, SsjjFNParams params) {
                    Log.i(TAG, "fnadv_showVideoAD code:" + retCode);
                    if (retCode == 0) {
                        UnityPlayer.UnitySendMessage(pluginObject, "onShowVideoAds", "");
                    } else {
                        UnityPlayer.UnitySendMessage(pluginObject, "onShowVideoAdsFail", "");
                    }
                }
            });
        } else {
            Log.i(TAG, "Ad not support");
        }
    }

    /**
     * Asks the special API LeapGetLoginType for the login type and handles the answer on the UI
     * thread. A nonzero code or a "Guest" type only shows a toast; any other type sends doShare so
     * the Unity side can go on with sharing.
     */
    public static void shareInLeap() {

        SsjjFNSpecial.getInstance().invoke(ActivityWrapper4399.context, "LeapGetLoginType", null, new SsjjFNListener() {
            @Override
            public void onCallback(final int resultCode, final String resultMsg, final SsjjFNParams params) {
                // Toasts are created on the UI thread, whatever thread the SDK callback runs on.
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        if (resultCode != 0) {
                            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                            Log.i("fnsdk", "获取失败： " + resultMsg);
                        } else {
                            String loginType = params.get("LeapParamLoginType");
                            // "Guest".equals is null-safe, so a missing LeapParamLoginType counts
                            // as not a guest and goes on to doShare.
                            if ("Guest".equals(loginType)) {
                                Log.i("fnsdk", "游客登录方式");
                                Toast.makeText(context, "请用微信或QQ登录再分享", Toast.LENGTH_SHORT).show();
                            } else {
                                //unity call share
                                UnityPlayer.UnitySendMessage(pluginObject, "doShare", "");
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * 分享图片
     * 非阻塞
     *
     * @param path 图片路径
     */
    public static void share(final String path) {
        // Posts through context rather than UnityPlayer.currentActivity, so it needs context to be
        // set. When FNShare reports no supported targets it returns without any toast or Unity
        // message. Only success reaches Unity, as FNShareSuccess; failure and cancel only show a
        // toast.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Share with SDK
                List<String> supportList = FNShare.getInstance().getSurportList();

                if (supportList.size() > 0) {
                    FNShareItem fnShareItem = FNShareFactory.createImage(path);

                    FNShareListener shareListener = new FNShareListener() {
                        @Override
                        public void onSucceed(FNShareItem fnShareItem) {
                            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                            UnityPlayer.UnitySendMessage(pluginObject, "FNShareSuccess", "");
                        }

                        @Override
                        public void onFail(FNShareItem fnShareItem, String msg) {
                            Toast.makeText(context, "分享失败 " + msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel(FNShareItem fnShareItem) {
                            Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                        }
                    };

                    FNShare.getInstance().share(context, supportList, fnShareItem, shareListener);
                }
            }
        });
    }

    /**
     * Does nothing when the channel lacks yybdj_api_openbbs.
     */
    public static void showBBS() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(SsjjFNSpecial.getInstance().isSurportApi("yybdj_api_openbbs")) {
                    SsjjFNSpecial.getInstance().invoke(context, "yybdj_api_openbbs", null, null);
                }
            }
        });
    }

    /**
     * The Unity side calls this after saving the capture. A non-null value ends the wait loop in
     * the capture listener.
     */
    public static void setYybImagePath(String yybImagePath){
        Log.i("Unity", "setYybImagePath:" + yybImagePath);
        ActivityWrapper4399.yybImagePath = yybImagePath;
    }

    /**
     * Registers a handshake for the SDK's capture requests. On each request it clears the path,
     * asks Unity for CaptureImage, polls every 100 ms until setYybImagePath supplies a path, then
     * decodes that file into a Bitmap and passes it to API_captureImage under
     * PARAM_captureImage_bitmap.
     */
    public static void setYybCaptureImageListener(){
        if(SsjjFNSpecial.getInstance().isSurportApi(API_setBbsCaptureListener)) {
            SsjjFNSpecial.getInstance().invoke(context, API_setBbsCaptureListener, null, new SsjjFNListener() {
                @Override
                public void onCallback(int retCode, String retMsg, SsjjFNParams retParams) {

                    // Cleared before sending CaptureImage so that a path left from an earlier
                    // capture cannot end the wait loop at once.
                    yybImagePath = null;
                    UnityPlayer.UnitySendMessage(pluginObject, "CaptureImage", "");
                    // Wait until Unity reports the captured image path via setYybImagePath
                    while (yybImagePath == null) {
                        SystemClock.sleep(100);
                        Log.i("Unity", "yybImagePath:" + yybImagePath);
                    }

                    Log.i("Unity", "Capture:" + yybImagePath);

                    try {
                        FileInputStream inputStream = new FileInputStream(yybImagePath);
                        Log.i("Unity", "FileInputStream not null:" + (inputStream!=null));
                        // BitmapFactory.decodeStream returns null for a file it cannot decode, and
                        // that null is still passed to the SDK.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        Log.i("Unity", "Bitmap not null:" + (bitmap!=null));

                        SsjjFNParams params = new SsjjFNParams();
                        params.addObj(PARAM_captureImage_bitmap, bitmap);

                        SsjjFNSpecial.getInstance().invoke(context, API_captureImage, params, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Uses context directly and does not switch threads, so callers need context set and must be
     * on a thread that can show a Toast.
     */
    static public void toastMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Channels that support a platform exit dialog show their own; all others get an AlertDialog
     * with exit and cancel buttons. Both paths report onGameExit or onCancelGameExit. Neither path
     * finishes the activity or calls exit itself.
     */
    public static void showExitDialog() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog)) {
                    // 支持功能的渠道
                    SsjjFNSDK.getInstance().showPlatformExitDialog(new SsjjFNExitDialogListener() {
                        @Override
                        public void onExit() {
                            // 退出游戏
                            UnityPlayer.UnitySendMessage(pluginObject, "onGameExit", "");
                        }

                        @Override
                        public void onCancel() {
                            // 取消退出，关闭对话框，继续游戏
                            UnityPlayer.UnitySendMessage(pluginObject, "onCancelGameExit", "");
                        }
                    });
                } else {
                    // 不支持由渠道处理退出对话框的渠道，由游戏显示退出游戏对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("确定退出吗？");
                    builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            UnityPlayer.UnitySendMessage(pluginObject, "onGameExit", "");
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            UnityPlayer.UnitySendMessage(pluginObject, "onCancelGameExit", "");
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * Returns android.os.Build.PRODUCT directly, without needing the SDK or context.
     */
    public static String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * Releases sharing before SDK exit, and Unity receives onConfirmExitGame once exit completes.
     * Unlike the forced-update cancel path in checkUpdate, this does not finish the activity.
     */
    public static void exit() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                FNShare.getInstance().release(context);

                SsjjFNSDK.getInstance().exit(new SsjjFNExitListener() {
                    @Override
                    public void onCompleted() {
                      UnityPlayer.UnitySendMessage(pluginObject, "onConfirmExitGame", "");
                    }
                });
            }
        });
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the current Unity activity's content resolver, logs
     * it and returns it.
     */
    public static String getAndroidID() {
        String androidId = Settings.Secure.getString(UnityPlayer.currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i("Unity", androidId);
        return androidId;
    }
}
