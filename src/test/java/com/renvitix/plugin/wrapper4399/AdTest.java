/*
 * Checks the ad paths: FN SDK invoke of fnadv_* functions, which FNAdvAdapter hands to AdvMgr, and
 * ActivityWrapper4399's interstitial and video calls. NGASDK's static flags closeNextVideoEarly
 * and failNextShow make the next video close early or fail to show, and the order of invokes,
 * looper runs and calls decides which callbacks arrive. The interstitial and video-ready paths
 * need the activity that login() gives the tool; before login they fail or report not ready.
 */
package com.renvitix.plugin.wrapper4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;

import cn.sirius.nga.NGASDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdTest extends GameTest {

    private static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** Invokes func through the FN SDK as a caller does; returns the codes it has answered with. */
    private List<Integer> invoke(String func) {
        // Collects every callback code, so a second entry would mean the function answered twice.
        final List<Integer> codes = new ArrayList<>();
        SsjjFNSDK.getInstance().invoke(game.get(), func, null, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams params) {
                codes.add(code);
            }
        });
        return codes;
    }

    @Test
    public void applicationInitsTheNgaSdkWithTheAppId() {
        // The application's init logs the app id, the ad init and the first video load before any
        // test runs.
        assertTrue(log("fnsdk").containsAll(Arrays.asList("APP_ID: YOUR_APP_ID",
                "fnsdk, uc dj application init success", "Ali adv init success", "Start load video ad")));
    }

    @Test
    public void fnadvVideoShowsOnceThenIsNotReadyUntilTheNewLoadAnswers() {
        // Code 0 answers that a video is loaded; 1 below answers that none is.
        assertEquals(Arrays.asList(0), invoke("fnadv_hasLoadedVideo"));
        List<Integer> shown = invoke("fnadv_showVideoAD");
        // Running one task fires the show's callbacks, while the reload it starts has not yet
        // answered.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Arrays.asList(0), shown);
        assertTrue(log("SsjjFNLogManager").containsAll(Arrays.asList("event ali_adv video show",
                "event ali_adv video videoFinish", "event ali_adv video close")));
        assertEquals(Arrays.asList(1), invoke("fnadv_hasLoadedVideo"));
        // Showing with no loaded video answers 1.
        assertEquals(Arrays.asList(1), invoke("fnadv_showVideoAD"));
        // Idling lets the new load finish, after which the check answers 0 again.
        idle();
        assertEquals(Arrays.asList(0), invoke("fnadv_hasLoadedVideo"));
    }

    @Test
    public void fnadvVideoClosedBeforeItsEndAnswersOnce() {
        // The next video closes before its end; the caller gets one code, 1, not a failure
        // followed by a close.
        NGASDK.closeNextVideoEarly = true;
        List<Integer> shown = invoke("fnadv_showVideoAD");
        idle();
        assertEquals(Arrays.asList(1), shown);
    }

    @Test
    public void interstitialShowsAndClosesOnceTheToolHasTheLoginsActivity() {
        // Before login the tool has no activity, so the interstitial fails with "no activity" and
        // no show event is logged.
        ActivityWrapper4399.showInterstitialAds();
        idle();
        assertTrue(log("fnsdk").contains("插屏广告获取失败 code: 1 ,msg: no activity"));
        assertFalse(log("SsjjFNLogManager").contains("event ali_adv insertPause show"));
        ActivityWrapper4399.login();
        ActivityWrapper4399.showInterstitialAds();
        idle();
        assertTrue(log("SsjjFNLogManager").containsAll(Arrays.asList("event ali_adv insertPause invoke",
                "event ali_adv insertPause show", "event ali_adv insertPause close")));
    }

    @Test
    public void videoReadyNeedsTheLoginsActivity() {
        // Before login the check answers OnVideoUnready; after login OnVideoReady, delivered when
        // received() idles.
        ActivityWrapper4399.isVideoAdsReady();
        idle();
        ActivityWrapper4399.login();
        ActivityWrapper4399.isVideoAdsReady();
        assertEquals(Arrays.asList("Plugin4399.onInitSucceed()", "Plugin4399.OnVideoUnready()",
                "Plugin4399.OnVideoReady()"), received());
    }

    @Test
    public void showVideoAdsWithAndWithoutAPreload() {
        ActivityWrapper4399.login();
        // Showing without a preload still answers onShowVideoAds, and a later check still answers
        // ready.
        ActivityWrapper4399.showVideoAds();
        idle();
        ActivityWrapper4399.isVideoAdsReady();
        idle();
        ActivityWrapper4399.showVideoAds();
        assertEquals(Arrays.asList("Plugin4399.onInitSucceed()", "Plugin4399.onShowVideoAds()",
                "Plugin4399.OnVideoReady()", "Plugin4399.onShowVideoAds()"), received());
    }

    @Test
    public void aFailedShowOfThePreloadedVideoFreesTheNextRequest() {
        ActivityWrapper4399.login();
        ActivityWrapper4399.isVideoAdsReady();
        idle();
        // The next show fails; the failed preload then no longer blocks, so the following check
        // and show both answer.
        NGASDK.failNextShow = true;
        ActivityWrapper4399.showVideoAds();
        idle();
        ActivityWrapper4399.isVideoAdsReady();
        idle();
        ActivityWrapper4399.showVideoAds();
        assertEquals(Arrays.asList("Plugin4399.onInitSucceed()", "Plugin4399.OnVideoReady()",
                "Plugin4399.onShowVideoAdsFail()", "Plugin4399.OnVideoReady()", "Plugin4399.onShowVideoAds()"),
                received());
    }

    @Test
    public void aSecondRequestWhileOneRunsIsRefused() {
        ActivityWrapper4399.login();
        ActivityWrapper4399.isVideoAdsReady();
        // Without idling the first check is still running, so the second is refused by a toast
        // ending in 1 and the show by one ending in 2; only one OnVideoReady arrives.
        ActivityWrapper4399.isVideoAdsReady();
        assertEquals("操作频繁，请稍后再试1", ShadowToast.getTextOfLatestToast());
        ActivityWrapper4399.showVideoAds();
        assertEquals("操作频繁，请稍后再试2", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Plugin4399.onInitSucceed()", "Plugin4399.OnVideoReady()"), received());
    }
}
