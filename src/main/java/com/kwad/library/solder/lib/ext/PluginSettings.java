package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;

/**
 * The plug-in manager's settings, made once by its builder.
 */
public final class PluginSettings implements PluginConfig {
    private String dirName;
    private int retryCount;
    private boolean debugMode;
    private boolean retryEnabled;
    private ExecutorService executor;
    private int corePoolSize;

    @Override
    public String getPluginDirName() {
        return dirName;
    }

    @Override
    public String getPluginFileName() {
        return "plugin.apk";
    }

    @Override
    public String getFileSuffix() {
        return ".apk";
    }

    public String getExtractDirName() {
        return "extract";
    }

    public String getTempDirName() {
        return "lib";
    }

    public String getOptimizedDirName() {
        return "dex";
    }

    // A debug build reinstalls each plug-in from its download
    @Override
    public boolean isForceReinstall() {
        return debugMode;
    }

    // Downloads go to one cache file a URL, so a finished one is found again
    @Override
    public boolean shouldRecreateFile() {
        return true;
    }

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }

    public int getRetryCount() {
        return retryEnabled ? retryCount : 0;
    }

    public int getThreadPoolCoreSize() {
        return corePoolSize;
    }

    public static final class Builder {
        private final PluginSettings settings = new PluginSettings();

        public Builder setDirName(String dirName) {
            settings.dirName = dirName;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            settings.retryCount = retryCount;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            settings.debugMode = debugMode;
            return this;
        }

        public Builder setRetryEnabled(boolean retryEnabled) {
            settings.retryEnabled = retryEnabled;
            return this;
        }

        public Builder setExecutor(ExecutorService executor) {
            settings.executor = executor;
            return this;
        }

        public Builder setCorePoolSize(int corePoolSize) {
            settings.corePoolSize = corePoolSize;
            return this;
        }

        public PluginSettings build() {
            return settings;
        }
    }
}
