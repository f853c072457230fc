// Stand-in for the ad SDK's player-choice record (outside code): the flags that chose a player, one bit each in the
// order given, with the player's kind above them.
package com.kwad.sdk.utils;

public final class PlayerParamUtils {
    public static int buildParam(boolean hardwareEnabled, boolean serviceEnabled, boolean preloadEnabled,
                                 boolean hardwareSupported, boolean exceptionHandled, boolean autoPlay, int mediaPlayerType) {
        boolean[] flags = {hardwareEnabled, serviceEnabled, preloadEnabled, hardwareSupported, exceptionHandled, autoPlay};
        int param = mediaPlayerType << flags.length;
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                param |= 1 << i;
            }
        }
        return param;
    }
}
