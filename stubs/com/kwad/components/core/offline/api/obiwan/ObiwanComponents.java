// Stand-in for the Kuaishou SDK's log component type (outside code): the key it is registered under.
package com.kwad.components.core.offline.api.obiwan;

public interface ObiwanComponents {
}
