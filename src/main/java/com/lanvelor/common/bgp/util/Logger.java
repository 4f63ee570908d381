/*
 * Writes any object's string form, including null, to the Android info log under one fixed tag.
 */
package com.lanvelor.common.bgp.util;

import android.util.Log;

public class Logger {
    public static void i(Object obj) {
        Log.i("ssjj-bgp", obj + "");
    }
}
