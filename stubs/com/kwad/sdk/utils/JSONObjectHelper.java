// Stand-in for the ad SDK's third JSON helper name (outside code); same work as JsonUtils.
package com.kwad.sdk.utils;

public final class JSONObjectHelper extends JsonUtils {
}
