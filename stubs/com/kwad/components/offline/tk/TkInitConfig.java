// Stand-in for the Kuaishou SDK's template-engine component settings (outside code): the SDK's defaults, none set here.
package com.kwad.components.offline.tk;

public final class TkInitConfig {
}
