/*
 * An Ali ad provider built on the NGA SDK that keeps one video ad preloaded and reports each
 * showing to a single waiting listener. init starts the SDK, and its success callback sets
 * isInited and starts the first load. The isLoading and isReady flags track progress, and
 * videoAdListener keeps them in step with the SDK's callbacks, storing the controller once a
 * cached ad is ready. showVideoAD stores the caller's listener and either shows the ready ad or
 * reports code 1 and starts a load. The stored listener receives exactly one result, from
 * completion, close or error, through playVideoCallbackOnMainThread.
 */
package com.lanvelor.fnsdk.tool.ali_adv;

import android.app.Activity;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.tool.adv.AbsAdv;

import java.util.HashMap;
import java.util.Map;

class AdvAli extends AbsAdv {

    private Activity mActivity;
    private NGAVideoController videoController;
    /**
     * isLoading blocks duplicate loads while one is in flight; isReady is set only when a
     * controller with a cached ad has arrived.
     */
    private boolean isLoading = false;
    private boolean isReady = false;
    private boolean isInited = false;
    /**
     * Set by showVideoAD and cleared as soon as one result is delivered.
     */
    private SsjjFNListener videoListener;

    AdvAli() {
        super("ali");
    }

    @Override
    public void init(Activity activity) {
        mActivity = activity;
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        Map<String, Object> args = new HashMap<>();
        // The app id comes from FNToolConfig and debug mode is off.
        args.put("appId", FNToolConfig.APP_ID);
        args.put("debugMode", false);

        ngasdk.init(activity, args, new NGASDK.InitCallback() {
            @Override
            public void success() {
                LogUtil.i("Ali adv init success");
                isInited = true;
                loadVideoAd();
            }

            // A failed init leaves isInited false, so every later loadVideoAd returns at its first
            // guard.
            public void fail(Throwable throwable) {
                LogUtil.e("Ali adv init fail: " + throwable);
                isInited = false;
            }
        });
    }

    @Override
    public void release() {
        // Destroys the current ad and drops the waiting listener. isInited and isLoading are left
        // as they are, so a load already in flight still updates the flags through
        // videoAdListener.
        if (videoController != null) {
            videoController.destroyAd();
            videoController = null;
        }
        isReady = false;
        videoListener = null;
    }

    @Override
    public void showVideoAD(Activity pActivity, SsjjFNParams params, SsjjFNListener listener) {
        // Stored before the readiness check so both branches report through the same listener. In
        // the not-ready branch the immediate code 1 consumes it, so the load started below does
        // not notify this caller.
        videoListener = listener;
        if (!isReady) {
            LogUtil.e("视频未加载完成，请稍后重试");
            playVideoCallbackOnMainThread(1, "视频未加载完成，请稍后重试");
            if (!isLoading) {
                loadVideoAd();
            }
        } else {
            // If isReady is true but there is no controller, nothing is shown and the listener
            // stays waiting.
            if (videoController != null) {
                videoController.showAd();
            }
        }
    }

    @Override
    public void hasLoadedVideo(Activity pActivity, SsjjFNParams params, SsjjFNListener listener) {
        // A null listener only logs the state and returns without starting a preload.
        if (listener == null) {
            LogUtil.e("SsjjFNListener is null! Video is ready ? " + isReady);
            return;
        }

        // Reports 0 when ready and 1 otherwise, synchronously on the caller's thread, unlike the
        // show path, which posts to the UI thread.
        listener.onCallback(isReady ? 0 : 1, "", new SsjjFNParams());
        if (!isReady) {
            this.loadVideoAd();
        }
    }

    /**
     * The guards run in order: not initialised, already ready, already loading. Each returns
     * early, so at most one load is requested at a time.
     */
    private void loadVideoAd() {
        if (!isInited) {
            LogUtil.e("广告SDK未初始化完成，请稍后重试！");
            return;
        }
        if (isReady) {
            LogUtil.i("Video is ready, cancel load again");
            return;
        }
        if (isLoading) {
            LogUtil.i("Video is loading, cancel load again");
            return;
        }

        LogUtil.i("Start load video ad");
        // Set before loadAd so that showVideoAD or hasLoadedVideo calls made during the load do
        // not start another.
        isLoading = true;

        NGAVideoProperties properties = new NGAVideoProperties(mActivity, FNToolConfig.APP_ID, FNToolConfig.videoId);
        properties.setListener(videoAdListener);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(properties);
    }

    private NGAVideoListener videoAdListener = new NGAVideoListener() {
        public void onShowAd() {
            LogUtil.i("videoAdListener onShowAd");
            SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.video, EventString.event_show);
        }

        public void onRequestAd() {
            LogUtil.i("videoAdListener onRequestAd");
        }

        // Only a video controller holding a cached ad makes the video ready. A controller without
        // one, or a failed cast caught below, ends the load with isReady false, and no retry is
        // scheduled here.
        public <T extends NGAdController> void onReadyAd(T controller) {
            LogUtil.i("ali -> onReadyAd");
            try {
                NGAVideoController vController = (NGAVideoController) controller;
                if (vController != null && vController.hasCacheAd()) {
                    videoController = vController;
                    isLoading = false;
                    isReady = true;
                } else {
                    isLoading = false;
                    isReady = false;
                }
            } catch (Throwable e) {
                isLoading = false;
                isReady = false;
                e.printStackTrace();
            }
        }

        // Clearing both flags lets the next showVideoAD or hasLoadedVideo start a fresh load.
        public void onErrorAd(int code, String msg) {
            LogUtil.i("ali -> onErrorAd, code: " + code + ", msg: " + msg);
            isLoading = false;
            isReady = false;
            // Also fires for background preloads: a video listener still waiting gets code 1.
            playVideoCallbackOnMainThread(1, msg);
        }

        public void onCloseAd() {
            LogUtil.i("ali -> onCloseAd");
            isLoading = false;
            isReady = false;
            SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.video, EventString.event_close);
            // A shown ad is not reused; its controller is destroyed before the reload below
            // fetches a new one.
            if (videoController != null) {
                videoController.destroyAd();
                videoController = null;
            }
            // A video closed before its end has not reported yet: it is not watched.
            playVideoCallbackOnMainThread(1, "视频未播放完成");

            // Preloads at once so that the next showVideoAD can find isReady true.
            loadVideoAd();
        }

        public void onClickAd() {
            LogUtil.i("ali -> onClickAd");
            SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.video, EventString.event_click);
        }

        // Delivers code 0 and consumes the listener. If a close callback follows, its code 1 finds
        // no listener and is dropped.
        public void onCompletedAd() {
            LogUtil.i("ali -> onCompletedAd");
            SsjjFNLogManager.getInstance().recordEvent(EventString.id, EventString.video, EventString.event_videofinish);
            isLoading = false;
            isReady = false;
            playVideoCallbackOnMainThread(0, "");
        }
    };

    /**
     * Needs init to have set mActivity. The result is posted to the UI thread and goes to the video
     * listener once; it is dropped when no listener is waiting.
     */
    private void playVideoCallbackOnMainThread(final int code, final String msg) {
        // Read then cleared before posting, so each result reaches a listener at most once even
        // when several SDK callbacks fire in a row.
        final SsjjFNListener listener = videoListener;
        videoListener = null;
        if (listener != null) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    listener.onCallback(code, msg, new SsjjFNParams());
                }
            });
        }
    }

}
