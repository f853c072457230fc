package app.http.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The report requests' HTTP path: Request3's builder, a form post through HttpClient, the answer back to a callback.
public class ReportHttpCallTest {

    private MockWebServer server;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private static final class Result implements ResponseCallback {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<VodResponse> response = new AtomicReference<>();
        final AtomicReference<IOException> failure = new AtomicReference<>();

        @Override
        public void onResponse(RequestCall call, VodResponse r) {
            response.set(r);
            done.countDown();
        }

        @Override
        public void onFailure(RequestCall call, IOException e) {
            failure.set(e);
            done.countDown();
        }
    }

    @Test
    public void formPostReachesServerAndAnswerComesBack() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setHeader("X-Served", "yes").setBody("{\"status\":0}"));
        Request3.Builder builder = new Request3.Builder();
        builder.urlString(server.url("/config?v=1").toString());
        Route.HeadersBuilder headers = new Route.HeadersBuilder();
        headers.add("Sign", " abc ");
        builder.headers(new Route(headers));
        builder.post(new FormBody(Arrays.asList("a", "b"),
                Arrays.asList("1", HttpUrl2.encodeComponent("x y&z", " &", false, false, true, true, null))));
        Request3 request = builder.build();

        Result result = new Result();
        new HttpClient().newCall(request).enqueue(result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));

        RecordedRequest recorded = server.takeRequest();
        assertEquals("a=1&b=x%20y%26z", recorded.getBody().readUtf8());
        assertEquals("abc", recorded.getHeader("Sign"));
        assertEquals("/config?v=1", recorded.getPath());
        VodResponse response = result.response.get();
        assertNotNull(response);
        assertTrue(response.isSuccessful());
        assertEquals("yes", response.headers.get("x-served"));
        assertEquals("{\"status\":0}", response.body.readText());
    }

    @Test
    public void serverErrorIsAnUnsuccessfulResponseAndNoServerIsAFailure() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        Request3.Builder builder = new Request3.Builder();
        builder.urlString(server.url("/x").toString());
        Result result = new Result();
        new HttpClient().newCall(builder.build()).enqueue(result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        assertFalse(result.response.get().isSuccessful());
        assertEquals(503, result.response.get().statusCode);

        String gone = server.url("/y").toString();
        server.shutdown();
        Request3.Builder again = new Request3.Builder();
        again.urlString(gone);
        Result refused = new Result();
        new HttpClient().newCall(again.build()).enqueue(refused);
        assertTrue(refused.done.await(10, TimeUnit.SECONDS));
        assertNotNull(refused.failure.get());
    }
}
