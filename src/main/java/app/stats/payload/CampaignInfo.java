/*
 * Gson-mapped campaign data: a platform, an int organic flag written as is_organic, and a campaign
 * name. Unlike the other payloads, its strings start as null, and Gson leaves null fields out of
 * the JSON by default.
 */
package app.stats.payload;

import com.google.gson.annotations.SerializedName;
import com.x.q.NativeStringDecoder;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class CampaignInfo {

    @SerializedName("platform")
    private String platform;

    /**
     * An int that matches the numeric is_organic value; it defaults to 0, and nothing here gives a
     * meaning to other values.
     */
    @SerializedName("is_organic")
    private int organic;

    @SerializedName("campaign_name")
    private String campaignName;

    public final void setOrganic(int organic) {
        this.organic = organic;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final int getOrganic() {
        return this.organic;
    }

    public final void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final String getCampaignName() {
        return this.campaignName;
    }

    @Override
    public String toString() {
        // Fields appear in the order organic, campaignName, then platform, which goes to
        // TextHelper with ')'.
        return TextHelper.appendStringCharToString(new StringBuilder().append(Base64XorKt.decodeText(new byte[]{}, 150)).append(this.organic).append(Base64XorKt.decodeText(new byte[]{}, 206)).append(this.campaignName).append(NativeStringDecoder.decodeString(new byte[]{}, 237)), this.platform, ')');
    }
}
