/*
 * Holds route settings whose providers are Callables, so the key, launcher class and tag logger
 * are made only when a caller invokes them. client() calls tagProvider on every call and does not
 * keep the result.
 */
package app.request.builder

import app.net.logging.facade.LogFacade
import com.x.q.NativeStringDecoder
import java.util.concurrent.Callable

typealias OptionsObject = LogFacade.TagLogger

data class RouteConfig(
    val initialized: Boolean = false,
    val legacyIcons: IntPair,
    val launcherClass: Callable<Class<*>>,
    val tagProvider: Callable<LogFacade.TagLogger> = Callable { LogFacade.getDelegate() },
    val popupMenuDebugMode: Boolean = false,
    val lazy: Boolean = false,
    val settingReader: Callable<String> = Callable { NativeStringDecoder.decode(byteArrayOf(), 227) }
) {
    fun getKeyProvider(): Callable<String> = settingReader
    fun getClassProvider(): Callable<Class<*>> = launcherClass
    // isEnabled reports popupMenuDebugMode, and isCached reports initialized, not any separate
    // cache state.
    fun isEnabled(): Boolean = popupMenuDebugMode
    fun isCached(): Boolean = initialized
    fun client(): OptionsObject = tagProvider.call()


    fun reset() {

    }

    companion object {

        @JvmStatic
        @Deprecated("弃用.直接使用AppCoreDelegate中的ddk")
        fun legacyInit()  = run{

        }

    }
}
