// Stand-in for the 4399 sign-in SDK (not here): answer of its exit dialog.
package com.ssjjsy.net;

public interface OnSsjjsyExitDialogManagerListener {
    void onShowWeb();

    void onExit();

    void onCancel();
}
