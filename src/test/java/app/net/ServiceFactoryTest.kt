package app.net

import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.core.Single
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class ServiceFactoryTest {

    interface ItemsApi {
        @GET("items")
        fun items(): Single<Map<String, Any>>
    }

    private val server = MockWebServer()

    // The factory itself is set up by the app's start (AppInitializer's process init), as Robolectric makes the
    // manifest's Application.
    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun serviceSendsTheClientHeaderWithTheTokenAndReadsTheJsonAnswer() {
        server.enqueue(MockResponse().setBody("{\"count\":2}"))
        ServiceFactory.setAuthToken("t1")

        val api = ServiceFactory.createService(ItemsApi::class.java, server.url("/v1/").toString(), true, true)

        assertEquals(2.0, api.items().blockingGet()["count"])
        val request = server.takeRequest()
        assertEquals("/v1/items", request.path)
        // The header the interceptor sets (its name is a hidden string) carries the user agent with the token.
        assertTrue(request.getHeader(NativeStringDecoder.decodeString(byteArrayOf(), 27))!!.endsWith("t1"))
    }

    @Test
    fun onlyTheFollowingClientsFollowARedirect() {
        val target = server.url("/target")
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", target.toString()))
        server.enqueue(MockResponse().setBody("here"))
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", target.toString()))

        val followed = ServiceFactory.createClient(true, false).newCall(Request.Builder().url(server.url("/a")).build()).execute()
        assertEquals("here", followed.body!!.string())

        val held = ServiceFactory.createClient(false, false).newCall(Request.Builder().url(server.url("/b")).build()).execute()
        assertEquals(302, held.code)
        held.close()
    }

    @Test
    fun clientsOfDifferentSlotsShareOneDiskCache() {
        assertSame(ServiceFactory.createClient(true, true).cache, ServiceFactory.createClient(false, false).cache)
    }
}
