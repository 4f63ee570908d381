// Stand-in for the 4399 sign-in SDK (not here): an SDK fault during sign-in.
package com.ssjjsy.net;

public class SsjjsyException extends Exception {
    public SsjjsyException(String message) {
        super(message);
    }
}
