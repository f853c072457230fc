// Stand-in for the ad SDK's ad-log delivery listener (outside code): carries the summary a queued log is shown by.
package com.kwad.sdk.core.adlog.listener;

public class AdLogListener {
    public String summary;
}
