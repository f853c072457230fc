/*
 * Gson-mapped product, user and version strings, written as p_id, uid and ver, which
 * TrackingPayload carries as phead; the setters and getters do no checking.
 */
package app.stats.payload;

import com.google.gson.annotations.SerializedName;
import com.x.q.NativeStringDecoder;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class AppHeader {

    /**
     * All three fields start as empty strings, so every key is serialized even if a setter is
     * never called; the setters accept null without checks.
     */
    @SerializedName("p_id")
    private String productId = "";

    @SerializedName("uid")
    private String userId = "";

    @SerializedName("ver")
    private String version = "";

    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getProductId() {
        return this.productId;
    }

    @Override
    public String toString() {
        // Debug text lists productId and userId between decoded separators, then hands the
        // builder, version and ')' to TextHelper.
        return TextHelper.appendStringCharToString(new StringBuilder().append(Base64XorKt.decodeText(new byte[]{}, 165)).append(this.productId).append(NativeStringDecoder.decodeString(new byte[]{}, 28)).append(this.userId).append(Base64XorKt.decodeText(new byte[]{}, 39)), this.version, ')');
    }
}
