package ad.gdt.interstitial;

import app.ads.core.DeferredDispatcher;

public final class DefaultTask extends DeferredDispatcher {
    public static final DefaultTask INSTANCE = new DefaultTask();

    private DefaultTask() {}
}
