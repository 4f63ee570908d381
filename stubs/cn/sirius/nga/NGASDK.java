// Stand-in for the NGA ad SDK (no ad service here). init with an app id succeeds; loadAd answers
// later on the main thread, like a network SDK: an error before init or without an activity, else
// a ready ad whose controller shows it once (shown, for a video completed, then closed). There is
// no viewer or ad server here: a test may make the next show fail, or its video be closed early.
package cn.sirius.nga;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sirius.nga.properties.NGAProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAdListener;

import java.util.Map;

public class NGASDK {
    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    public static boolean failNextShow = false;
    public static boolean closeNextVideoEarly = false;

    private boolean inited = false;

    public void init(Context context, String appId, InitCallback callback) {
        inited = appId != null && !appId.isEmpty();
        if (inited) {
            callback.success();
        } else {
            callback.fail(new IllegalArgumentException("no app id"));
        }
    }

    public void init(Activity activity, Map<String, Object> args, InitCallback callback) {
        init(activity, (String) args.get("appId"), callback);
    }

    public void loadAd(final NGAProperties properties) {
        later(new Runnable() {
            @Override
            public void run() {
                NGAdListener listener = properties.getListener();
                if (listener == null) {
                    return;
                }
                if (!inited || properties.getActivity() == null) {
                    listener.onErrorAd(1, inited ? "no activity" : "NGA SDK is not initialised");
                } else {
                    listener.onRequestAd();
                    listener.onReadyAd(new Controller(properties));
                }
            }
        });
    }

    private static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** One loaded ad: cached until it is shown or destroyed. */
    private static class Controller implements NGAVideoController {
        private final NGAProperties properties;
        private boolean cached = true;

        Controller(NGAProperties properties) {
            this.properties = properties;
        }

        @Override
        public boolean hasCacheAd() {
            return cached;
        }

        @Override
        public void destroyAd() {
            cached = false;
        }

        @Override
        public void showAd() {
            cached = false;
            later(new Runnable() {
                @Override
                public void run() {
                    NGAdListener listener = properties.getListener();
                    boolean fail = failNextShow;
                    boolean early = closeNextVideoEarly;
                    failNextShow = closeNextVideoEarly = false;
                    if (listener == null) {
                        return;
                    }
                    if (fail) {
                        listener.onErrorAd(2, "ad could not be shown");
                        return;
                    }
                    listener.onShowAd();
                    if (listener instanceof NGAVideoListener && !early) {
                        ((NGAVideoListener) listener).onCompletedAd();
                    }
                    listener.onCloseAd();
                }
            });
        }
    }
}
