/*
 * Rewrites a ZIP archive in place: it drops entries by name, copies the rest into a temporary
 * file, moves one named entry so its data sits on a 4096-byte boundary, then writes a new central
 * directory and end record and renames the temporary file over the original. patchArchive drives
 * the whole pass, and the ZipPatchSession it builds holds the parsed archive whose entry objects
 * are changed as they are copied. The outcome is logged, and reportPatchResult sends a report
 * unless reportLevel is 0.
 */
package com.bytedance.pangle.util.patch;

import com.bytedance.pangle.log.LogValues;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.report.Reporter;
import com.bytedance.pangle.util.SystemUtils;
import com.bytedance.pangle.util.zip.model.CentralDirectoryEntry;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip2.LittleEndianWriter;
import com.bytedance.pangle.util.zip2.ZipReader;
import com.bytedance.pangle.util.zip2.ZipWriter;
import com.x.q.NativeStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipException;

import app.util.crypto.Base64XorKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZipPatcher {

    /**
     * Returns true only when the archive was rewritten and renamed. Any Throwable from the rewrite
     * is caught and recorded, so the method returns false instead. The exception is when the error
     * log itself throws: that error is rethrown.
     */
    public static boolean patchArchive(String path, boolean removeLibraries, boolean removeAssets, String label, int version, int reportLevel) {
        long startTime = System.currentTimeMillis();
        Throwable error = null;
        try {
            ZipPatchSession session = new ZipPatchSession(new ZipReader().openArchive(path));
            // The temporary file sits beside the archive, named by the archive's absolute path
            // plus a suffix, so the final rename stays in the same directory.
            File tempFile = new File(session.archive.file.getAbsolutePath() + Base64XorKt.decodeText(new byte[]{}, 217));
            // Clears a leftover file from an earlier run before the file is opened.
            if (tempFile.exists()) {tempFile.delete();}
            RandomAccessFile tempRaf = null, originalRaf = null;
            try {
                tempRaf = new RandomAccessFile(tempFile, Base64XorKt.decodeText(new byte[]{}, 150));
                originalRaf = new RandomAccessFile(session.archive.file, Base64XorKt.decodeText(new byte[]{}, 166));
                List<CentralDirectoryEntry> entries = session.archive.centralDirectory.entries;
                HashSet<String> toRemove = new HashSet<>();
                // Running offset of the next local header in the output. Removed entries never add
                // to it.
                int offset = 0;

                for (CentralDirectoryEntry entry : entries) {
                    boolean shouldRemove;
                    // an entry matching the first name is always kept, without the asset check
                    decide:
                    {
                        if (removeLibraries) {
                            // Matching this name only counts when SystemUtils.isSupported() is
                            // true.
                            if (SystemUtils.isSupported() && entry.name.equals(NativeStringDecoder.decodeString(new byte[]{}, 145))) {
                                shouldRemove = false;
                                break decide;
                            }
                            if (entry.name.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 90)) && entry.name.endsWith(Base64XorKt.decodeText(new byte[]{}, 160))) {
                                shouldRemove = true;
                                break decide;
                            }
                        }
                        // Reached when no library rule decided the case. With removeAssets false
                        // this is always false.
                        shouldRemove = removeAssets && entry.name.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 97)) && entry.name.endsWith(NativeStringDecoder.decodeString(new byte[]{}, 214));
                    }
                    if (shouldRemove) {
                        // Names are only collected here and removed after the loop, so the entry
                        // list is not changed while it is iterated.
                        toRemove.add(entry.name);
                        continue;
                    }
                    long sourceOffset = entry.localHeaderOffset;
                    if (Base64XorKt.decodeText(new byte[]{}, 35).equals(entry.name)) {
                        // pad the extra field so that the entry data starts on a 4096-byte boundary
                        long dataStart = tempRaf.getFilePointer() + entry.headerLength();
                        // Example: with a file pointer of 1000, headerLength() 60 and extraLength
                        // 10, dataStart is 1060. That is not a multiple of 4096, so padding is
                        // 4096 − (1050 % 4096) = 3046.
                        long paddingNeeded = (dataStart % 4096L == 0L) ? 0L : 4096L - (dataStart - (long) entry.extraLength) % 4096L;
                        if (paddingNeeded == 0L) {
                            ZipPatchSession.copyRange(originalRaf, tempRaf, sourceOffset, entry.totalLength(), entry.name);
                        } else {
                            // The original extra length is saved before the field is overwritten,
                            // because it is needed later to skip the old extra bytes in the
                            // source.
                            int originalExtraLen = entry.extraLength;
                            int padding = (int) paddingNeeded;
                            // From here the entry records the padded length, so the totalLength()
                            // call at the offset update below works on this changed entry.
                            entry.extraLength = padding;
                            // local header up to the extra field length (28 bytes)
                            ZipPatchSession.copyRange(originalRaf, tempRaf, sourceOffset, 28L, entry.name);
                            LittleEndianWriter lengthWriter = session.archive.endianWriter;
                            // The padding count is put into the archive's shared little-endian
                            // buffer, and that buffer is written in full in place of the original
                            // length field.
                            LittleEndianWriter.putShort(lengthWriter.buffer, padding);
                            tempRaf.write(lengthWriter.buffer);
                            // skip the original 2-byte extra field length
                            long payloadStart = sourceOffset + 28L + 2L;
                            // Copies compressedSize bytes that start right after the original
                            // length field. The zero padding follows them.
                            ZipPatchSession.copyRange(originalRaf, tempRaf, payloadStart, entry.compressedSize, entry.name);
                            tempRaf.write(new byte[padding]);
                            // Resumes the source after those bytes and the original extra bytes,
                            // then copies tailLength() more bytes.
                            ZipPatchSession.copyRange(originalRaf, tempRaf, payloadStart + entry.compressedSize + originalExtraLen, entry.tailLength(), entry.name);
                        }
                    } else {
                        ZipPatchSession.copyRange(originalRaf, tempRaf, sourceOffset, entry.totalLength(), entry.name);
                    }
                    // Each kept entry is given its new position in the output, and the central
                    // directory written below uses it.
                    entry.localHeaderOffset = offset;
                    offset = (int) (offset + entry.totalLength());
                }

                session.archive.centralDirectory.removeEntries(toRemove);
                ZipArchive archive = session.archive;
                if (archive == null) {throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 34));}
                ByteArrayOutputStream cdData = null;
                try {
                    cdData = new ByteArrayOutputStream();
                    // All kept entries have been written at this point, so the file pointer is
                    // where the central directory starts.
                    long startOffset = tempRaf.getFilePointer();
                    ZipWriter.writeCentralDirectory(archive, cdData);
                    // The size is taken before the end record is appended, so it covers only the
                    // central directory entries.
                    int cdSize = cdData.size();
                    // write end of central directory record
                    archive.endianWriter.writeInt((OutputStream) cdData, 0x06054b50);
                    // The two disk-number fields are written as 0.
                    archive.endianWriter.writeShort(cdData, 0);
                    archive.endianWriter.writeShort(cdData, 0);
                    int entryCount = archive.centralDirectory.entries.size();
                    // The count is read after removeEntries, so it covers only kept entries. It is
                    // written twice, as the count on this disk and the total count.
                    archive.endianWriter.writeShort(cdData, entryCount);
                    archive.endianWriter.writeShort(cdData, entryCount);
                    archive.endianWriter.writeInt((OutputStream) cdData, cdSize);
                    archive.endianWriter.writeInt((OutputStream) cdData, (int) startOffset);
                    // A comment length of 0 ends the record with no comment bytes.
                    archive.endianWriter.writeShort(cdData, 0);
                    byte[] cdBytes = cdData.toByteArray();
                    tempRaf.write(cdBytes);
                } finally {
                    if (cdData != null) {cdData.close();}
                }
                // If the rename fails, the error takes the same failure path as any other error.
                if (!tempFile.renameTo(session.archive.file)) {throw new ZipException(NativeStringDecoder.decodeString(new byte[]{}, 169));}
            } finally {
                if (originalRaf != null) {originalRaf.close();}
                if (tempRaf != null) {tempRaf.close();}
                // Runs after both files are closed. After a successful rename the temporary path
                // no longer exists, and deleteFile does nothing when the file is missing.
                ZipPatchSession.deleteFile(tempFile);
            }
        } catch (Throwable e) {
            error = e;
        }
        if (error == null) {
            // reportLevel 0 turns reporting off. Levels 1 and 2 choose a success code; any other
            // value still reports, but with methodId 0.
            if (reportLevel != 0) {
                int methodId = 0;
                String events;
                if (reportLevel == 1) {
                    methodId = Reporter.ReportCodes.successLevel1;
                } else if (reportLevel == 2) {
                    methodId = Reporter.ReportCodes.successLevel2;
                }
                events = Base64XorKt.decodeText(new byte[]{}, 104) + removeAssets + NativeStringDecoder.decodeString(new byte[]{}, 87) + removeLibraries;
                ZeusLogger.d(NativeStringDecoder.decodeString(new byte[]{}, 186), NativeStringDecoder.decodeString(new byte[]{}, 232) + events);
                reportPatchResult(methodId, label, version, System.currentTimeMillis() - startTime, null, events);
            }
            return true;
        }
        try {
            // If errReport throws, the catch below sends the failure report itself and rethrows.
            // Otherwise the report is sent after the catch and false is returned.
            String title = Base64XorKt.decodeText(new byte[]{49, 76, 72, 71, 117, 74, 47, 73, 116, 71, 119, 52, 78, 87, 117, 101, 105, 98, 79, 119, 83, 97, 53, 97, 110, 81, 61, 61, 10}, 215);
            String message = Base64XorKt.decodeText(new byte[]{68, 71, 69, 109, 82, 84, 108, 49, 68, 115, 67, 84, 51, 52, 116, 122, 85, 110, 82, 122, 103, 67, 54, 87, 84, 107, 76, 54, 113, 106, 71, 101, 50, 50, 85, 61, 10}, 63) + path + Base64XorKt.decodeText(new byte[]{122, 114, 122, 84, 109, 118, 101, 120, 109, 81, 61, 61, 10}, 103) + removeLibraries + Base64XorKt.decodeText(new byte[]{73, 70, 73, 57, 89, 121, 81, 103, 10}, 232) + removeAssets;
            ZeusLogger.errReport(title, message, error);
        } catch (Throwable reportError) {
            if (reportLevel != 0) {
                int methodId = 0;
                String events;
                if (reportLevel == 1) {
                    methodId = Reporter.ReportCodes.failureLevel1;
                } else if (reportLevel == 2) {
                    methodId = Reporter.ReportCodes.failureLevel2;
                }
                events = NativeStringDecoder.decodeString(new byte[]{}, 57) + removeAssets + NativeStringDecoder.decodeString(new byte[]{}, 83) + removeLibraries;
                ZeusLogger.d(Base64XorKt.decodeText(new byte[]{}, 70), NativeStringDecoder.decodeString(new byte[]{}, 93) + events);
                reportPatchResult(methodId, label, version, System.currentTimeMillis() - startTime, error, events);
            }
            throw reportError;
        }
        // Mirrors the success branch, but uses failure codes and passes the caught error along for
        // the report.
        if (reportLevel != 0) {
            int methodId = 0;
            String events;
            if (reportLevel == 1) {
                methodId = Reporter.ReportCodes.failureLevel1;
            } else if (reportLevel == 2) {
                methodId = Reporter.ReportCodes.failureLevel2;
            }
            events = NativeStringDecoder.decodeString(new byte[]{}, 182) + removeAssets + Base64XorKt.decodeText(new byte[]{}, 200) + removeLibraries;
            ZeusLogger.d(NativeStringDecoder.decodeString(new byte[]{}, 58), NativeStringDecoder.decodeString(new byte[]{}, 110) + events);
            reportPatchResult(methodId, label, version, System.currentTimeMillis() - startTime, error, events);
        }
        return false;
    }

    /**
     * Fills three JSON objects: one with methodId, label and version, one with the duration, and
     * one with the event text followed by the wrapped error. If putOpt throws, the stack trace is
     * printed and the report is still sent with whatever was filled. The duration object is passed
     * to report second and the events object third.
     */
    private static void reportPatchResult(int methodId, String label, int version, long duration, Throwable error, String events) {
        JSONObject extra1 = new JSONObject();
        JSONObject extra2 = new JSONObject();
        JSONObject extra3 = new JSONObject();
        try {
            extra1.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 183), LogValues.wrap(methodId));
            extra1.putOpt(Base64XorKt.decodeText(new byte[]{}, 3), LogValues.wrap(label));
            extra1.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 185), LogValues.wrap(version));
            extra3.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 15), LogValues.wrapLong(duration));
            extra2.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 197), events + LogValues.wrap(error));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        Reporter.getInstance().report(Reporter.PATCH_EVENT, extra1, extra3, extra2);
    }
}
