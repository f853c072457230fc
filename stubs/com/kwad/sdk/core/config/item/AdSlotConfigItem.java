// Stand-in for the ad SDK's ad slot config group (outside code), which the server's config fills; none is made here.
package com.kwad.sdk.core.config.item;

public class AdSlotConfigItem {
}
