// Stand-in for the Kuaishou SDK's template-engine component type (outside code): the key it is registered under.
package com.kwad.components.core.offline.api.tk;

public interface TkComponents {
}
