// Stand-in for the ad SDK's model AppPackageHandler (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.webview.jshandler;

public class AppPackageHandler implements com.kwad.sdk.core.JsonModel {

    public static class PackageParams implements com.kwad.sdk.core.JsonModel {
        public String packageName;
    }
}
