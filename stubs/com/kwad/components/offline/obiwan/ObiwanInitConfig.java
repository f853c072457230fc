// Stand-in for the Kuaishou SDK's log component settings (outside code): the SDK's defaults, none set here.
package com.kwad.components.offline.obiwan;

public final class ObiwanInitConfig {
}
