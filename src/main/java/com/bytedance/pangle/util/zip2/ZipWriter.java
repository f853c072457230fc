/*
 * Serializes a ZipArchive's central-directory entries back into ZIP central-directory headers,
 * appended to a ByteArrayOutputStream in list order through the archive's little-endian helper.
 * Only method, CRC, sizes, name, extra length and local header offset come from each entry.
 * Versions, flags, attributes, disk number and comment length are written as zero, and the time
 * and date fields get fixed values. No end-of-central-directory record is written.
 */
package com.bytedance.pangle.util.zip2;

import com.bytedance.pangle.util.zip.model.CentralDirectoryEntry;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.x.q.NativeStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import app.util.crypto.Base64XorKt;

public final class ZipWriter {
    public static void writeCentralDirectory(ZipArchive archive, ByteArrayOutputStream out) throws IOException {
        // A null or empty directory writes nothing.
        if (archive.centralDirectory == null || archive.centralDirectory.entries == null ||
                archive.centralDirectory.entries.size() <= 0) return;

        List<CentralDirectoryEntry> entries = archive.centralDirectory.entries;
        for (CentralDirectoryEntry entry : entries) {
            writeCentralDirectoryEntry(archive, entry, out);
        }
    }

    /**
     * Each header is a 46-byte fixed part followed by the name and extra bytes, so the output
     * grows by 46 plus name length plus extra length.
     */
    private static void writeCentralDirectoryEntry(ZipArchive archive, CentralDirectoryEntry linker, ByteArrayOutputStream out) throws IOException {
        if (linker == null) {
            String decoded = NativeStringDecoder.decodeString(new byte[]{}, 45);
            throw new IOException(decoded);
        }

        // Two zero bytes, filling one 2-byte field per write.
        byte[] fakeInt = new byte[]{(byte) 0, (byte) 0};
        byte[] nameBytes = new byte[0];

        // Signature, then version made by, version needed and flags, all zero.
        archive.littleEndian.writeInt(out, 0x02014b50);
        archive.littleEndian.writeShort(out, 0);
        archive.littleEndian.writeShort(out, 0);
        archive.littleEndian.writeShort(out, 0);
        archive.littleEndian.writeShort(out, linker.compressionMethod);
        archive.littleEndian.writeShort(out, 0x821);
        archive.littleEndian.writeShort(out, 0x221);
        // Casting to int keeps the low 32 bits, which is the whole 4-byte value, so a size of
        // 0xFFFFFFFF writes back as the same four bytes.
        archive.littleEndian.writeInt(out, (int) linker.crc);
        archive.littleEndian.writeInt(out, (int) linker.compressedSize);
        archive.littleEndian.writeInt(out, (int) linker.uncompressedSize);

        // A null or blank name leaves nameBytes empty, so the length field is 0.
        if (linker.name != null && linker.name.trim().length() > 0) {
            nameBytes = linker.name.getBytes(Charset.forName(Base64XorKt.decodeText(new byte[]{}, 170)));
        }
        archive.littleEndian.writeShort(out, nameBytes.length);

        int extraLen = linker.extraLength;
        archive.littleEndian.writeShort(out, extraLen);
        // Comment length is 0; the four fakeInt writes fill disk start, internal attributes and
        // the 4-byte external attributes.
        archive.littleEndian.writeShort(out, 0);
        out.write(fakeInt);
        out.write(fakeInt);
        out.write(fakeInt);
        out.write(fakeInt);
        archive.littleEndian.writeInt(out, (int) linker.localHeaderOffset);

        if (nameBytes.length > 0) {
            out.write(nameBytes);
        }

        // The extra field's length is kept, but its contents are written as zeros.
        if (extraLen > 0) {
            out.write(new byte[extraLen]);
        }
    }
}
