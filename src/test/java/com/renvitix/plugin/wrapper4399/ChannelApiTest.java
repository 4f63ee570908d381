/*
 * Drives FNTestDialogJmLib's buttons and ActivityWrapper4399's channel calls: phone binding, the
 * silent account, account settings, unsupported APIs and image share. Buttons are found by their
 * position in the dialog's views, so click also checks each label; outcomes are read from toasts,
 * dialogs, started intents and received().
 */
package com.renvitix.plugin.wrapper4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanvelor.fnsdk.platform.FNTestDialogJmLib;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

/** The channel's special APIs and share, through ActivityWrapper4399 and FNTestDialogJmLib. */
public class ChannelApiTest extends GameTest {

    /** Clicks the index-th button of a shown FNTestDialogJmLib. */
    private static void click(Dialog testDialog, int index, String label) {
        ViewGroup content = testDialog.findViewById(android.R.id.content);
        // Expects content to hold one container whose first child is the row of buttons.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        Button button = (Button) buttons.getChildAt(index);
        assertEquals(label, button.getText().toString());
        button.performClick();
        // Idling lets a posted follow-up, such as the bind dialog, appear before the caller
        // asserts.
        idle();
    }

    @Test
    public void testDialogBindsAPhoneNumber() {
        FNTestDialogJmLib testDialog = new FNTestDialogJmLib(game.get());
        testDialog.show();
        click(testDialog, 0, "帐号设置");
        // The test dialog hides before the bind prompt opens; the bound number comes back in a
        // toast.
        assertFalse(testDialog.isShowing());
        answer("13800000000", DialogInterface.BUTTON_POSITIVE);
        assertEquals("帐号成功手机： 13800000000", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testDialogShowsTheSignedInAccountOnly() {
        FNTestDialogJmLib testDialog = new FNTestDialogJmLib(game.get());
        testDialog.show();
        click(testDialog, 1, "获取静默帐号");
        assertFalse(testDialog.isShowing());
        // With no signed-in account the silent-account button shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        String uid = login("grace").split(";")[0];
        testDialog.show();
        click(testDialog, 1, "获取静默帐号");
        // The toast prints the account as a map of uid and username.
        assertEquals("静默帐号：{uid=" + uid + ", username=grace}", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showAccountSettingsOpensTheBindDialog() {
        ActivityWrapper4399.showAccountSettings();
        assertTrue(dialog().isShowing());
        answer("13800000000", DialogInterface.BUTTON_POSITIVE);
        // Confirming the bind closes the latest dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unsupportedApisTakeTheCodesOwnBranches() {
        // shareInLeap fails with a toast; showBBS and the Yyb capture listener send nothing to
        // Unity; setYybImagePath only stores the path in a static field.
        ActivityWrapper4399.shareInLeap();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        ActivityWrapper4399.showBBS();
        ActivityWrapper4399.setYybCaptureImageListener();
        ActivityWrapper4399.setYybImagePath("/sdcard/shot.png");
        assertEquals("/sdcard/shot.png", ActivityWrapper4399.yybImagePath);
        assertEquals(Collections.singletonList("Plugin4399.onInitSucceed()"), received());
    }

    @Test
    public void shareSendsAnImageAndFailsWithoutOne() throws Exception {
        File image = new File(game.get().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {1, 2, 3});
        }
        ActivityWrapper4399.share(image.getPath());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(game.get()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The image goes out as a file Uri in an ACTION_SEND intent wrapped in a chooser.
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
        ActivityWrapper4399.share(new File(game.get().getCacheDir(), "none.png").getPath());
        // A missing file gives a toast of the failure text plus detail, and no FNShareSuccess.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败 "));
        assertEquals(Arrays.asList("Plugin4399.onInitSucceed()", "Plugin4399.FNShareSuccess()"), received());
    }
}
