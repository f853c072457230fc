// Stand-in for the ad SDK's native key store (outside code). The maker's keys are not rebuilt: there is no key,
// so no request is encrypted or decrypted with one.
package com.kwad.sdk.utils;

public final class CipherKeys {
    public static String getKey(int index) {
        return "";
    }
}
