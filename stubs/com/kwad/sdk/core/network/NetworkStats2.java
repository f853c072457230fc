// Stand-in for the ad SDK's model NetworkStats2 (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.network;

public class NetworkStats2 implements com.kwad.sdk.core.JsonModel {
    public int intValue1;
    public int intValue2;
    public int intValue3;
    public int intValue4;
    public int intValue5;
    public int intValue6;
    public int intValue7;
    public long longValue1;
    public long longValue10;
    public long longValue11;
    public long longValue12;
    public long longValue13;
    public long longValue14;
    public long longValue15;
    public long longValue16;
    public long longValue17;
    public long longValue2;
    public long longValue3;
    public long longValue4;
    public long longValue5;
    public long longValue6;
    public long longValue7;
    public long longValue8;
    public long longValue9;
    public int result;
    public String stringValue1;
    public String stringValue2;
}
