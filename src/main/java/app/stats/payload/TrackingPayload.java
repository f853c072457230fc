/*
 * Top-level Gson payload for a tracking report: first-day and tracking-type ints, an attribution
 * id, a server timestamp, and the nested AppHeader under phead and AdCodes under ex_head. Callers
 * fill it through setters, and Gson writes the nested objects inline with their own keys.
 */
package app.stats.payload;

import com.google.gson.annotations.SerializedName;
import com.x.q.NativeStringDecoder;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class TrackingPayload {

    /**
     * Both int fields default to -1, which keeps an unset value distinct from a real 0 in the
     * JSON.
     */
    @SerializedName("is_first_day")
    private int firstDay = -1;

    @SerializedName("tracking_type")
    private int trackingType = -1;

    @SerializedName("attribution_id")
    private String attributionId = "";

    @SerializedName("server_time")
    private long serverTime;

    /**
     * The nested objects start null, and Gson omits null fields by default, so a payload
     * serialized before setPHead or setExHead has no phead or ex_head key.
     */
    @SerializedName("phead")
    private AppHeader pHead;

    @SerializedName("ex_head")
    private AdCodes exHead;

    public final void setTrackingType(int trackingType) {
        this.trackingType = trackingType;
    }

    public final int getFirstDay() {
        return this.firstDay;
    }

    public final void setExHead(AdCodes exHead) {
        this.exHead = exHead;
    }

    public final AdCodes getExHead() {
        return this.exHead;
    }

    public final AppHeader getPHead() {
        return this.pHead;
    }

    public final void setPHead(AppHeader pHead) {
        this.pHead = pHead;
    }


    public final long getServerTime() {
        return this.serverTime;
    }

    public final void setAttributionId(String attributionId) {
        this.attributionId = attributionId;
    }

    public final void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public final int getTrackingType() {
        return this.trackingType;
    }

    public final String getAttributionId() {
        return this.attributionId;
    }

    public final void setFirstDay(int firstDay) {
        this.firstDay = firstDay;
    }

    @Override
    public String toString() {
        // Builds debug text from each field, using the nested objects' own toString (or null), and
        // passes attributionId and ')' to TextHelper.
        return TextHelper.appendStringCharToString(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 183)).append(this.firstDay).append(NativeStringDecoder.decodeString(new byte[]{}, 136)).append(this.exHead).append(Base64XorKt.decodeText(new byte[]{}, 138)).append(this.pHead).append(NativeStringDecoder.decodeString(new byte[]{}, 2)).append(this.serverTime).append(Base64XorKt.decodeText(new byte[]{}, 19)).append(this.trackingType).append(NativeStringDecoder.decodeString(new byte[]{}, 87)), this.attributionId, ')');
    }
}
