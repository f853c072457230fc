package com.kwad.library.solder.lib.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import app.util.crypto.Base64XorKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class KwadZipHelperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // A plugin package gives up only the files under its library folder; other entries and entries that climb out
    // of the folder are left in the package.
    @Test
    public void pluginLibrariesAreExtractedAndOtherEntriesLeft() throws Exception {
        String lib = Base64XorKt.decodeText(new byte[]{}, 76) + "/";
        File apk = tmp.newFile("plugin.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            put(zip, lib + "arm64/libcore.so", "elf");
            put(zip, "classes.dex", "dex");
            put(zip, lib + Base64XorKt.decodeText(new byte[]{}, 69) + "evil.so", "x");
        }
        File out = tmp.newFolder("out");

        Set<String> extracted = ZipHelper.unzipEntries(apk, out);

        assertEquals(Collections.singleton("libcore.so"), extracted);
        File so = new File(out, lib + "arm64/libcore.so");
        assertEquals("elf", new String(java.nio.file.Files.readAllBytes(so.toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(out, "classes.dex").exists());
    }

    // A package that is not there is an error, not an empty result.
    @Test(expected = java.io.IOException.class)
    public void missingPackageIsAnError() throws Exception {
        ZipHelper.unzipEntries(new File(tmp.getRoot(), "none.apk"), tmp.newFolder("o"));
    }

    private static void put(ZipOutputStream zip, String name, String body) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(body.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
