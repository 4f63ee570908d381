package com.renvitix.plugin.wrapper4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;

/** The README's start command runs this: it prints each message that Unity receives. */
public class StartTest extends GameTest {
    @Test
    public void launcherActivityInitsTheSdkThroughFNAdapter() {
        assertEquals(game.get(), UnityPlayer.currentActivity);
        assertTrue(UnityPlayer.messages.contains("Plugin4399.onInitSucceed()"));
        assertTrue(ActivityWrapper4399.sdkInitSuccess);
    }
}
