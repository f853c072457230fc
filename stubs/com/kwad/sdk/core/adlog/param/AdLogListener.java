// Stand-in for the ad SDK's ad-log parameters (outside code): the scene a log is made in and whether it is logged.
package com.kwad.sdk.core.adlog.param;

public final class AdLogListener {
    public int sceneType;
    public int logFlag;

    public static AdLogListener create() {
        return new AdLogListener();
    }

    public AdLogListener setSceneType(int sceneType) {
        this.sceneType = sceneType;
        return this;
    }

    public AdLogListener setLogFlag(int logFlag) {
        this.logFlag = logFlag;
        return this;
    }
}
