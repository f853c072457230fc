// Stand-in for the ad SDK's model ImageLoaderInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.imageloader;

public class ImageLoaderInfo implements com.kwad.sdk.core.JsonModel {
    public double duration;
    public int failedCount;
    public int successCount;
    public int totalCount;
}
