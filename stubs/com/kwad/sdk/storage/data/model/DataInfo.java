// Stand-in for the ad SDK's model DataInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.storage.data.model;

public class DataInfo implements com.kwad.sdk.core.JsonModel {
    public int count;
    public long time;
}
