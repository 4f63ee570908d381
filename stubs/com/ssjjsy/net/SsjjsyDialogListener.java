// Stand-in for the 4399 sign-in SDK (not here): result of the sign-in dialog.
package com.ssjjsy.net;

import android.os.Bundle;

public interface SsjjsyDialogListener {
    void onComplete(Bundle values);

    void onError(DialogError e);

    void onCancel();

    void onSsjjsyException(SsjjsyException e);
}
