/*
 * Calls library helpers directly: JYPaySDKListener turning pay SDK callbacks into Handler
 * messages, Md5Utils over four input kinds, Logger's text conversion, and SpecialApi4399's
 * assistant function names. Results are read from the main looper or from ShadowLog.
 */
package com.lanvelor.fnsdk.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKError;

import com.lanvelor.common.bgp.util.Logger;
import com.lanvelor.common.bgp.util.Md5Utils;
import com.renvitix.plugin.wrapper4399.SpecialApi4399;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The library parts, called as a pay SDK or another caller calls them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Lowercase hex MD5 of the ASCII bytes "abc"; each md5 overload below must give it for the
     * same content.
     */
    private static final String MD5_ABC = "900150983cd24fb0d6963f7d28e17f72";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void payCallbacksBecomeHandlerMessages() {
        final List<String> messages = new ArrayList<>();
        // The Handler runs on the main looper, so messages are only handled when that looper is
        // idled.
        JYPaySDKListener listener = new JYPaySDKListener(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Records what, then a space and obj when obj is present, so "-2 boom 7" means
                // what -2 with obj "boom 7".
                messages.add(msg.what + (msg.obj == null ? "" : " " + msg.obj));
            }
        });
        // Type 100 with errcode 0 yields message 1 with no obj, first in the expected list.
        listener.onSuccessful(0, new Response(100, null));
        // The eleven callbacks here and below produce nine expected messages, so two of them send
        // nothing.
        for (int errcode = 0; errcode <= 5; errcode++) {
            listener.onSuccessful(errcode, new Response(101, "{\"CP_ORDER_ID\":\"o1\"}"));
        }
        listener.onSuccessful(1, new Response(101, "not json"));
        listener.onSuccessful(1, new Response(102, null));
        // An error callback sends what -2 with the message and code as obj; an empty message, as
        // in the next call, is replaced by "SDK occur error!".
        listener.onErrorResponse(new SDKError(7, "boom"));
        listener.onErrorResponse(new SDKError(8, ""));
        // Messages are posted, not handled inline; idling delivers them before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1", "-2 通用错误，用户操作失败", "3", "4", "-2 SID验证失败，需重新登录", "5", "3",
                "-2 boom 7", "-2 SDK occur error! 8"), messages);
    }

    @Test
    public void md5OfStringBytesFileAndStream() throws Exception {
        byte[] abc = "abc".getBytes(StandardCharsets.US_ASCII);
        File file = folder.newFile("abc.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(abc);
        }
        assertEquals(MD5_ABC, Md5Utils.md5("abc"));
        assertEquals(MD5_ABC, Md5Utils.md5(abc));
        assertEquals(MD5_ABC, Md5Utils.md5(file));
        assertEquals(MD5_ABC, Md5Utils.md5(new ByteArrayInputStream(abc)));
        // A missing file yields the empty string rather than an exception.
        assertEquals("", Md5Utils.md5(new File(folder.getRoot(), "missing")));
    }

    @Test
    public void loggerWritesEveryObjectAsText() {
        // null is logged as the text "null" under tag ssjj-bgp, and 42 as "42", so Logger.i turns
        // any Object into text.
        Logger.i(null);
        Logger.i(42);
        assertEquals("null", ShadowLog.getLogsForTag("ssjj-bgp").get(0).msg);
        assertEquals("42", ShadowLog.getLogsForTag("ssjj-bgp").get(1).msg);
    }

    @Test
    public void assiFunctionNames() {
        assertEquals("论坛", SpecialApi4399.AssiFunc.getNameById(SpecialApi4399.AssiFunc.WEB_BBS));
        // An unknown id gets a placeholder name rather than null or an exception.
        assertEquals("新东西?", SpecialApi4399.AssiFunc.getNameById(9999));
    }
}
