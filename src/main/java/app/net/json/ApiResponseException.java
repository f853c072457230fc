/*
 * IOException that carries the envelope's response code and a detail string, so code catching
 * IOException around Retrofit calls also receives envelope failures.
 */
package app.net.json;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.io.IOException;

public class ApiResponseException extends IOException {

    public final int code;
    public final String detail;

    public ApiResponseException(String message, Throwable cause, int code, String detail) {
        super(message, cause);
        this.code = code;
        this.detail = detail;
    }

    @Nullable
    @Override
    public String getMessage() {
        // The suffix is added when either part has content: code 0 with an empty detail returns
        // the plain message, while code 500 with an empty detail, or code 0 with detail "x", gets
        // the suffix.
        if (code != 0 || !TextUtils.isEmpty(detail)) {
            return TextHelper.appendAndReturn(new byte[]{93}, 64, new StringBuilder().append(super.getMessage())
                    .append(NativeStringDecoder.decodeString(new byte[]{}, 224))
                    .append(NativeStringDecoder.decodeString(new byte[]{}, 184))
                    .append(code)
                    .append(Base64XorKt.decodeText(new byte[]{}, 191))
                    .append(detail));
        }
        return super.getMessage();
    }
}
