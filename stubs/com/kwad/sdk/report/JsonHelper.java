// Stand-in for the ad SDK reporting library's JSON helper (outside code); same work as com.kwad.sdk.utils.JsonUtils.
package com.kwad.sdk.report;

public final class JsonHelper extends com.kwad.sdk.utils.JsonUtils {
}
