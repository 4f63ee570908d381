/*
 * Function names that AdvMgr.invoke matches, ignoring case, to call the matching AbsAdv method;
 * any other name is passed to invokeExt.
 */
package com.lanvelor.fnsdk.tool.adv;

public class AdvContract {

    public static final String FUNC_SHOW_SPLASH_AD = "fnadv_showSplashAD";
    public static final String FUNC_SHOW_BANNER_AD = "fnadv_showBannerAD";
    public static final String FUNC_SHOW_INTERSTITIAL_AD = "fnadv_showInterstitialAD";
    public static final String FUNC_SHOW_VIDEO_AD = "fnadv_showVideoAD";
    public static final String FUNC_HAS_LOADED_VIDEO = "fnadv_hasLoadedVideo";
    public static final String FUNC_SHOW_NATIVE_AD = "fnadv_showNativeAD";

}
