// Stand-in for the 4399 sign-in SDK (not here): a sign-in the dialog could not complete.
package com.ssjjsy.net;

public class DialogError extends Exception {
    public DialogError(String message) {
        super(message);
    }
}
