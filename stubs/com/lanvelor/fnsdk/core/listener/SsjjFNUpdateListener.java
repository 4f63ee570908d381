// Stand-in for the FN SDK core (not here): result of a version check.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNUpdateListener {
    void onForceUpdateLoading();

    void onCancelForceUpdate();

    void onNotNewVersion();

    void onNormalUpdateLoading();

    void onNetWorkError();

    void onException(String msg);

    void onCheckVersionFailure();

    void onCancelNormalUpdate();

    void onNotSDCard();
}
