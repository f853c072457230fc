/*
 * Fills an array slice with exactly the requested number of bytes from a stream, checking the
 * arguments first and throwing EOFException if the stream ends early.
 */
package com.bytedance.pangle.res.apk;

import com.x.q.NativeStringDecoder;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

public final class StreamUtils {
    private static <T> T checkNotNull(T reference) {
        //noinspection ConstantConditions
        return Objects.requireNonNull(reference);
    }

    /**
     * Loops because a single read may return fewer bytes than asked for; the filled area is
     * dst[offset, offset + byteCount).
     */
    public static void readFully(InputStream is, byte[] dst, int offset, int byteCount) throws IOException {
        checkNotNull(is);
        checkNotNull(dst);
        if (byteCount < 0) throw new IndexOutOfBoundsException(String.format(NativeStringDecoder.decodeString(new byte[]{}, 201), byteCount));
        // the last check catches int overflow of offset + byteCount
        if (offset < 0 || offset + byteCount > dst.length || offset + byteCount < offset) {
            throw new IndexOutOfBoundsException("" + offset + (offset + byteCount) + dst.length);
        }
        int bytesRead = 0;
        while (bytesRead < byteCount) {
            int result = is.read(dst, offset + bytesRead, byteCount - bytesRead);
            if (result == -1) {
                break;
            }
            bytesRead += result;
        }
        // When the stream ends first, the bytes already read stay in dst, but the exception
        // reports the shortfall.
        if (bytesRead != byteCount) {
            StringBuilder message = new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 98));
            message.append(bytesRead);
            TextHelper.appendDecodedInt(new byte[]{}, 217, message, byteCount);
            throw new EOFException(TextHelper.appendDecodedToString(new byte[]{}, 178, message));
        }
    }
}
