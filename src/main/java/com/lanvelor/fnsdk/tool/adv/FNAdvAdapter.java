package com.lanvelor.fnsdk.tool.adv;

import android.app.Activity;

import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;

/**
 * Tool adapter that hands the fnadv_* functions to the one AbsAdv held by AdvMgr.
 */
public class FNAdvAdapter extends SsjjFNAdapter {

    /** Installs the ad SDK; call before init. */
    protected void setAdv(AbsAdv adv) {
        AdvMgr.getInstance().setAdv(adv);
    }

    @Override
    public void init(Activity activity, SsjjFNInitListener listener) {
        AdvMgr.getInstance().init(activity);
        if (listener != null) {
            listener.onSucceed();
        }
    }

    @Override
    public boolean invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener listener) {
        return AdvMgr.getInstance().invoke(activity, funcName, params, listener);
    }
}
