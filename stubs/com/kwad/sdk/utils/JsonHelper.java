// Stand-in for the ad SDK's second JSON helper name (outside code); same work as JsonUtils.
package com.kwad.sdk.utils;

public final class JsonHelper extends JsonUtils {
}
