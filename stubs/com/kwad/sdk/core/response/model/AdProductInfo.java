// Stand-in for the ad SDK's model AdProductInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.response.model;

public class AdProductInfo implements com.kwad.sdk.core.b_2 {
    public java.util.List<CouponInfo> couponList;
    public String icon;
    public String name;
    public String originPrice;
    public String price;
    public String rating;
    public AdProductInfo.SpikeInfo seckillInfo;
    public String volume;

    public static class SpikeInfo implements com.kwad.sdk.core.JsonModel {
        public long endTime;
        public int originalStock;
        public int soldStock;
    }
}
