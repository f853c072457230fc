// Stand-in for the shrunk name of OkHttp's logging interceptor (outside library, served as
// com.squareup.okhttp3:logging-interceptor): the real interceptor, with its log sink, level and level setter under
// the shrunk names its callers use.
package oO000O0O.o0Oo0ooo

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class ooOoOooo(sink: o0Oo0ooo) : Interceptor {

    private val inner = HttpLoggingInterceptor { sink.ooOoOooo(it) }

    /** Logs at [level] from now on. */
    fun oO00oOo0(level: ooOoOooo_2) {
        inner.level = HttpLoggingInterceptor.Level.valueOf(level.name)
    }

    override fun intercept(chain: Interceptor.Chain): Response = inner.intercept(chain)

    /** Where each log line goes. */
    interface o0Oo0ooo {
        fun ooOoOooo(message: String)
    }

    enum class ooOoOooo_2 { NONE, BASIC, HEADERS, BODY }
}
