/*
 * Connects the fnsdk adapter interface to the Ssjjsy SDK; subclasses supply the client id and key
 * and start any third-party SDK. init must come first: it stores the activity, logs app open,
 * shows the splash and initializes Ssjjsy on the UI thread. login runs Ssjjsy authorization and
 * reports the result to mUserListener, storing the uid and access token. The log methods forward
 * events, tagged with mUid, to both SsjjFNLogManager and Ssjjsy, and most SDK calls are posted to
 * the UI thread.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNSplashManager;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListenerImpl;
import com.ssjjsy.net.DialogError;
import com.ssjjsy.net.OnSsjjsyExitDialogManagerListener;
import com.ssjjsy.net.Ssjjsy;
import com.ssjjsy.net.SsjjsyDialogListener;
import com.ssjjsy.net.SsjjsyException;

import org.json.JSONObject;

public abstract class FNAdapterJmLib extends SsjjFNAdapter {
	/**
	 * Set by init and login; exit and showPlatformExitDialog use it directly, so calling them
	 * before either one throws NullPointerException.
	 */
	protected Activity mActivity;

	protected SsjjFNUserListener mUserListener;

	/**
	 * Set from the login result's suid, from setUid, or from a non-blank logLoginFinish token, and
	 * passed to the log manager calls.
	 */
	protected String mUid;
	protected String mFNSDKOrderId = "";
	protected String access_token = "";
	
	private FNTestDialogJmLib mTestDialog;

	protected static final boolean isTest = false;

	public FNAdapterJmLib() {
		// Gives callbacks a listener until setUserListener replaces it.
		mUserListener = new SsjjFNUserListenerImpl(null);
	}

	@Override
	public boolean isSurportFunc(String func) {
		// Checks func against a one-element list holding FUNC_showPlatformExitDialog.
		return isIn(func, new String[] { SsjjFNTag.FUNC_showPlatformExitDialog });
	}

	@Override
	public void init(final Activity activity, final SsjjFNInitListener initListener) {
		// The work is posted to the UI thread, so init returns before Ssjjsy is initialized.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mActivity = activity;
				
				SsjjFNLogManager.getInstance().logAppOpen(activity);
		        
		        //show splash
		        SsjjFNSplashManager.showSplash(activity);
		        
		        // 初始化Ssjjsy SDK
		        Ssjjsy.setSdkType("1");
		        // setSdkType runs before init, and initThirdSDK runs last, after Ssjjsy is
		        // initialized and the app-open event has been logged.
		        Ssjjsy.init(activity, getClientId(), getClientKey(), SsjjFNLogManager.getInstance().getSyChannel());
		        
		        Ssjjsy.getInstance().logOpenApp(activity);
		        
		        initThirdSDK(activity, initListener);
			}
		});
	}
	
	/**初始化第三方SDK*/
	protected abstract void initThirdSDK(final Activity activity, final SsjjFNInitListener initListener);
	
	/**
	 * The client id and key are passed to Ssjjsy.init during init.
	 */
	protected abstract String getClientId();
	
	protected abstract String getClientKey();

	@Override
	public void setUserListener(SsjjFNUserListener listener) {
		// May be null; every callback checks for null before notifying.
		this.mUserListener = listener;
	}

	@Override
	public SsjjFNUserListener getUserListener() {
		return mUserListener;
	}

	@Override
	public void login(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				SsjjFNLogManager.getInstance().logBeforeLogin();
				mActivity = activity;
				// Logs the before-login event to both loggers before the authorize dialog opens.
				Ssjjsy.getInstance().logBeforeLogin(activity);
		        Ssjjsy.getInstance().authorize(activity, new SsjjsyDialogListener() {
					
					@Override
					public void onSsjjsyException(SsjjsyException e) {
						if(mUserListener != null){
							mUserListener.onLoginFailed("登录异常： " + e.getMessage());
						}
					}
					
					@Override
					public void onError(DialogError e) {
						if(mUserListener != null){
							mUserListener.onLoginFailed("登录错误： " + e.getMessage());
						}
					}
					
					@Override
					public void onComplete(Bundle values) {
						// mUid and access_token are set before the listener is notified, so the
						// listener can already read getToken.
						SsjjFNUser user = parseToUser(values);
						mUid = user.uid;
						access_token = values.getString("access_token");
						if(mUserListener != null){
							mUserListener.onLoginSucceed(user);
						}
					}
					
					@Override
					public void onCancel() {
						if(mUserListener != null){
							mUserListener.onLoginCancel();
						}
					}
				});
			}
		});
	}
	
	/**获取token*/
	public String getToken(){
		// Empty until a login completes or setToken is called; null if the login result had no
		// access_token.
		return access_token;
	}
	
	/**设置token*/
	public void setToken(String token){
		this.access_token = token;
	}
	
	/**设置用户id*/
	public void setUid(String uid){
		mUid = uid;
	}

	@Override
	public void switchUser(Activity activity) {
	}
	
	/**
	 * Builds the user from suid and username, and serializes the login fields plus the platform
	 * and game ids into ext. A missing key gives null from getString, and JSONObject.put with null
	 * leaves that key out of ext.
	 */
	private SsjjFNUser parseToUser(Bundle values){
		String username = values.getString("username");
		String timestamp = values.getString("timestamp");
		String signStr = values.getString("signStr");
		String suid = values.getString("suid");
		String targetServerId = values.getString("targetServerId");

		String verifyToken = values.getString("verifyToken");
		
		JSONObject json = new JSONObject();
		try {
			json.put("suid", suid);
			json.put("username", username);
			json.put("timestamp", timestamp);
			json.put("signStr", signStr);
			json.put("targetServerId", targetServerId);
			
			json.put("verifyToken", verifyToken);
			
			json.put("fnpid", FNConfig.fn_platformId);
			json.put("fngid", FNConfig.fn_gameId);
			
			json.put("fnpidraw", SsjjFNLogManager.fnPlatId);
			json.put("fntagraw", SsjjFNLogManager.fnPlatTag);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		SsjjFNUser user = new SsjjFNUser();
		user.uid = suid;
		user.name = username;
		user.ext = json.toString();
		
		return user;
	}

	@Override
	public void logLoginFinish(String loginToken) {
		// A null or blank token leaves mUid unchanged but is still forwarded to the log manager.
		if(loginToken != null && loginToken.trim().length() > 0){
			mUid = loginToken;
		}
		SsjjFNLogManager.getInstance().logLoginFinish(loginToken);
	}

	@Override
	public void logSelectServer(String roleLevel, String userName, String serverId) {
		SsjjFNLogManager.getInstance().logSelectServer(roleLevel, mUid, userName, serverId);
		// The server id is set on Ssjjsy before its select-server event is logged.
		Ssjjsy.getInstance().setServerId(serverId);
		Ssjjsy.getInstance().logSelectServer(mActivity);
	}

	@Override
	public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
		SsjjFNLogManager.getInstance().logCreateRole(roleName, mUid, serverId);
		Ssjjsy.getInstance().logCreateRole(mActivity, roleName);
	}

	@Override
	public void logRoleLevel(String roleLevel, String serverId) {
		SsjjFNLogManager.getInstance().logRoleLevel(roleLevel, mUid, serverId);
		Ssjjsy.getInstance().logRoleLevel(mActivity, roleLevel);
	}

	@Override
	public void logEnterGame(String roleId, String roleName, String roleLevel,
			String serverId, String serverName){
	}

	@Override
	public void logout(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The listener hears onLogout right after the Ssjjsy logout call returns.
				Ssjjsy.getInstance().logout(activity);
				if(mUserListener != null){
					mUserListener.onLogout();
				}
			}
		});
	}

	@Override
	public void exit(final SsjjFNExitListener listener) {
		// Uses the stored activity, not a parameter, so init or login must have run first.
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Ssjjsy.getInstance().exitApp(mActivity);
				
				if(listener != null){
					listener.onCompleted();
				}
			}
		});
	}

	@Override
	public void showGameCenter(Activity activity) {
	}

	@Override
	public void showPlatformExitDialog(final SsjjFNExitDialogListener listener){
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// onShowWeb is reported as onCancel. listener is not null-checked, so it must be
				// non-null.
				Ssjjsy.getInstance().showExitDialog(mActivity, new OnSsjjsyExitDialogManagerListener() {
					@Override
					public void onShowWeb() {
						listener.onCancel();
					}
					@Override
					public void onExit() {
						listener.onExit();
					}
					@Override
					public void onCancel() {
						listener.onCancel();
					}
				});
			}
		});
	}
	
	private void showTestDialog(final Activity activity){
	    // Creates the dialog once with the first activity passed in and reuses it afterwards,
	    // showing it only when it is not already visible.
	    if(mTestDialog == null){
	    	mTestDialog = new FNTestDialogJmLib(activity);
	    }
	    
	    if(!mTestDialog.isShowing()){
	    	mTestDialog.show();
	    }
	}
}
