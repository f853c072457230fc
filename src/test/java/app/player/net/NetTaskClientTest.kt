package app.player.net

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

// The player engine's network client: a task started with method 1 posts its parameters on the shared client.
@RunWith(RobolectricTestRunner::class)
class NetTaskClientTest {

    @Test
    fun aPostTaskSendsItsParameters() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{\"ok\":1}"))
        server.start()
        try {
            NetTaskClient().startTask(server.url("/vod").toString(), null, JSONObject().put("vid", "v1"), 1, null)
            assertEquals("{\"vid\":\"v1\"}", server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8())
        } finally {
            server.shutdown()
        }
    }
}
