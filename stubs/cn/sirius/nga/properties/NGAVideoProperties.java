// Stand-in for the NGA ad SDK (not here): a request for a video ad of one slot.
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties extends NGAProperties {
    public NGAVideoProperties(Activity activity, String appId, String posId) {
        super(activity);
    }
}
