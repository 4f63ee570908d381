// Stand-in for the FN SDK core (not here): told when the SDK has exited.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitListener {
    void onCompleted();
}
