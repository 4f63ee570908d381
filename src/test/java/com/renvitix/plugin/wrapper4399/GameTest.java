package com.renvitix.plugin.wrapper4399;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Starts the game as Android does (FNApplication, then the launcher activity) before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<ActivityWrapper4399> game;

    @Before
    public void startGame() {
        UnityPlayer.messages.clear();
        game = Robolectric.buildActivity(ActivityWrapper4399.class).setup();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages Unity got since the last call, and forgets them. */
    protected static List<String> received() {
        idle();
        List<String> got = new ArrayList<>(UnityPlayer.messages);
        UnityPlayer.messages.clear();
        return got;
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types text into the open dialog's field and presses one of its buttons. */
    protected static void answer(String text, int button) {
        if (text != null) {
            ((EditText) dialog().findViewById(android.R.id.edit)).setText(text);
        }
        dialog().getButton(button).performClick();
        idle();
    }

    /** Signs name in through ActivityWrapper4399.login; returns "uid;name;ext". */
    protected static String login(String name) {
        received();
        ActivityWrapper4399.login();
        answer(name, DialogInterface.BUTTON_POSITIVE);
        String message = received().get(0);
        return message.substring("Plugin4399.onLoginSucceed(".length(), message.length() - 1);
    }
}
