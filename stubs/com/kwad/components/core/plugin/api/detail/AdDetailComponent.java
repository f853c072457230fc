// Stand-in for the ad SDK's ad-detail plug-in component contract (outside code); no plug-in provides one here.
package com.kwad.components.core.plugin.api.detail;

public interface AdDetailComponent {
}
