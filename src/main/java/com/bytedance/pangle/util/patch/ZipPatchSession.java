package com.bytedance.pangle.util.patch;

import com.bytedance.pangle.util.StreamUtils;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip2.ZipWriter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

import app.util.crypto.Base64XorKt;

/**
 * Holds a parsed ZIP archive together with a writer for it.
 */
public final class ZipPatchSession {
    public final ZipArchive archive;
    public final ZipWriter writer;

    public ZipPatchSession(ZipArchive archive) {
        this.archive = archive;
        this.writer = new ZipWriter();
    }

    /**
     * Deletes a file, throwing a ZipException if deletion fails
     */
    public static void deleteFile(File file) throws ZipException {
        if (file.exists() && !file.delete()) {
            throw new ZipException(Base64XorKt.decodeText(
                    new byte[]{}, 230));
        }
    }

    /**
     * Copies the byte range [start, start + length) of the source file into the target file.
     */
    public static void copyRange(RandomAccessFile source, RandomAccessFile target, long start, long length, String entryName) throws IOException {
        StreamUtils.copyBytes(source, target, start, start + length, entryName);
    }
}
