/*
 * Singleton ItemAdapter; the private constructor leaves INSTANCE as the only instance.
 */
package app.core.main.ads.nativeview;

import app.core.main.adapter.base.ItemAdapter;

public final class AdBase extends ItemAdapter {
    public static final AdBase INSTANCE = new AdBase();

    private AdBase() {}
}
