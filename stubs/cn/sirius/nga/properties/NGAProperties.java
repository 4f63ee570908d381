// Stand-in for the NGA ad SDK (not here): one ad request, the activity that shows it and its
// listener.
package cn.sirius.nga.properties;

import android.app.Activity;

public abstract class NGAProperties {
    private final Activity activity;
    private NGAdListener listener;

    protected NGAProperties(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public NGAdListener getListener() {
        return listener;
    }

    public void setListener(NGAdListener listener) {
        this.listener = listener;
    }
}
