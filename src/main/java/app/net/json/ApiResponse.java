/*
 * Envelope model with code, message and raw JSON data. Gson maps it by field name, and
 * EnvelopeConverter fills it by hand.
 */
package app.net.json;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import com.x.q.NativeStringDecoder;

public class ApiResponse {

    /**
     * Marks a code never read from a response; EnvelopeConverter also uses it for parse failures.
     */
    public static final int DEFAULT_CODE = -256;

    @SerializedName("code")
    public int code = DEFAULT_CODE;
    @SerializedName("message")
    public String message = "";
    @SerializedName("data")
    public JsonElement data;

    @Override
    public String toString() {
        String dataStr = data != null ? NativeStringDecoder.decodeString(new byte[]{}, 56) : NativeStringDecoder.decodeString(new byte[]{}, 177);
        return NativeStringDecoder.decodeString(new byte[]{}, 60) + code + NativeStringDecoder.decodeString(new byte[]{}, 94) + message + NativeStringDecoder.decodeString(new byte[]{}, 235) + dataStr + "}";
    }
}
