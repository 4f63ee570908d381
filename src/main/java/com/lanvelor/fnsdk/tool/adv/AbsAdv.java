/*
 * Base class for one ad provider. Subclasses must supply init and release, and may override any of
 * the show or video-check methods. Each default reports code 1 with a message and an empty
 * SsjjFNParams, or does nothing when the listener is null, so a caller always learns that the
 * function is unavailable. invokeExt is the catch-all for provider-specific names and returns
 * false by default, meaning not handled. The channel string names the provider and is read
 * directly by AdvMgr in the same package.
 */
package com.lanvelor.fnsdk.tool.adv;

import android.app.Activity;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;

public abstract class AbsAdv {
    /**
     * Package-private so AdvMgr.getChannel can read it. The empty default is always replaced by
     * the constructor's argument, which may be null.
     */
    String channel = "";

    public AbsAdv(String channel) {
        this.channel = channel;
    }

    /** 广告SDK初始化接口 */
    public abstract void init(Activity pActivity);

    /** 广告SDK Release接口 */
    public abstract void release();

    /** 显示开屏广告, params中提供参数点等详细信息 */
    public void showSplashAD(Activity pActivity, SsjjFNParams params, SsjjFNListener listener) {
        if (listener != null) {
            listener.onCallback(1, "Not support func showSplashAd", new SsjjFNParams());
        }
    }

    /** 显示横幅广告，params中提供参数点等详细信息 */
    public void showBannerAD(Activity pActivity, SsjjFNParams params, SsjjFNListener listener) {
        if (listener != null) {
            listener.onCallback(1, "Not support func showBannerAD", new SsjjFNParams());
        }
    }

    /** 显示插屏广告, params中提供参数点等详细信息 */
    public void showInterstitialAD(Activity pActivity, SsjjFNParams params, SsjjFNListener listener) {
        if (listener != null) {
            listener.onCallback(1, "Not support func showInterstitialAD", new SsjjFNParams());
        }
    }

    /** 显示视频广告, params中提供参数点等详细信息 */
    public void showVideoAD(Activity pActivity, SsjjFNParams params, SsjjFNListener listener) {
        if (listener != null) {
            listener.onCallback(1, "Not support func showVideoAD", new SsjjFNParams());
        }
    }

    /** 显示视频广告是否加载 */
    public void hasLoadedVideo(Activity pActivity, SsjjFNParams params, SsjjFNListener listener) {
        // Here code 1 means the video is not loaded, not that the function is unsupported.
        if (listener != null) {
            listener.onCallback(1, "Video not loaded yet", new SsjjFNParams());
        }
    }

    /** 显示信息流广告 */
    public void showNativeAD(Activity pActivity, SsjjFNParams params, SsjjFNListener listener) {
        if (listener != null) {
            listener.onCallback(1, "Not support func showNativeAD", new SsjjFNParams());
        }
    }

    /** 扩展接口, 独有实现, 特定广告独有的api可使用这个接口调用 */
    public boolean invokeExt(Activity pActivity, String func, SsjjFNParams params, SsjjFNListener listener) {
        // AdvMgr.invoke returns this value to its caller, so false reports the name as unhandled.
        return false;
    }

}
