package app.net.impl

import app.net.json.SkipEnvelope
import io.reactivex.rxjava3.core.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.GET

// Services built as PostbackManager and the page config build theirs: RetrofitFactory with the envelope converter.
@RunWith(RobolectricTestRunner::class)
class RetrofitFactoryTest {

    interface PlainApi {
        @SkipEnvelope
        @GET("plain")
        fun plain(): Single<Map<String, Any>>
    }

    @Test
    fun aMethodMarkedToSkipTheEnvelopeReadsThePlainAnswer() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{\"count\":2}"))
        server.start()
        try {
            val api = RetrofitFactory.createServiceWithBuilder(server.url("/").toString(), PlainApi::class.java,
                RetrofitFactory.createConverterConfigurer(200))
            assertEquals(2.0, api.plain().blockingGet()["count"])
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun everyClientSharesOneDiskCache() {
        assertSame(RetrofitFactory.createOkHttpClient().cache, RetrofitFactory.getCachedClient(true, true).cache)
    }
}
