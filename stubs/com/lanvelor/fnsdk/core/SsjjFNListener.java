// Stand-in for the FN SDK core (not here): answer of an invoked function.
package com.lanvelor.fnsdk.core;

public interface SsjjFNListener {
    void onCallback(int code, String msg, SsjjFNParams params);
}
