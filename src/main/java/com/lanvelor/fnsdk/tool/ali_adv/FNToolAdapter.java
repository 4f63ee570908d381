/*
 * Adds two interstitial ad slots and a rewarded-video slot, served through the NGA SDK, to the
 * shared advert adapter; the platform methods only store the activity and uid. invoke lets the
 * parent handle a call first, and only if the parent declines does it dispatch one of four
 * function names onto the UI thread. Interstitials load and then show at once from their
 * listeners. Video either preloads a controller (hasAdVideo) or shows an ad (showAdVideo), and a
 * show reuses the preloaded controller when one exists. The flags isPreloadingAV and isShowingAV
 * allow one video operation at a time, and a stored listener is cleared once it has been answered.
 */
package com.lanvelor.fnsdk.tool.ali_adv;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.tool.adv.AdvContract;
import com.lanvelor.fnsdk.tool.adv.FNAdvAdapter;

public class FNToolAdapter extends FNAdvAdapter {
	/**
	 * invoke matches these names case-insensitively; isSurportFunc also reports the two
	 * AdvContract names, which this class's own invoke branches do not dispatch.
	 */
	private static String FUNC_insertPauseAdv = "func_aliAdv_showInsertPause";
	private static String FUNC_insertBalanceAdv = "func_aliAdv_showInsertBalance";
	private static String FUNC_hasAdVideo = "func_aliAdv_hasAdVideo";
	private static String FUNC_showAdVideo = "func_aliAdv_showAdVideo";

	private String mUid = "0";
	
	/**
	 * Assigned only in login, yet every ad load and both busy Toasts read it, so ad calls depend
	 * on login having run.
	 */
	private Activity mActivity;

	/**
	 * Kept as a field so the matching listener's onCloseAd can detach itself; each insertPauseAdv
	 * call replaces it with fresh properties.
	 */
	private NGAInsertProperties mInsertPauseProperties;
	
	private NGAInsertProperties  mInsertBalanceProperties;
	
	/**
	 * Controller from a direct, non-preloaded show, stored only when mAVCallback's onReadyAd shows
	 * it, and destroyed when that ad closes.
	 */
	private NGAVideoController mAVCtrl;
	/**
	 * Controller cached by a successful preload; showAV plays it instead of loading, and it is
	 * destroyed and cleared when that ad closes or fails while showing.
	 */
	private NGAVideoController mPreloadAVCtrl;
	/**
	 * Listener of the pending show, answered 0 when the ad closes or 1 on error, then set to null.
	 */
	private SsjjFNListener mAVListener;
	/**
	 * Listener of the pending preload, answered by onReadyAd or onErrorAd of mPreloadAVCallback,
	 * then set to null.
	 */
	private SsjjFNListener mPreloadAVListener;
	
	/**
	 * preloadAV and showAV each refuse to start while either flag is true, so at most one video
	 * load or show is in progress.
	 */
	private boolean isShowingAV = false;
	private boolean isPreloadingAV = false;

	@Override
	public boolean isSurportFunc(String name) {
		return isIn(name,
				FUNC_insertPauseAdv, FUNC_insertBalanceAdv,
				FUNC_showAdVideo,FUNC_hasAdVideo,
				AdvContract.FUNC_SHOW_VIDEO_AD, AdvContract.FUNC_HAS_LOADED_VIDEO
				);
	}

	@Override
	public void init(Activity ctx, SsjjFNInitListener listener) {
		setAdv(new AdvAli());

		super.init(ctx, listener);
	}


	@Override
	public boolean invoke(final Activity activity, String funcName, SsjjFNParams params, final SsjjFNListener listener) {
		// The parent gets the first claim; only a false result reaches the names below. result
		// turns true as soon as a name matches, before the UI-thread work runs, so true means the
		// call was accepted, not that an ad appeared.
		boolean result  = super.invoke(activity, funcName, params, listener);

		if(!result) {
			if (FUNC_insertPauseAdv.equalsIgnoreCase(funcName)) {
				result = true;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run(){
						SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.insert_pause, EventString.event_invoke);
						insertPauseAdv();
					}

				});
			}else if(FUNC_insertBalanceAdv.equalsIgnoreCase(funcName)){
				result = true;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run(){
						SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.insert_balance, EventString.event_invoke);
						insertBalanceAdv();
					}

				});
			}else if(FUNC_hasAdVideo.equalsIgnoreCase(funcName)){
				// Availability is not returned here: it arrives later through listener, as 0 when
				// a cached ad is ready or 1 otherwise. Unlike the other three branches, no invoke
				// event is recorded.
				result = true;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run(){
						preloadAV(listener);
					}

				});
			}else if(FUNC_showAdVideo.equalsIgnoreCase(funcName)){
				result = true;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run(){
						SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.video, EventString.event_invoke);
						showAV(listener);
					}

				});
			}

		}
		return result;
	}


	/**
	 * Each call builds fresh properties and loads; the listener shows the ad as soon as it is
	 * ready, so loading and showing form a single step.
	 */
	private void insertPauseAdv() {
		mInsertPauseProperties = new NGAInsertProperties(mActivity,FNToolConfig.APP_ID,FNToolConfig.insertPauseId,null);
		mInsertPauseProperties.setListener(mInsertPauseCallback);
		NGASDK ngasdk = NGASDKFactory.getNGASDK();
		ngasdk.loadAd(mInsertPauseProperties);
	}

	private void insertBalanceAdv() {
		mInsertBalanceProperties =  new NGAInsertProperties(mActivity,FNToolConfig.APP_ID,FNToolConfig.insertBalanceId,null);
		mInsertBalanceProperties.setListener(mInsertBalanceCallback);
		NGASDK ngasdk = NGASDKFactory.getNGASDK();
		ngasdk.loadAd(mInsertBalanceProperties);
	}

	/**
	 * Pause-slot listener: it records click, show and close events under insert_pause, only logs
	 * errors, and on close detaches itself from the stored properties.
	 */
	NGAInsertListener mInsertPauseCallback = new NGAInsertListener(){

		@Override
		public void onClickAd() {
			LogUtil.i("插屏广告被点击，只记录一次");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.insert_pause, EventString.event_click);
		}

		@Override
		public void onCloseAd() {
			LogUtil.i("插屏广告被关闭");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.insert_pause, EventString.event_close);
			if (mInsertPauseProperties != null) {
				mInsertPauseProperties.setListener(null);
			}
		}

		@Override
		public void onErrorAd(int errorCode, String msg) {
			LogUtil.i("插屏广告获取失败 code: " + errorCode + " ,msg: " + msg);
		}

		@Override
		public <T extends NGAdController> void onReadyAd(final T tAdController) {
			LogUtil.i("onReadyAd");
			// The ad is shown as soon as it is ready; interstitials are never cached for later.
			tAdController.showAd();
		}

		@Override
		public void onRequestAd() {
			LogUtil.i("onRequestAd");
		}

		@Override
		public void onShowAd() {
			LogUtil.i("插屏广告展示在屏幕上");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.insert_pause, EventString.event_show);
		}
	};
	
	/**
	 * Follows the same flow as mInsertPauseCallback, but records events under insert_balance and
	 * clears the listener on mInsertBalanceProperties.
	 */
	NGAInsertListener mInsertBalanceCallback = new NGAInsertListener(){

		@Override
		public void onClickAd() {
			LogUtil.i("插屏广告被点击，只记录一次");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.insert_balance, EventString.event_click);
		}

		@Override
		public void onCloseAd() {
			LogUtil.i("插屏广告被关闭");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.insert_balance, EventString.event_close);
			if (mInsertBalanceProperties != null) {
				mInsertBalanceProperties.setListener(null);
			}
		}

		@Override
		public void onErrorAd(int errorCode, String msg) {
			LogUtil.i("插屏广告获取失败 code: " + errorCode + " ,msg: " + msg);
		}

		@Override
		public <T extends NGAdController> void onReadyAd(final T tAdController) {
			LogUtil.i("onReadyAd");
			tAdController.showAd();
		}

		@Override
		public void onRequestAd() {
			LogUtil.i("onRequestAd");
		}

		@Override
		public void onShowAd() {
			LogUtil.i("插屏广告展示在屏幕上");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.insert_balance, EventString.event_show);
		}
	};
	
	
	/**
	 * Loads through mPreloadAVCallback, which caches the controller rather than showing it. When
	 * busy, only a Toast appears and listener is never called, so a rejected request gets no
	 * answer.
	 */
	private void preloadAV(SsjjFNListener listener) {
		if (!isPreloadingAV && !isShowingAV) {
			isPreloadingAV = true;
			//上面都可以执行，就把监听赋值给的变量
			mPreloadAVListener = listener;
			NGAVideoProperties properties = new NGAVideoProperties(mActivity, FNToolConfig.APP_ID,FNToolConfig.videoId);
			properties.setListener(mPreloadAVCallback);
			NGASDK ngasdk = NGASDKFactory.getNGASDK();
			ngasdk.loadAd(properties);
		} else {
			Toast.makeText(mActivity.getApplicationContext(), "操作频繁，请稍后再试1", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * A preloaded controller keeps reporting through mPreloadAVCallback, so that callback must
	 * also end the show: it resets isShowingAV and answers mAVListener. Without a cached
	 * controller, a fresh load goes through mAVCallback, which shows the ad once it is ready.
	 */
	private void showAV(SsjjFNListener listener) {
		if (!isShowingAV && !isPreloadingAV) {
			isShowingAV = true;
			//上面都可以执行，就把监听赋值给的变量
			mAVListener = listener;
			if (mPreloadAVCtrl != null) {
				//如果能够复用上一次的广告控制器那就复用
				mPreloadAVCtrl.showAd();
			} else {
				//不能复用直接加载广告，并设置对应的回调
				NGAVideoProperties properties = new NGAVideoProperties(mActivity, FNToolConfig.APP_ID,FNToolConfig.videoId);
				properties.setListener(mAVCallback);
				NGASDK ngasdk = NGASDKFactory.getNGASDK();
				ngasdk.loadAd(properties);
			}

		} else {
			Toast.makeText(mActivity, "操作频繁，请稍后再试2", Toast.LENGTH_LONG).show();
		}
	}

	NGAVideoListener mPreloadAVCallback = new NGAVideoListener() {
		@Override
		public void onShowAd() {
			LogUtil.i("mPreloadAVCallback onShowAd");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.video, EventString.event_show);
		}

		@Override
		public void onRequestAd() {
			LogUtil.i("mPreloadAVCallback onRequestAd");
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T tAdController) {
			// Cleared first so that a new request can start once this load settles, whatever its
			// outcome.
			isPreloadingAV = false;
			LogUtil.i("mPreloadAVCallback onReadyAd");
			NGAVideoController ctrl = (NGAVideoController)tAdController;
			//调用hasCacheAd检查广告是否已缓存 true 表示已经有可用的广告了
			if (ctrl != null && ctrl.hasCacheAd()) {
				// Kept so the next showAV plays this ad instead of loading a new one; an ad cached
				// before it is destroyed.
				if (mPreloadAVCtrl != null && mPreloadAVCtrl != ctrl) {
					mPreloadAVCtrl.destroyAd();
				}
				mPreloadAVCtrl = ctrl;
				//预加载成功 回调
				if (mPreloadAVListener != null) {
					SsjjFNParams retData = new SsjjFNParams();
					//回调结果，0表示成功，1表示失败
					mPreloadAVListener.onCallback(0, "", retData);
					mPreloadAVListener = null;
				}
			} else {
				//预加载失败 回调
				if (mPreloadAVListener != null) {
					SsjjFNParams retData = new SsjjFNParams();
					mPreloadAVListener.onCallback(1, "Has no cacheAd", retData);
					mPreloadAVListener = null;
				}
			}
		}

		@Override
		public void onErrorAd(int code, String msg) {
			// This callback serves both roles, so an error can be a failed preload or a failed
			// show of the cached ad. A pending preload listener is answered first; only when none
			// is pending does the show listener get 1.
			isPreloadingAV = false;
			LogUtil.i("mPreloadAVCallback onErrorAd code: " + code + " ,msg: " + msg);
			// A failed show of the preloaded ad ends the show and drops that ad.
			if (isShowingAV) {
				isShowingAV = false;
				if (mPreloadAVCtrl != null) {
					mPreloadAVCtrl.destroyAd();
					mPreloadAVCtrl = null;
				}
			}
			if (mPreloadAVListener != null) {
				SsjjFNParams retData = new SsjjFNParams();
				mPreloadAVListener.onCallback(1, "code " + code + " ,msg: " + msg, retData);
				mPreloadAVListener = null;
			} else if (mAVListener != null) {
				SsjjFNParams retData = new SsjjFNParams();
				mAVListener.onCallback(1, "", retData);
				mAVListener = null;
			}
		}

		@Override
		public void onCloseAd() {
			LogUtil.i("mPreloadAVCallback onCloseAd");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.video, EventString.event_close);
			if (isShowingAV) {
				isShowingAV = false;
			}

			// The cached controller is used for one show only; after it closes, the next showAV
			// loads a new ad unless another preload runs first.
			if (mPreloadAVCtrl != null) {
				//从缓存的广告控制器中销毁
				mPreloadAVCtrl.destroyAd();
				mPreloadAVCtrl = null;
			}

			// A close counts as success (0) whether or not onCompletedAd fired; completion is only
			// recorded as an event.
			if (mAVListener != null) {
				//显示结束 回调
				SsjjFNParams retData = new SsjjFNParams();
				//回调结果，0表示成功，1表示失败
				mAVListener.onCallback(0, "", retData);
				mAVListener = null;
			}
		}

		@Override
		public void onClickAd() {
			LogUtil.i("mPreloadAVCallback onClickAd");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.video, EventString.event_click);
		}

		@Override
		public void onCompletedAd() {
			LogUtil.i("mPreloadAVCallback onCompletedAd");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.video, EventString.event_videofinish);
		}
	};

	NGAVideoListener mAVCallback = new NGAVideoListener() {
		@Override
		public void onClickAd() {
			LogUtil.i("mAVCallback onClickAd");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.video, EventString.event_click);
		}

		@Override
		public void onCloseAd() {
			LogUtil.i("mAVCallback onCloseAd");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.video, EventString.event_close);
			// Reset before the listener is called, so a listener that starts another show is not
			// turned away as busy.
			isShowingAV = false;

			if (mAVCtrl != null) {
				//显示结束 销毁
				mAVCtrl.destroyAd();
				mAVCtrl = null;
			}

			if (mAVListener != null) {
				//显示结束 回调
				SsjjFNParams retData = new SsjjFNParams();
				//回调结果，0表示成功，1表示失败
				mAVListener.onCallback(0, "", retData);
				mAVListener = null;
			}
		}

		@Override
		public void onErrorAd(int code, String message) {
			LogUtil.i("mAVCallback onErrorAd code=" + code + " ,message: " + message);
			// Answers 1 with an empty message; mAVCtrl is left as it is on this path.
			isShowingAV = false;
			if (mAVListener != null) {
				//显示失败 回调
				SsjjFNParams retData = new SsjjFNParams();
				//回调结果，0表示成功，1表示失败
				mAVListener.onCallback(1, "", retData);
				mAVListener = null;
			}
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T tAdController) {
			LogUtil.i("mAVCallback onReadyAd");
			// The ad is shown only while the show request is still active; if an error has already
			// reset isShowingAV, the ready controller is neither shown nor stored.
			if (isShowingAV) {
				tAdController.showAd();
				mAVCtrl = (NGAVideoController)tAdController;
			}
		}

		@Override
		public void onRequestAd() {
			LogUtil.i("mAVCallback onRequestAd");
		}

		@Override
		public void onShowAd() {
			LogUtil.i("mAVCallback onShowAd");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.video, EventString.event_show);
		}

		@Override
		public void onCompletedAd() {
			LogUtil.i("mAVCallback onCompletedAd");
			SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.video, EventString.event_videofinish);
		}
	};
	
	//--------------------自建----------------------------
	
	@Override
	public void exit(SsjjFNExitListener listener) {
		// Only logs; the exit listener is never called.
		LogUtil.i("tool: exit");
	}

	@Override
	public void logLoginFinish(String uid) {
		mUid = uid;
		
		LogUtil.i("tool: logLoginFinish(" + uid + ")");
	}
	
	@Override
	public void login(Activity ctx) {
		// Each login replaces the activity used by later ad loads and Toasts.
		mActivity = ctx;
	}
	
	/**
	 * This and the remaining platform hooks are empty, so this plugin contributes only ads.
	 */
	@Override
	public void setOauthData(Activity ctx, String data) {
	}

	@Override
	public void pay(Activity ctx, SsjjFNProduct productInfo, SsjjFNPayListener payListener) {
	}

	@Override
	public void logout(Activity ctx) {
		
	}

	@Override
	public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
	}

	@Override
	public void logSelectServer(String roleLevel, String userName, String serverId) {
	}

	@Override
	public void logRoleLevel(String roleLevel, String serverId) {
	}

	@Override
	public void logEnterGame(String roleId, String roleName, String roleLevel,
			String serverId, String serverName) {
	}

	@Override
	public void setUserListener(SsjjFNUserListener userListener) {
	}

	@Override
	public void share(Activity ctx) {
	}

	@Override
	public void checkAndUpdateVersion(Activity ctx, SsjjFNUpdateListener listener) {
	}

	@Override
	public void hideFloatBar(Activity act) {
	}

	@Override
	public void showFloatBar(Activity act) {
	}

	@Override
	public void showBBS(Activity act) {
	}

	@Override
	public void showGameCenter(Activity act) {
	}

	@Override
	public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
	}

	@Override
	public void showUserCenter(Activity act) {
	}

	@Override
	public void switchUser(Activity act) {
	}
	
	// ----------------activity life方法----------------------------

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}
	
	@Override
	public void onRestart() { 
	}

	@Override
	public void onPause() {
	}
	@Override
	public void onStop() {
	}

	/**
	 * Empty; video controllers are released only by the ad callbacks above.
	 */
	@Override
	public void onDestroy() {
	}
}
