/*
 * Holds a single instance; loading the class calls Base64XorKt.decodeText once and drops the
 * result.
 */
package app.worker;

import app.util.crypto.Base64XorKt;

public final class StartupInit {
    public static final StartupInit instance = new StartupInit();

    static {
        Base64XorKt.decodeText(new byte[]{}, 21);
    }
}
