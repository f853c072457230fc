/*
 * Wraps a preferences helper from SpHelper.getInstance and reads one boolean flag at construction,
 * which is false when unset.
 */
package app.cache.util;

import app.util.crypto.Base64XorKt;

public final class FlagStore {
    public static volatile FlagStore instance;
    public SpHelper prefs;
    public boolean enabled = false;

    public FlagStore() {
        prefs = SpHelper.getInstance(Base64XorKt.decodeText(new byte[]{}, 212), 0);
        this.enabled = prefs.prefs.getBoolean(Base64XorKt.decodeText(new byte[]{}, 16), false);
    }
}
