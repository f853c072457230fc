package app.request.builder

import app.net.logging.facade.LogFacade
import com.x.q.NativeStringDecoder
import java.util.concurrent.Callable

data class RouteConfig(
    val cached: Boolean = false,
    val pair: IntPair,
    val classProvider: Callable<Class<*>>,
    val tagProvider: Callable<LogFacade.TagLogger> = Callable { LogFacade.getDelegate() },
    val enabled: Boolean = false,
    val lazy: Boolean = false,
    val nameProvider: Callable<String> = Callable { NativeStringDecoder.decode(byteArrayOf(), 227) }
) {


    fun reset() {

    }

    companion object {

        @JvmStatic
        @Deprecated("弃用.直接使用AppCoreDelegate中的ddk")
        fun legacyInit()  = run{

        }

    }
}
