package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;

/**
 * Where plug-ins are kept and which pool runs their tasks.
 */
public interface PluginConfig {
    String getPluginDirName();

    String getPluginFileName();

    String getFileSuffix();

    boolean isForceReinstall();

    boolean shouldRecreateFile();

    ExecutorService getExecutor();
}
