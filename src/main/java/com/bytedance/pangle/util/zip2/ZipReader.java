/*
 * Parses a ZIP file's end-of-central-directory record and central directory into a ZipArchive
 * model. openArchive finds the end record, first at the fixed tail position of an archive with no
 * comment and otherwise by a backward scan in findEocdOffset. It reads the entry count and
 * directory offset from that record, then hands the same open file to readCentralDirectory, which
 * walks the entries in order. Each entry also gets its extra-field length from its local header.
 * All multi-byte values go through the archive's little-endian helper, and the file is closed
 * before openArchive returns or throws.
 */
package com.bytedance.pangle.util.zip2;

import com.bytedance.pangle.util.zip.model.CentralDirectory;
import com.bytedance.pangle.util.zip.model.CentralDirectoryEntry;
import com.bytedance.pangle.util.zip.model.EndOfCentralDir;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.x.q.NativeStringDecoder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class ZipReader {
    public static ZipArchive openArchive(String input) throws IOException {
        RandomAccessFile raf = null;
        
        try {
            raf = new RandomAccessFile(input, Base64XorKt.decodeText(new byte[]{}, 40));
            
            // 22 bytes is the smallest end-of-central-directory record, so a shorter file cannot
            // be a ZIP archive.
            if (raf.length() < 22) {
                String decoded2 = NativeStringDecoder.decodeString(new byte[]{}, 84);
                throw new IOException(decoded2);
            }
            
            ZipArchive archive = new ZipArchive(input);

            long fileLength = raf.length();
            if (fileLength < 22) {
                String decoded = Base64XorKt.decodeText(new byte[]{}, 178);
                throw new IOException(decoded);
            }

            // With no archive comment the end record fills the last 22 bytes; for example, a
            // 1000-byte file puts it at offset 978.
            long eocdOffset = fileLength - 22;
            raf.seek(eocdOffset);

            long sig = archive.littleEndian.readUInt(raf);
            if (sig != 0x06054b50L) {
                eocdOffset = findEocdOffset(raf, archive);
            }

            // Past the 4-byte signature, the 6 skipped bytes are the two disk numbers and this
            // disk's entry count, and the 4 skipped bytes are the directory size before the
            // directory offset.
            raf.seek(eocdOffset + 4);
            EndOfCentralDir eocd = new EndOfCentralDir();
            raf.skipBytes(6);
            eocd.totalEntries = archive.littleEndian.readUShort(raf);
            raf.skipBytes(4);
            eocd.centralDirectoryOffset = archive.littleEndian.readUInt(raf);
            archive.endOfCentralDir = eocd;

            // An empty archive leaves centralDirectory unset rather than holding an empty list.
            if (eocd.totalEntries != 0) {
                readCentralDirectory(raf, archive);
            }

            return archive;
        } finally {

            // Close failures are swallowed so they never replace the result or the exception from
            // the try block.
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Scans backward one byte at a time from just below the tail position, trying at most
     * min(65536, file length) offsets and stopping at offset 0. Starting at length minus 23 keeps
     * every 4-byte read inside the file. It returns the first, that is the highest, offset whose
     * bytes match the end-record signature, else throws IOException.
     */
    private static long findEocdOffset(RandomAccessFile raf, ZipArchive archive) throws IOException {
        long fileLength = raf.length();
        long tail = fileLength - 22;
        long maxBack = Math.min(65536, raf.length());
        long offset = tail;
        
        while (maxBack > 0 && offset > 0) {
            offset--;
            raf.seek(offset);
            long tempSig = archive.littleEndian.readUInt(raf);
            if (tempSig == 0x06054b50L) return offset;
            maxBack--;
        }
        
        String decoded = NativeStringDecoder.decodeString(new byte[]{}, 175);
        throw new IOException(decoded);
    }

    private static void readCentralDirectory(RandomAccessFile raf, ZipArchive archive) throws IOException {
        CentralDirectory cd = new CentralDirectory();
        List<CentralDirectoryEntry> entries = new ArrayList<>();

        EndOfCentralDir eocd = archive.endOfCentralDir;
        long centralDirOffset = eocd.centralDirectoryOffset;
        long totalEntries = eocd.totalEntries;

        raf.seek(centralDirOffset);

        // Fields are read in on-disk order, so each skipBytes count must match the skipped fields
        // exactly or every later read shifts.
        for (int i = 0; i < totalEntries; i++) {
            CentralDirectoryEntry header = new CentralDirectoryEntry();

            long signature = archive.littleEndian.readUInt(raf);
            if (signature != 0x02014b50L) {
                String decoded = Base64XorKt.decodeText(new byte[]{}, 3);
                StringBuilder sb = new StringBuilder(decoded);
                // The message carries the 1-based entry number, so the third entry reports 3.
                String decoded2 = TextHelper.toStringAfterDecoded(new byte[]{}, 209, sb.append(i + 1));
                throw new IOException(decoded2);
            }

            // Skips version made by, version needed and flags.
            raf.skipBytes(6);
            header.compressionMethod = archive.littleEndian.readUShort(raf);
            // Skips modification time and date.
            raf.skipBytes(4);
            header.crc = archive.littleEndian.readUInt(raf);
            header.compressedSize = archive.littleEndian.readUInt(raf);
            header.uncompressedSize = archive.littleEndian.readUInt(raf);
            int nameLen = archive.littleEndian.readUShort(raf);
            header.nameLength = nameLen;
            header.extraLength = archive.littleEndian.readUShort(raf);
            int commentLen = archive.littleEndian.readUShort(raf);
            // Skips disk start, internal attributes and external attributes.
            raf.skipBytes(8);
            header.localHeaderOffset = archive.littleEndian.readUInt(raf);

            // An entry without a name is rejected.
            if (nameLen <= 0) {
                String decoded = Base64XorKt.decodeText(new byte[]{}, 216);
                throw new IOException(decoded);
            }

            byte[] nameBytes = new byte[nameLen];
            raf.readFully(nameBytes);
            Charset charset = Charset.forName(NativeStringDecoder.decodeString(new byte[]{}, 11));
            String fileName = new String(nameBytes, charset);
            header.name = fileName;

            // Skipping the extra field and comment leaves the pointer on the next header's
            // signature.
            raf.skipBytes(header.extraLength);
            if (commentLen > 0) {
                raf.skipBytes(commentLen);
            }

            // The extra field length of the local file header sits 28 bytes past its start.
            long currentPos = raf.getFilePointer();
            // Jumping into the local header and back to currentPos keeps the sequential walk
            // intact; the local extra length is stored apart from the central one because the two
            // may differ.
            raf.seek(header.localHeaderOffset + 28);
            header.localExtraLength = archive.littleEndian.readUShort(raf);
            raf.seek(currentPos);

            entries.add(header);
        }

        cd.entries = entries;
        archive.centralDirectory = cd;
    }
}
