// Stand-in for the FN SDK core (not here): the listener type of SsjjFNAdapter.pay; nothing calls it.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNPayListener {
}
