// Stand-in for Unity's UnityPlayer: the game engine is not here. A message to the game is printed
// as one line and kept in order, so a run or a test can read what the game received.
package com.unity3d.player;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer {
    /** The running Unity activity, set by UnityPlayerActivity.onCreate. */
    public static Activity currentActivity;

    /** Every message sent to the game, as "object.method(arg)", oldest first. */
    public static final List<String> messages = new CopyOnWriteArrayList<>();

    public static void UnitySendMessage(String object, String method, String arg) {
        String line = object + "." + method + "(" + arg + ")";
        messages.add(line);
        System.out.println("Unity <- " + line);
    }
}
