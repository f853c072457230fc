// Stand-in for the ad SDK's model FlagHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.tachikoma.handler;

public class FlagHandler implements com.kwad.sdk.core.JsonModel {

    public static class ComponentFlags implements com.kwad.sdk.core.JsonModel {
        public boolean enabled;
        public int flagValue;
    }
}
