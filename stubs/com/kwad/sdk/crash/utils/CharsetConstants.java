// Stand-in for the ad SDK's charset constants (outside code).
package com.kwad.sdk.crash.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetConstants {
    public static final Charset US_ASCII = StandardCharsets.US_ASCII;

    private CharsetConstants() {
    }
}
