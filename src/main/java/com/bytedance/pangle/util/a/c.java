/*
 * Low-level zip helpers. They read the file tail to find the end-of-central-directory record,
 * check little-endian order, read unsigned 32-bit fields and close a ZipFile quietly. b.java uses
 * them while locating the signing block.
 */
package com.bytedance.pangle.util.a;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipFile;

import app.util.crypto.Base64XorKt;

public final class c {

    public static Pair<ByteBuffer, Long> a(RandomAccessFile source, int maxCommentSize) throws IOException {
        if (maxCommentSize < 0 || maxCommentSize > 65535) {
            throw new IllegalArgumentException(Base64XorKt.decodeText(new byte[]{}, 14) + maxCommentSize);
        }

        long sourceLimit = source.length();
        if (sourceLimit < 22) {
            return null;
        }

        // Reads the 22-byte minimum record plus up to maxCommentSize comment bytes, capped by the
        // file. A 100-byte file with max 65535 reads all 100 bytes; with max 0 it reads the last
        // 22.
        long bufSize = Math.min(maxCommentSize, sourceLimit - 22) + 22;
        ByteBuffer buf = ByteBuffer.allocate((int) bufSize);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        long bufOffsetInFile = sourceLimit - buf.capacity();
        source.seek(bufOffsetInFile);
        source.readFully(buf.array(), buf.arrayOffset(), buf.capacity());

        int eocdOffsetInBuf = b(buf);
        if (eocdOffsetInBuf == -1) {
            return null;
        } else {
            buf.position(eocdOffsetInBuf);
            ByteBuffer result = buf.slice();
            result.order(ByteOrder.LITTLE_ENDIAN);
            // The second value converts the record's buffer offset into an absolute file offset.
            return Pair.create(result, bufOffsetInFile + eocdOffsetInBuf);
        }
    }

    private static int b(ByteBuffer buf) {
        a(buf);

        int capacity = buf.capacity();
        if (capacity < 22) {
            return -1;
        }

        // Searches backwards for the end-of-central-directory signature whose comment length matches its distance from the end
        int startPos = capacity - 22;
        // The comment length is a 16-bit field, so a record can sit no more than 65535 bytes
        // before the last possible start.
        int end = Math.min(startPos, 65535);
        for (int expectedCommentSize = 0; expectedCommentSize <= end; expectedCommentSize++) {
            int eocdPos = startPos - expectedCommentSize;
            if (buf.getInt(eocdPos) == 101010256) {
                int actualCommentSize = buf.getShort(eocdPos + 20) & 0xffff;
                // Requiring the stored comment length to equal the distance from the end rejects
                // signature bytes that happen to occur inside a comment.
                if (actualCommentSize == expectedCommentSize) {
                    return eocdPos;
                }
            }
        }

        return -1;
    }

    public static void a(ByteBuffer buf) {
        if (buf.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(Base64XorKt.decodeText(new byte[]{}, 190));
        }
    }

    public static long a(ByteBuffer buf, int offset) {
        // Masks off sign extension, so a stored int of -1 reads as 4294967295.
        return buf.getInt(offset) & 0xffffffffL;
    }

    public static void a(ZipFile zipFile) {
        if (zipFile == null) {
            return;
        }
        try {
            // A failure to close is ignored, so cleanup in a finally block never throws.
            zipFile.close();
        } catch (Throwable ignored) {
        }
    }

}
