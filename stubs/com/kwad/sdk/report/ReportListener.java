// Stand-in for the ad SDK reporting library's listener contract (outside code); the host hands one in at init.
package com.kwad.sdk.report;

public interface ReportListener {
}
