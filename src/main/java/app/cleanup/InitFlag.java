package app.cleanup;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set once the content SDK's start has succeeded (DPInitProxy.setTokenResult); its start then runs no more. */
public final class InitFlag {
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
