/*
 * A lazily created singleton that holds the single active AbsAdv and forwards lifecycle and
 * function calls to it. The expected order is setAdv, then init, then any number of invoke calls,
 * then release. release clears the provider, so later invoke calls log an error and return false.
 * invoke maps the six AdvContract names to fixed methods and everything else to invokeExt.
 * Exceptions thrown by the provider are printed and turned into false.
 */
package com.lanvelor.fnsdk.tool.adv;

import android.app.Activity;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;

class AdvMgr {

    private AdvMgr() {
    }

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AdvMgr sInstance;

    public static AdvMgr getInstance() {
        if (sInstance == null) {
            synchronized (AdvMgr.class) {
                // The second check inside the lock stops a thread that waited on it from building
                // a second instance.
                if (sInstance == null) {
                    sInstance = new AdvMgr();
                }
            }
        }

        return sInstance;
    }

    private AbsAdv adv;

    /**
     * Replaces any earlier provider without calling its release.
     */
    public void setAdv(AbsAdv adv) {
        this.adv = adv;
    }

    /**
     * Does nothing when no provider has been set.
     */
    public void init(Activity activity) {
        if (adv != null) {
            adv.init(activity);
        }
    }

    public void release() {
        if (adv != null) {
            adv.release();
            adv = null;
        }
    }

    public String getChannel() {
        // Returns the literal text "null" when there is no provider, for example after release.
        return adv != null ? adv.channel : "null";
    }

    public boolean invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
        if (adv == null) {
            LogUtil.e("Adv sdk has not init or init fail!");
            return false;
        }

        try {
            // A null func matches none of the names and falls through to invokeExt.
            if (AdvContract.FUNC_SHOW_SPLASH_AD.equalsIgnoreCase(func)) {
                adv.showSplashAD(activity, params, listener);
                // true means only that the call was dispatched. Even the AbsAdv defaults, which
                // report code 1 to the listener, produce true here.
                return true;
            } else if (AdvContract.FUNC_SHOW_BANNER_AD.equalsIgnoreCase(func)) {
                adv.showBannerAD(activity, params, listener);
                return true;
            } else if (AdvContract.FUNC_SHOW_INTERSTITIAL_AD.equalsIgnoreCase(func)) {
                adv.showInterstitialAD(activity, params, listener);
                return true;
            } else if (AdvContract.FUNC_SHOW_NATIVE_AD.equalsIgnoreCase(func)) {
                adv.showNativeAD(activity, params, listener);
                return true;
            } else if (AdvContract.FUNC_SHOW_VIDEO_AD.equalsIgnoreCase(func)) {
                adv.showVideoAD(activity, params, listener);
                return true;
            } else if (AdvContract.FUNC_HAS_LOADED_VIDEO.equalsIgnoreCase(func)) {
                adv.hasLoadedVideo(activity, params, listener);
                return true;
            } else {
                return adv.invokeExt(activity, func, params, listener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

}
