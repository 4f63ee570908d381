package com.lanvelor.fnsdk.platform;

import android.app.Activity;

import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;

/**
 * The channel adapter that the FN SDK loads by name. This channel has no third-party SDK, so init
 * is complete once Ssjjsy is set up.
 */
public class FNAdapter extends FNAdapterJmLib {

	@Override
	protected void initThirdSDK(Activity activity, SsjjFNInitListener initListener) {
		initListener.onSucceed();
	}

	@Override
	protected String getClientId() {
		return FNConfig.clientId;
	}

	@Override
	protected String getClientKey() {
		return FNConfig.clientKey;
	}
}
