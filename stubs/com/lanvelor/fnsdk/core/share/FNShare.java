// Stand-in for the FN SDK core's share module (not here). After init it shares through the
// system's share sheet ("system"), the one channel it has here.
package com.lanvelor.fnsdk.core.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FNShare {
    private static final FNShare instance = new FNShare();

    private final List<String> supportList = new ArrayList<>();

    public static FNShare getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        supportList.clear();
        supportList.add("system");
    }

    public void release(Activity activity) {
        supportList.clear();
    }

    public List<String> getSurportList() {
        return new ArrayList<>(supportList);
    }

    /** Opens a chooser to send the item's image; a missing image file fails. */
    public void share(Activity activity, List<String> platforms, FNShareItem item, FNShareListener listener) {
        File image = new File(item.imagePath);
        if (!image.isFile()) {
            listener.onFail(item, "no image file " + item.imagePath);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        activity.startActivity(Intent.createChooser(send, null));
        item.shareTo = "system";
        listener.onSucceed(item);
    }
}
