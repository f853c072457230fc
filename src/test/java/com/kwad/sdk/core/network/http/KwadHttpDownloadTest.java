package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.testing.LocalHttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KwadHttpDownloadTest {
    private final byte[] body = new byte[3000];
    @Rule
    public final LocalHttpServer server = new LocalHttpServer();
    private String url;
    private final List<Long> progress = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private final AdHttpResponseListener listener = new AdHttpResponseListener() {
        @Override
        public void onResponseStart() {
            calls.add("start");
        }

        @Override
        public boolean onResponseProgress(long soFar, long total) {
            progress.add(soFar);
            return false;
        }

        @Override
        public void onResponseEnd() {
            calls.add("end");
        }
    };

    @Before
    public void fill() throws Exception {
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i * 7);
        }
        url = server.serve("/pkg.zip", body);
    }

    // The OkHttp helper copies the whole body into the caller's stream, reporting progress up to its length.
    @Test
    public void downloadCopiesTheBodyAndReportsProgress() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(HttpHelper2.downloadUrlToStream(url, out, -1, listener));
        assertArrayEquals(body, out.toByteArray());
        assertEquals(Long.valueOf(body.length), progress.get(progress.size() - 1));
        assertEquals("start", calls.get(0));
    }

    // A missing file is an error for the caller, not an empty download.
    @Test(expected = FileNotFoundException.class)
    public void missingFileThrows() throws Exception {
        HttpHelper2.downloadUrlToStream(server.url("/none.zip"), new ByteArrayOutputStream(), -1, listener);
    }

    // With a positive limit the connection helper only measures: it stops past the limit and writes nothing.
    @Test
    public void positiveLimitReadsPastTheLimitWithoutWriting() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(HttpHelper.downloadUrlToStream(url, out, 1500, listener));
        assertEquals(0, out.size());
        long last = progress.get(progress.size() - 1);
        assertTrue(last > 1500);
        assertEquals("end", calls.get(calls.size() - 1));
    }
}
