// Stand-in for the ad SDK's file helper (outside code): checks, makes, copies, reads, writes and deletes files
// and folders, by path or by File as its callers hold them.
package com.kwad.sdk.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class FileUtils2 {
    private FileUtils2() {
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean fileExists(File file) {
        return file != null && file.isFile();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean directoryExists(String path) {
        return path != null && new File(path).isDirectory();
    }

    public static boolean isFileValid(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    public static void delete(String path) {
        if (path != null) {
            deleteRecursively(new File(path));
        }
    }

    public static void delete(File file) {
        deleteRecursively(file);
    }

    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static void forceMkdir(File dir) throws IOException {
        if (dir.isFile()) {
            throw new IOException("not a folder: " + dir);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
    }

    public static void ensureDirectory(File dir) {
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    public static void ensureDir(File dir) {
        ensureDirectory(dir);
    }

    public static void prepareFile(File file) throws IOException {
        ensureDirectory(file.getParentFile());
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
    }

    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from)) {
            copy(in, to);
        }
    }

    public static void copyAsset(Context context, String assetName, File to) throws IOException {
        try (InputStream in = context.getAssets().open(assetName)) {
            copy(in, to);
        }
    }

    private static void copy(InputStream in, File to) throws IOException {
        ensureDirectory(to.getParentFile());
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static BufferedInputStream openBufferedStream(String path) {
        try {
            return new BufferedInputStream(new FileInputStream(path));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static String readString(File file, Charset charset) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), charset);
        }
    }

    public static void writeString(File file, String text, Charset charset, boolean append) throws IOException {
        ensureDirectory(file.getParentFile());
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(charset));
        }
    }
}
