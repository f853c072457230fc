/*
 * Derives a checksum from a zip archive's entries. Every entry whose name starts with a fixed
 * prefix adds its CRC, and each of three fixed name suffixes must appear among those entries. The
 * CRCs are joined into one string and passed to f.a. The method returns a three-element array of
 * checksum, method label and error message, any of which may be empty.
 */
package com.bytedance.pangle.util.a;

import android.text.TextUtils;

import com.bytedance.pangle.util.f;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.util.crypto.Base64XorKt;

public final class a {

    /**
     * Returns {checksum, method, error}. Any exception, such as an unreadable archive, is
     * swallowed and leaves all three empty, so callers must test for empty strings rather than
     * catch.
     */
    public static String[] a(File file) {
        ZipFile zipFile = null;
        String checksum = "";
        String errorMessage = "";
        try {
            zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            boolean hasFirstEntry = false;
            boolean hasSecondEntry = false;
            boolean hasThirdEntry = false;
            List<Long> crcs = new ArrayList<>();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                if (entry.getName().startsWith(Base64XorKt.decodeText(new byte[]{}, 250))) {
                    if (entry.getName().endsWith(NativeStringDecoder.decodeString(new byte[]{}, 130))) {
                        hasFirstEntry = true;
                    } else if (entry.getName().endsWith(Base64XorKt.decodeText(new byte[]{}, 175))) {
                        hasSecondEntry = true;
                    } else if (entry.getName().endsWith(NativeStringDecoder.decodeString(new byte[]{}, 95))) {
                        hasThirdEntry = true;
                    }
                    // Every prefixed entry adds its CRC, including entries that match none of the
                    // three suffixes, so extra prefixed entries change the checksum.
                    crcs.add(entry.getCrc());
                }
            }

            // The checksum is built from the CRCs in descending order, and only when all three entries exist
            Collections.sort(crcs, Collections.reverseOrder());

            StringBuilder sb = new StringBuilder();
            for (Long crc : crcs) {
                // Decimal values are joined with no separator: CRCs 5, 123 and 42 sort to 123, 42,
                // 5 and give "123425".
                sb.append(crc);
            }

            if (hasFirstEntry && hasSecondEntry && hasThirdEntry) {
                checksum = f.a(sb.toString());
            } else {
                errorMessage = NativeStringDecoder.decodeString(new byte[]{}, 223);
            }

        } catch (Exception ignored) {
        } finally {
            // Runs on every path; c.a ignores null, which covers a ZipFile constructor that threw.
            c.a(zipFile);
        }

        String method = "";
        if (!TextUtils.isEmpty(checksum)) {
            method = Base64XorKt.decodeText(new byte[]{}, 112);
        }

        return new String[]{checksum, method, errorMessage};
    }
}
