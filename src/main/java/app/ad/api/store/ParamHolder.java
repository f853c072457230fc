/*
 * Creates one ParamCache and one ChargeState with each holder and hands out those same instances,
 * so every caller of one holder shares them.
 */
package app.ad.api.store;

import org.jetbrains.annotations.NotNull;

public final class ParamHolder {

    @NotNull
    private final ParamCache cache = new ParamCache();
    @NotNull
    private final ChargeState source = new ChargeState();

    @NotNull
    public final ParamCache getCache() {
        return this.cache;
    }

    @NotNull
    public final ChargeState getSource() {
        return this.source;
    }
}
