/*
 * Gson-mapped holder for two code strings, written as d_code and i_code, which TrackingPayload
 * carries as ex_head.
 */
package app.stats.payload;

import com.google.gson.annotations.SerializedName;
import com.x.q.NativeStringDecoder;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class AdCodes {

    /**
     * Both codes start as empty strings, not null, so an unset instance still serializes both
     * keys.
     */
    @SerializedName("d_code")
    private String dCode = "";

    @SerializedName("i_code")
    private String iCode = "";

    public final void setDCode(String dCode) {
        this.dCode = dCode;
    }


    public final void setICode(String iCode) {
        this.iCode = iCode;
    }

    public final String getDCode() {
        return this.dCode;
    }

    public final String getICode() {
        return this.iCode;
    }

    @Override
    public String toString() {
        // Debug text puts iCode first, then passes the builder, dCode and ')' to TextHelper to
        // finish it.
        return TextHelper.appendStringCharToString(new StringBuilder().append(Base64XorKt.decodeText(new byte[]{}, 16)).append(this.iCode).append(NativeStringDecoder.decodeString(new byte[]{}, 29)), this.dCode, ')');
    }
}
