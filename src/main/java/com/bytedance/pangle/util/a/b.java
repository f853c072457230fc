/*
 * Locates the signing block stored just before an archive's central directory and checksums it.
 * b(File) finds the end-of-central-directory record through c, checks the central directory's
 * offset and size against it, then reads and validates the 24-byte footer and the whole block.
 * a(File) slices the block's ID-value pairs and scans them for either of two known IDs. A match
 * stores a label in the static field a and hashes the entire block with f.a. Every failure,
 * including a thrown exception, ends up as empty or message strings in the returned array.
 */
package com.bytedance.pangle.util.a;

import android.util.Pair;

import com.bytedance.pangle.util.f;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

public final class b {

    /**
     * Shared across calls and only ever overwritten on a match, so a call that finds no known ID
     * returns the label set by an earlier successful call.
     */
    private static String a = "";

    public static String[] a(File file) {
        String checksum = "";
        String errorMessage = "";
        try {
            ByteBuffer signingBlock = b(file);
            if (signingBlock.order() != ByteOrder.LITTLE_ENDIAN) {
                throw new IllegalArgumentException(Base64XorKt.decodeText(new byte[]{}, 31));
            }
            // Skips the leading 8-byte size field and the trailing 24-byte footer, so only the
            // pair list is scanned. For a 4096-byte block this gives bytes 8 to 4071.
            ByteBuffer pairs = a(signingBlock, signingBlock.capacity() - 24);
            int pairIndex = 0;
            boolean found = false;
            // Walks the length-prefixed ID-value pairs until one of the two known block IDs is met
            while (pairs.hasRemaining()) {
                pairIndex++;
                if (pairs.remaining() < 8) {
                    throw new Exception(NativeStringDecoder.decodeString(new byte[]{}, 129) + pairIndex);
                }
                long lengthLong = pairs.getLong();
                // The length counts the 4-byte ID plus the value, so anything under 4 is
                // malformed. The upper bound lets the cast to int below keep its value.
                if (lengthLong < 4 || lengthLong > 2147483647L) {
                    throw new Exception(Base64XorKt.decodeText(new byte[]{}, 110) + pairIndex + NativeStringDecoder.decodeString(new byte[]{}, 202) + lengthLong);
                }
                int length = (int) lengthLong;
                // Taken right after the length field, so skipping to it jumps over both the ID and
                // the value.
                int nextPairIndex = pairs.position() + length;
                if (length > pairs.remaining()) {
                    throw new Exception(Base64XorKt.decodeText(new byte[]{}, 120) + pairIndex + NativeStringDecoder.decodeString(new byte[]{}, 52) + length + Base64XorKt.decodeText(new byte[]{}, 134) + pairs.remaining());
                }
                int id = pairs.getInt();
                if (id == -262969152) {
                    a = Base64XorKt.decodeText(new byte[]{}, 145);
                    found = true;
                    break;
                } else if (id == 1896449818) {
                    a = NativeStringDecoder.decodeString(new byte[]{}, 210);
                    found = true;
                    break;
                }
                pairs.position(nextPairIndex);
            }

            if (found) {
                // Hashes the whole backing array, size fields and footer included, not just the
                // matched pair.
                checksum = f.a(signingBlock.array());
            } else {
                errorMessage = Base64XorKt.decodeText(new byte[]{}, 56);
            }

        } catch (Exception e) {
        }
        return new String[]{checksum, a, errorMessage};
    }

    private static ByteBuffer b(File file) throws Exception {
        RandomAccessFile apk = null;
        try {
            apk = new RandomAccessFile(file, NativeStringDecoder.decodeString(new byte[]{}, 3));
            Pair<ByteBuffer, Long> eocdAndOffsetInFile;
            if (apk.length() < 22) {
                eocdAndOffsetInFile = null;
            } else {
                // Tries the common case of no archive comment first, then rescans allowing a
                // comment of up to 65535 bytes.
                eocdAndOffsetInFile = c.a(apk, 0);
                if (eocdAndOffsetInFile == null) {
                    eocdAndOffsetInFile = c.a(apk, 65535);
                }
            }
            if (eocdAndOffsetInFile == null) {
                throw new Exception(Base64XorKt.decodeText(new byte[]{}, 75));
            }
            ByteBuffer eocdBuf = eocdAndOffsetInFile.first;
            long eocdOffset = eocdAndOffsetInFile.second;
            boolean hasZip64EoCd = false;
            long zip64EoCdOffset = eocdOffset - 20L;
            if (zip64EoCdOffset >= 0) {
                apk.seek(zip64EoCdOffset);
                // The 4 bytes 20 before the end-of-central-directory record are compared with a
                // fixed signature. A match means a Zip64 archive, which is rejected.
                if (apk.readInt() == 1347094023) {
                    hasZip64EoCd = true;
                }
            }
            if (hasZip64EoCd) {
                throw new Exception(NativeStringDecoder.decodeString(new byte[]{}, 6));
            }
            c.a(eocdBuf);
            // Central directory offset, an unsigned 32-bit field 16 bytes into the
            // end-of-central-directory record.
            long cdOffset = c.a(eocdBuf, eocdBuf.position() + 16);
            if (cdOffset > eocdOffset) {
                throw new Exception(Base64XorKt.decodeText(new byte[]{}, 101) + cdOffset + Base64XorKt.decodeText(new byte[]{}, 253) + eocdOffset);
            }

            c.a(eocdBuf);
            long cdSize = c.a(eocdBuf, eocdBuf.position() + 12);
            // The central directory must end exactly where the end-of-central-directory record
            // starts, so there can be no gap or overlap between them.
            if (cdOffset + cdSize != eocdOffset) {
                throw new Exception(NativeStringDecoder.decodeString(new byte[]{}, 183));
            }

            int apkSigningBlockMinSize = 32;
            if (cdOffset < apkSigningBlockMinSize) {
                throw new Exception(Base64XorKt.decodeText(new byte[]{}, 221) + cdOffset);
            }

            ByteBuffer footer = ByteBuffer.allocate(24);
            footer.order(ByteOrder.LITTLE_ENDIAN);
            apk.seek(cdOffset - footer.capacity());
            apk.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
            // Bytes 8 to 23 of the footer must equal two fixed 8-byte values, or there is no
            // signing block.
            if (footer.getLong(8) != 2334950737559900225L ||
                    footer.getLong(16) != 3617552046287187010L) {
                throw new Exception(Base64XorKt.decodeText(new byte[]{}, 164));
            }

            long apkSigningBlockSizeLong = footer.getLong(0);
            // The size can be no smaller than the footer it contains. It can be no larger than int
            // range minus the 8 bytes added next.
            if (apkSigningBlockSizeLong < footer.capacity() || apkSigningBlockSizeLong > 2147483639L) {
                throw new Exception(NativeStringDecoder.decodeString(new byte[]{}, 116) + apkSigningBlockSizeLong);
            }
            // The stored size omits the block's own leading 8-byte size field. For cdOffset 10000
            // and a stored size of 4088, the block is 4096 bytes starting at offset 5904.
            int apkSigningBlockSize = (int) (8L + apkSigningBlockSizeLong);
            long apkSigningBlockOffset = cdOffset - apkSigningBlockSize;
            if (apkSigningBlockOffset < 0) {
                throw new Exception(Base64XorKt.decodeText(new byte[]{}, 149) + apkSigningBlockOffset);
            }

            ByteBuffer apkSigningBlock = ByteBuffer.allocate(apkSigningBlockSize);
            apkSigningBlock.order(ByteOrder.LITTLE_ENDIAN);
            apk.seek(apkSigningBlockOffset);
            apk.readFully(apkSigningBlock.array(), apkSigningBlock.arrayOffset(), apkSigningBlock.capacity());
            long apkSigningBlockSize2 = apkSigningBlock.getLong(0);
            // The leading size field must repeat the footer's size, or the block is inconsistent.
            if (apkSigningBlockSize2 != apkSigningBlockSizeLong) {
                throw new Exception(NativeStringDecoder.decodeString(new byte[]{}, 67) + apkSigningBlockSize2 + Base64XorKt.decodeText(new byte[]{}, 244) + apkSigningBlockSizeLong);
            }
            return apkSigningBlock;
        } finally {
            if (apk != null) {
                apk.close();
            }
        }
    }

    /**
     * Returns a view of source covering bytes 8 up to end, with source's byte order. source's own
     * limit and position come back unchanged.
     */
    private static ByteBuffer a(ByteBuffer source, int end) {
        if (end < 8) {
            StringBuilder builder = new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 14)).append(end);
            throw new IllegalArgumentException(TextHelper.buildMessage(new byte[]{}, 27, builder));
        }
        int capacity = source.capacity();
        if (end > source.capacity()) {
            StringBuilder builder = new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 207)).append(end);
            throw new IllegalArgumentException(TextHelper.buildMessageWithValue(new byte[]{}, 224, builder, capacity));
        }

        int originalLimit = source.limit();
        int originalPosition = source.position();
        try {
            // Position goes to 0 before the limit is lowered, so the limit change cannot clip a
            // position past end.
            source.position(0);
            source.limit(end);
            source.position(8);
            ByteBuffer result = source.slice();
            // A slice starts out big-endian, so the order has to be copied for the little-endian
            // reads of the pairs.
            result.order(source.order());
            return result;
        } finally {
            // Resetting position to 0 first lets the original limit be restored even if the
            // original position lay beyond the temporary limit.
            source.position(0);
            source.limit(originalLimit);
            source.position(originalPosition);
        }
    }
}
