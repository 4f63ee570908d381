/*
 * Checks UnityExtendActivity's static helpers under Robolectric: GetKeyHash reads the package
 * signature, ShowToast works from the main thread and from another thread, and RedirectUrl starts
 * a view intent. The activity is built first so the static calls have one to act on.
 */
package com.renvitix.unityextend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class UnityExtendTest {

    @Test
    public void keyHashToastAndRedirect() throws Exception {
        UnityExtendActivity activity = Robolectric.buildActivity(UnityExtendActivity.class).setup().get();
        // Signed as an installer would sign it; the certificate's SHA1 is that of "abc".
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature("abc".getBytes(StandardCharsets.US_ASCII))};
        // The hash is the SHA1 in uppercase hex with no separators.
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", UnityExtendActivity.GetKeyHash());

        UnityExtendActivity.ShowToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // The toast from another thread appears only after the main looper idles, so ShowToast
        // posts its work to the main thread.
        Thread engine = new Thread(() -> UnityExtendActivity.ShowToast("from the engine"));
        engine.start();
        engine.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from the engine", ShadowToast.getTextOfLatestToast());

        // The URL becomes the data of an ACTION_VIEW intent started from the activity.
        UnityExtendActivity.RedirectUrl("https://example.com/news");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/news"), view.getData());
    }
}
