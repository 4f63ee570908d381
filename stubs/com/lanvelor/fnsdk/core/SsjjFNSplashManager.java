// Stand-in for the FN SDK core (not here): this channel has no splash art, so nothing shows.
package com.lanvelor.fnsdk.core;

import android.app.Activity;

public class SsjjFNSplashManager {
    public static void showSplash(Activity activity) {
        LogUtil.i("no splash for " + activity.getClass().getSimpleName());
    }
}
