// Stand-in for the ad SDK's crash-capture settings (outside code): the packages a stack must (or must not) hold
// to count as the SDK's. The host sets none, so every stack counts.
package com.kwad.sdk.crash;

public final class CrashConfig {
    private static final CrashConfig INSTANCE = new CrashConfig();

    private String[] includePackages;
    private String[] excludePackages;

    public static CrashConfig getInstance() {
        return INSTANCE;
    }

    public String[] getIncludePackages() {
        return includePackages;
    }

    public String[] getExcludePackages() {
        return excludePackages;
    }
}
