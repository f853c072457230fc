/*
 * Parses a response body as a JSON object and builds an ApiResponse from its code, message and
 * data members, then compares the code with expectedCode. On a match it returns the ApiResponse
 * itself, the data converted by Gson into responseType, or a new no-argument instance when data is
 * absent. Every exception leaves as ApiResponseException, and the body is closed on every path.
 */
package app.net.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Converts a response body wrapped in an envelope object into the requested type.
 * Throws {@link ApiResponseException} when the envelope is missing or its code
 * differs from the expected one.
 */
public class EnvelopeConverter<T> implements Converter<ResponseBody, T> {
    private final Type responseType;
    private final Gson gson;
    private final JsonParser parser;
    private final int expectedCode;

    public EnvelopeConverter(Type responseType, Gson gson, JsonParser parser, int expectedCode) {
        this.responseType = responseType;
        this.gson = gson;
        this.parser = parser;
        this.expectedCode = expectedCode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(ResponseBody value) throws IOException {
        T result;
        try {
            // A body that is an array or a bare value makes getAsJsonObject throw
            // IllegalStateException; bad JSON here throws outside the inner try. Both are wrapped
            // by the outer catch.
            JsonObject json = parser.parse(value.charStream()).getAsJsonObject();
            ApiResponse base = null;
            try {
                // A member that is an object or array throws ClassCastException, which the inner
                // catch does not handle; the outer catch wraps it with DEFAULT_CODE.
                JsonPrimitive code = json.getAsJsonPrimitive(Base64XorKt.decodeText(new byte[]{}, 18));
                JsonPrimitive message = json.getAsJsonPrimitive(NativeStringDecoder.decodeString(new byte[]{}, 231));
                // The message falls back to a second key when the first is absent.
                if (message == null) {
                    message = json.getAsJsonPrimitive(NativeStringDecoder.decodeString(new byte[]{}, 228));
                }
                JsonElement data = json.get(Base64XorKt.decodeText(new byte[]{}, 46));
                // Any one of the three members is enough to count as an envelope; a body such as
                // {"x":1} leaves base null.
                if (code != null || message != null || data != null) {
                    base = new ApiResponse();
                }
                if (base != null) {
                    if (code != null) {
                        // A non-numeric value throws NumberFormatException, which is wrapped by
                        // the outer catch.
                        base.code = code.getAsInt();
                    }
                    if (message != null) {
                        base.message = message.getAsString();
                    }
                    base.data = data;
                }
            } catch (JsonSyntaxException es) {
                throw new ApiResponseException(NativeStringDecoder.decodeString(new byte[]{}, 134), es, ApiResponse.DEFAULT_CODE, "");
            }
            if (base == null) {
                throw new ApiResponseException(Base64XorKt.decodeText(new byte[]{}, 140), null, ApiResponse.DEFAULT_CODE, "");
            }
            // A missing code leaves base.code at -256, so the check fails unless expectedCode is
            // also -256.
            if (base.code != expectedCode) {
                // With code 401 and an empty message, detail becomes "401".
                String detail = TextUtils.isEmpty(base.message) ? String.valueOf(base.code) : base.message;
                throw new ApiResponseException(Base64XorKt.decodeText(new byte[]{}, 177), null, base.code, detail);
            }
            // Identity comparison: only ApiResponse itself is returned as is, and subclasses go
            // through Gson.
            if (responseType == ApiResponse.class) {
                result = (T) base;
            } else {
                JsonElement data = base.data;
                // An explicit JSON null arrives as JsonNull, not Java null, so it takes the Gson
                // branch.
                if (data != null) {
                    result = (T) gson.getAdapter(TypeToken.get(responseType)).fromJsonTree(data);
                } else {
                    try {
                        // Needs a public no-argument constructor; an interface such as List, or a
                        // class like Integer, fails here and is wrapped.
                        result = (T) TypeToken.get(responseType).getRawType().getConstructor().newInstance();
                    } catch (Exception es) {
                        throw new ApiResponseException(Base64XorKt.decodeText(new byte[]{}, 157), es, ApiResponse.DEFAULT_CODE, "");
                    }
                }
            }
        } catch (Exception es) {
            // Rethrown unchanged so the envelope's real code and detail are not replaced by
            // DEFAULT_CODE.
            if (es instanceof ApiResponseException) {
                throw es;
            }
            throw new ApiResponseException(NativeStringDecoder.decodeString(new byte[]{}, 132), es, ApiResponse.DEFAULT_CODE, Base64XorKt.decodeText(new byte[]{}, 237));
        } finally {
            // Runs on success and on every exception, so the body is always released.
            value.close();
        }
        return result;
    }
}
