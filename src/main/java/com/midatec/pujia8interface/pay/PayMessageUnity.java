package com.midatec.pujia8interface.pay;

import com.unity3d.player.UnityPlayer;

/**
 * Hands the ads' states to the game through the engine.
 */
public class PayMessageUnity {

    public static void sendToAndroidMovieReward(String state) {
        UnityPlayer.UnitySendMessage("Pujia8", "AndroidMovieReward", state);
    }
}
