package com.kwad.library.loader.dex;

import dalvik.system.BaseDexClassLoader;

/**
 * The host's class loader as a plug-in class loader's parent: classes the plug-in shares come from the host.
 */
public final class DexClassLoaderWrapper extends ClassLoader {
    public DexClassLoaderWrapper(BaseDexClassLoader host) {
        super(host);
    }
}
